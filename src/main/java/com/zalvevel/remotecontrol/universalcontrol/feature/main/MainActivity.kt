/*
 * Hosts the main screen: it places RemoteTvFragment in the fragment container, wires the cast
 * icon, the how-to-use view and the bottom menu, and manages a collapsible banner and an
 * interstitial. In initViews and loadCollapseBanner, ads load only when the "Test Ad" flag in
 * "MY_PRE" is false and the matching flag in "database_remote_config" is true. Both flags have
 * defaults that allow loading. The banner frame's visibility is set by loadCollapseBanner and
 * recomputed on every onResume. Stopping cancels navigationJob, and destroying stops device
 * discovery.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.main

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import adcallbacks.AdCallbacks
import app.ads.AdHelper
import app.ads2.AdManager
import app.mainflow.MainActionLambda
import app.mainflow.MainAdCallback
import app.mainflow.MainMenuListener
import app.mainflow.MainResultCallback
import app.remote.RemoteTvFragment
import app.ui.BaseViewModel
import app.ui.BaseActivity
import com.amazic.ads.service.AdmobApi
import com.connectsdk.discovery.DiscoveryManager
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.BottomMenuHomeView
import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.IconConnectDeviceView
import coroutines.ViewBindingUtils
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Job
import ui.binding.MainBinding

class MainActivity : BaseActivity<ViewBinding>() {
    /**
     * Cancelled in onStop; while it is null the safe call skips the cancel.
     */
    var navigationJob: Job? = null
    var interstitialAd: InterstitialAd? = null

    init {
        // Runs while the instance is constructed, before onCreate and any other lifecycle
        // callback.
        com.bumptech.glide.d_2.requireValue(MainResultCallback(this, 2))
    }

    fun loadCollapseBanner()
    {
        // Both conditions must hold. With nothing stored, Test Ad is false and
        // collapse_banner_home is true, so the banner loads; with Test Ad set, the frame is hidden
        // whatever the remote flag says. The ID list is looked up under the same name as the flag.
        if (!getSharedPreferences("MY_PRE", MODE_PRIVATE).getBoolean("Test Ad",false) &&  getSharedPreferences("database_remote_config", MODE_PRIVATE).getBoolean(
                "collapse_banner_home", true
            )) {
            AdManager.getInstance().loadCollapsibleBanner(this,
                AdmobApi.getInstance()
                    .getListIDByName("collapse_banner_home"),
                    AdCallbacks(this, 3))
        } else {
            val frameBanner = (binding as MainBinding).frAds
            // GONE rather than INVISIBLE, so the empty frame takes no space in the layout.
            frameBanner.visibility = View.GONE
        }

    }

    override fun onDestroy() {
        // Only stops discovery: App registers the device services once per process, and the
        // search screen's reload starts discovery again.
        DiscoveryManager.getInstance().stop()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the frame's visibility follows
        // AdHelper.isRemoteAdEnabled at that moment; VISIBLE is set before showBannerAd fills the
        // frame.
        if (AdHelper.isRemoteAdEnabled(this, "collapse_banner_home")) {
            (binding as MainBinding).frAds.visibility = View.VISIBLE
            AdHelper.showBannerAd((binding as MainBinding).frAds, MainActionLambda(this, 0))
        } else {
            (binding as MainBinding).frAds.visibility = View.GONE
        }

    }

    override fun onStop() {
        super.onStop()
        navigationJob?.cancel()
    }

    override fun initViews() {
        // Same gating as the banner but with the inter_howtouse flag and ID list; the load result
        // goes to MainAdCallback instead of being shown here.
        if(!getSharedPreferences("MY_PRE", MODE_PRIVATE).getBoolean("Test Ad",false) &&  getSharedPreferences("database_remote_config", MODE_PRIVATE).getBoolean(
                "inter_howtouse", true
            )) {
            AdManager.getInstance().loadInterstitial(this,
                AdmobApi.getInstance().getListIDByName("inter_howtouse"),
                MainAdCallback(this, 1))
        }

        // A new RemoteTvFragment is created on each initViews call and placed into the container
        // by its view ID.
        showFragment(RemoteTvFragment(), (binding as MainBinding).fragmentContent.id)
        (binding as MainBinding).ivCast.setClickCastIcon(MainResultCallback(this, 0))
        com.bumptech.glide.d_2.setOnSafeClickListener((binding as MainBinding).ivHtu, MainResultCallback(this, 1))
        (binding as MainBinding).bottomMenu.setOnClickMenuItem(MainMenuListener(this))
    }

    override fun getViewModelClass() = BaseViewModel::class.java

    // Inflates the layout and fails when a required view is missing
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // id follows the view being checked, so the exception names the first missing one, for
        // example text_header when only that view is absent. All six views are kept in
        // MainBinding, and the root cast fails unless the root is a ConstraintLayout.
        var id = R.id.bottom_menu
        val bottomMenu = ViewBindingUtils.findChildViewById(R.id.bottom_menu, view) as BottomMenuHomeView?
        if (bottomMenu != null) {
            id = R.id.fr_ads
            val frAds = ViewBindingUtils.findChildViewById(R.id.fr_ads, view) as FrameLayout?
            if (frAds != null) {
                id = R.id.fragmentContent
                val fragmentContent = ViewBindingUtils.findChildViewById(R.id.fragmentContent, view) as FragmentContainerView?
                if (fragmentContent != null) {
                    id = R.id.iv_cast
                    val ivCast = ViewBindingUtils.findChildViewById(R.id.iv_cast, view) as IconConnectDeviceView?
                    if (ivCast != null) {
                        id = R.id.iv_htu
                        val ivHtu = ViewBindingUtils.findChildViewById(R.id.iv_htu, view) as AppCompatImageView?
                        if (ivHtu != null) {
                            id = R.id.text_header
                            val textHeader = ViewBindingUtils.findChildViewById(R.id.text_header, view) as TextView?
                            if (textHeader != null) {
                                return MainBinding(view as ConstraintLayout, bottomMenu, frAds, fragmentContent, ivCast, ivHtu, textHeader)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    /** The cast icon while a TV is connected: offers to disconnect it. */
    fun openConnectedDevice() = showDisconnectDialog()

    companion object {
        // Lets any code holding a MainActivity rerun the banner load; the preferences are read
        // again at call time, so a changed flag takes effect.
        fun refreshBanner(activity: MainActivity) = activity.loadCollapseBanner()
    }

    override fun navigateBack() {
        // Back closes this activity and the ones beneath it in its task.
        finishAffinity()
    }
}
