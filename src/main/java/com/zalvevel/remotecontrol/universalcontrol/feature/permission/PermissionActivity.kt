/*
 * Shows the permission screen, where a switch reflects whether every required runtime permission
 * is granted, a continue button leads on, and a native ad may fill the ad frame. createBinding
 * inflates the layout and checks its views. initViews then wires the switch and button listeners
 * and builds the ad helper, and onResume resyncs the switch each time the screen comes back. The
 * permission list is fixed when the activity is constructed and is read by onResume through
 * binding2. permissionLauncher is registered in a field initializer so it exists before the
 * activity starts, as the Activity Result API requires.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.permission

import android.os.Build
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import adconfig.AdsConfig
import app.ui.BaseActivity
import app.ui.BaseViewModel
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import com.amazic.ads.service.AdmobApi
import com.bumptech.glide.d_2
import com.google.firebase.messaging.t_2
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.CustomSwitchBar
import constants.PermissionList
import coroutines.ViewBindingUtils
import databinding.ActivityPermissionBinding
import lifecycle.ActivityActionCallback
import app.permission.PermissionChecker
import com.applovin.impl.click.ClickHandler

class PermissionActivity : BaseActivity<ActivityPermissionBinding>() {

    companion object { const val requestCode : Int = 0 }

    var adsHelper: ActivityActionCallback? = null

    val binding2 by lazy { PermissionChecker(this) }

    val permissionLauncher =
        registerForActivityResult(RequestMultiplePermissions(), ClickHandler(this, 0))

    /**
     * Chosen once at construction. Below API 33 (Tiramisu) only the base list is requested. From
     * API 33 on, the extra entries are appended, so on an API 34 device the array is the base list
     * followed by the extra list.
     */
    val permissions: Array<String> =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            PermissionList.permissions
        } else {
            PermissionList.permissions + PermissionList.extra
        }

    override fun getViewModelClass(): Class<out BaseViewModel> = BaseViewModel::class.java

    override fun initViews() {
        d_2.logEvent(this, "permission_open", null, "")
        with(binding) {
            ivSwitch.setOnCheckedChangeListener(ClickHandler(this@PermissionActivity, 1))
            d_2.setOnSafeClickListener(ivSwitch, ClickHandler(this@PermissionActivity, 2))
            d_2.setOnSafeClickListener(tvContinue, ClickHandler(this@PermissionActivity, 3))
        }
        // The ad is built only when the remote-config flag native_permission is true (true when
        // the key is missing) and the Test Ad preference is false (false when missing).
        val prefs = getSharedPreferences("database_remote_config", MODE_PRIVATE)
        if (prefs.getBoolean("native_permission", true)){
            AdsConfig.getInstance()
            val prefs = getSharedPreferences("MY_PRE", MODE_PRIVATE)
            val isTest = prefs.getBoolean("Test Ad", false)
            if (!isTest) {
                val listID = AdmobApi.getInstance().getListIDNativePermission()
                // The native-permission ID list replaces whatever b held before, and the callback
                // is enabled right away.
                adsHelper = ActivityActionCallback(this@PermissionActivity, this, t_2(this@PermissionActivity, binding.frAds,
                    R.layout.ads_shimmer_permission,
                    R.layout.ads_native_permission).also { it.b.clear() ; it.b.addAll(listID) }).apply { enabled = true }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The switch is on only when an activity is attached and every permission is granted
        val checker = binding2
        // Stays false when the checker has no activity, so the switch is shown off without asking
        // about any permission. With an empty permission list, all() yields true.
        var granted = false
        if (checker.activity != null) {
            granted = permissions.all { checker.isPermissionGranted(it) }
        }
        binding.ivSwitch.setChecked(granted)
    }

    override fun createBinding(): ActivityPermissionBinding {
        val view = layoutInflater.inflate(R.layout.activity_permission, null, false)
        // id always holds the view being looked up, so the exception names the first missing one.
        // header must exist but is only checked, not kept in the binding.
        var id = R.id.fr_ads
        val frAds = ViewBindingUtils.findChildViewById(R.id.fr_ads, view) as FrameLayout?
        if (frAds != null) {
            id = R.id.header
            if ((ViewBindingUtils.findChildViewById(R.id.header, view) as TextView?) != null) {
                id = R.id.iv_switch
                val ivSwitch = ViewBindingUtils.findChildViewById(R.id.iv_switch, view) as CustomSwitchBar?
                if (ivSwitch != null) {
                    id = R.id.tv_continue
                    val tvContinue = ViewBindingUtils.findChildViewById(R.id.tv_continue, view) as TextView?
                    if (tvContinue != null) {
                        return ActivityPermissionBinding(view as ConstraintLayout, frAds, ivSwitch, tvContinue)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
