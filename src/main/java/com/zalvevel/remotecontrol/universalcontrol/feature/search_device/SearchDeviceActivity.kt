/*
 * Runs the device search screen: a progress animation, a reload button and a device list fed by
 * ConnectSession.devicesLiveData, with banner and native ads around it. connectAndroidTv and
 * connectSonyTv build a controller in ConnectSession.currentJob for the device already held in
 * ConnectSession.currentDevice. Each also creates a PairingDialog whose show and dismiss listeners
 * are HideAdsOnShow and ShowAdsOnDismiss. Ads are checked again on each resume, and any running
 * search job is cancelled when the screen stops. createBinding verifies every layout view in a
 * fixed order before building the binding.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.search_device

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.events.ActivityCallbackDispatcher
import adconfig.AdsConfig
import app.ads.AdHelper
import app.ads2.AdManager
import app.remote.androidtv.AndroidTvRemote
import app.ui.BaseActivity
import app.ui.BaseViewModel
import app.ui.NativeAdAdapter
import com.amazic.ads.service.AdmobApi
import com.applovin.impl.a.a.d_2
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.DotProgressBar
import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.IconConnectDeviceView
import app.connect.ConnectSession
import coroutines.ViewBindingUtils
import databinding.ActivitySearchDeviceBinding
import app.tvdialog.PairingDialog
import ui.action.ActionHandler
import app.remoteconfig.ObserverWrapper
import app.remote.search.ActivityAction
import app.remote.search.DeviceCallbacks
import app.remote.search.HideAdsOnShow
import searchactions.ReloadClickListener
import app.remote.search.SendDefaultSecretAction
import app.remote.search.ShowAdsOnDismiss
import app.remote.search.connectResult
import app.tvdialog.GuideConnectDialog
import sony.remote.SonyRemoteController
import sony.remote.RegisterRequest
import kotlinx.coroutines.Job
import app.media.CastSubscriptions

class SearchDeviceActivity : BaseActivity<ActivitySearchDeviceBinding>() {

    companion object {
        const val requestCode : Int = 0
        /**
         * Shows the banner only when the Test Ad preference is false and the collap_banner_device
         * remote flag is true (true when the key is missing). Otherwise the ad frame is set to
         * GONE, which removes it from the layout.
         */
        fun loadBannerAd(activity: SearchDeviceActivity) {
            AdsConfig.getInstance()
            val prefs = activity.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE)
            val isTest = prefs.getBoolean("Test Ad", false)
            if (!isTest
                && activity.getSharedPreferences("database_remote_config", Context.MODE_PRIVATE).getBoolean("collap_banner_device", true)
            ) {
                val listAd = AdmobApi.getInstance().getListIDByName("collap_banner_device")
                AdManager.getInstance().loadBanner(activity, listAd, ActivityCallbackDispatcher(activity, 4))
            } else {
                activity.binding.frAds.visibility = View.GONE
            }
        }
    }

    var searchEnabled : Boolean = true
    /**
     * Cancelled in onStop; null means there is nothing to cancel.
     */
    var searchJob : Job? = null

    /**
     * Created with the activity so initViews can attach it to the list before devices are
     * observed.
     */
    val deviceAdapter = NativeAdAdapter(1, DeviceCallbacks(this, 0))

    override fun onStop() {
        super.onStop()
        // Stops the search once the screen is no longer visible. Nothing shown here restarts the
        // job.
        searchJob?.cancel(null)
    }

    /**
     * ConnectSession.currentDevice must be set first, or the !! throws before any UI changes. The
     * listener is attached before connect() so that callbacks from the connection reach the
     * pairing dialog.
     */
    fun connectAndroidTv(a_: (() -> Unit)?) {
        // Uses the application context so the controller does not hold a reference to this
        // activity.
        ConnectSession.currentJob = AndroidTvRemote(this.getApplicationContext(), ConnectSession.currentDevice!!)
        val d_ = PairingDialog(this, DeviceCallbacks(this, 1), SendDefaultSecretAction.instance)
        d_.setOnDismissListener(ShowAdsOnDismiss(this, 2))
        d_.setOnShowListener(HideAdsOnShow(this, 2))
        showLoading()
        (ConnectSession.currentJob as AndroidTvRemote).listener = ActivityAction(this, d_, a_)
        ConnectSession.currentJob?.connect()
    }

    /**
     * Unlike the Android TV path, loading is shown before the controller is created. A null
     * ConnectSession.currentDevice still throws here.
     */
    fun connectSonyTv(a_: (() -> Unit)?) {
        showLoading()
        ConnectSession.currentJob = SonyRemoteController(this.getApplicationContext(), ConnectSession.currentDevice!!)
        // The Sony path passes null as the third argument, where the Android TV path passes
        // SendDefaultSecretAction.instance.
        val d_ = PairingDialog(this, ActionHandler(8, this, a_), null)
        d_.setOnDismissListener(ShowAdsOnDismiss(this, 1))
        d_.setOnShowListener(HideAdsOnShow(this, 1))
        val sony = ConnectSession.currentJob as SonyRemoteController
        val action = ActivityAction(this, d_, a_)
        val client = sony.manager
        // Neither connect path calls show on the dialog itself. The dialog goes inside the
        // ActivityAction sent with the register request, which CastSubscriptions executes against
        // the controller's manager.
        CastSubscriptions.execute(RegisterRequest(client, "", action), null)
    }

    /** The Samsung TV's answer (SearchListener): closes the guide dialog and reports it. */
    suspend fun notifySearchState(item: GuideConnectDialog, connected: Boolean) = connectResult(item, connected, this)

    override fun getViewModelClass(): Class<out BaseViewModel> = BaseViewModel::class.java

    override fun initViews() {
        AdHelper.loadBackInterstitial(this)

        binding.ivBack.setOnClickListener(d_2(this@SearchDeviceActivity, 12))
        // animator may be null, and then the dots stay still.
        binding.dotProgressBar.animator?.start()
        with(binding) { ivReload.setOnClickListener(ReloadClickListener()) }
        // Attached before the observer is registered, so the adapter is in place before any device
        // update is delivered.
        binding.rcvDevice.adapter = deviceAdapter

        // With the activity as lifecycle owner, updates arrive only while it is started, and the
        // observer is removed when the activity is destroyed.
        ConnectSession.devicesLiveData.observe(this, ObserverWrapper(5, DeviceCallbacks(this, 3)))
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a changed remote flag shows or hides the banner when the
        // user comes back.
        if (AdHelper.isRemoteAdEnabled(this, "collap_banner_device")) {
            AdHelper.showBannerAd(binding.frAds, ActivityAction(this, 6))
        } else {
            binding.frAds.visibility = View.GONE
        }

        // Native ads are loaded into the device adapter only when native_device is enabled.
        // Otherwise this call leaves the adapter without ads.
        if (AdHelper.isRemoteAdEnabled(this, "native_device")) {
            deviceAdapter.loadAds(this, "native_device")
        }
    }

    override fun createBinding(): ActivitySearchDeviceBinding {
        val view = layoutInflater.inflate(R.layout.activity_search_device, null, false)
        // Views are checked in the order dotProgressBar, fr_ads, iv_back, iv_cast_device,
        // iv_reload, rcv_device, tv_desc. iv_cast_device and tv_desc must exist but are not passed
        // to the binding.
        var id = R.id.dotProgressBar
        val dotProgressBar = ViewBindingUtils.findChildViewById(R.id.dotProgressBar, view) as DotProgressBar?
        if (dotProgressBar != null) {
            id = R.id.fr_ads
            val frAds = ViewBindingUtils.findChildViewById(R.id.fr_ads, view) as FrameLayout?
            if (frAds != null) {
                id = R.id.iv_back
                val ivBack = ViewBindingUtils.findChildViewById(R.id.iv_back, view) as AppCompatImageView?
                if (ivBack != null) {
                    id = R.id.iv_cast_device
                    if ((ViewBindingUtils.findChildViewById(R.id.iv_cast_device, view) as IconConnectDeviceView?) != null) {
                        id = R.id.iv_reload
                        val ivReload = ViewBindingUtils.findChildViewById(R.id.iv_reload, view) as AppCompatImageView?
                        if (ivReload != null) {
                            id = R.id.rcv_device
                            val rcvDevice = ViewBindingUtils.findChildViewById(R.id.rcv_device, view) as RecyclerView?
                            if (rcvDevice != null) {
                                id = R.id.tv_desc
                                if ((ViewBindingUtils.findChildViewById(R.id.tv_desc, view) as TextView?) != null) {
                                    return ActivitySearchDeviceBinding(view as ConstraintLayout, dotProgressBar, frAds, ivBack, ivReload, rcvDevice)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
