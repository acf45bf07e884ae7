/*
 * Shows a permission screen with a switch that reflects whether every required permission is
 * granted, a continue text, and ads. setupViews may preload an interstitial and start an
 * auto-loading native ad in frAds, each gated by preference flags, and wires the switch and
 * continue text to handlers built with codes 1 to 3. onResume re-checks the permission list each
 * time the screen returns and sets the switch. The launcher's result goes to a handler built with
 * code 0. On API 33 and above, extra permissions are added to the checked list.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.permission

import android.os.Build
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import constants.PermissionList
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions

import databinding.ActivityPermissionBinding

import com.amazic.ads.service.AdmobApi
import coroutines.ViewBindingUtils
import com.bumptech.glide.d_2
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.messaging.t_2
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.CustomSwitchBar

import d4.InterstitialAdManager

import e4.AdConfigManager

import g4.NativeAdLoader

import ne.InterstitialCallback
import com.applovin.impl.click.ClickHandler as PermissionHandler

import ue.BaseActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.main.MainActivity

import app.permission.PermissionChecker

class PermissionAB200624Activity : BaseActivity<ActivityPermissionBinding>() {
    companion object {
        const val requestCode = 0
    }

    /**
     * Assigned only when setupViews starts the native ad; stays null when native_permission is
     * false or Test Ad is true.
     */
    var nativeAd: NativeAdLoader? = null
    /**
     * setupViews only requests an interstitial load while this is null.
     */
    var interstitialAd: InterstitialAd? = null

    // Inflates the layout and fails if a required view is missing
    override fun inflateBinding(): ActivityPermissionBinding {
        val view = layoutInflater.inflate(R.layout.activity_permission_ab_200624, null, false)
        // Same missing-view pattern as above: fr_ads, header, iv_switch, tv_continue, in that
        // order.
        var missingId = R.id.fr_ads
        val frAds = ViewBindingUtils.findChildViewById(R.id.fr_ads, view) as FrameLayout?
        if (frAds != null) {
            missingId = R.id.header
            if ((ViewBindingUtils.findChildViewById(R.id.header, view) as TextView?) != null) {
                missingId = R.id.iv_switch
                val ivSwitch = ViewBindingUtils.findChildViewById(R.id.iv_switch, view) as CustomSwitchBar?
                if (ivSwitch != null) {
                    missingId = R.id.tv_continue
                    val tvContinue = ViewBindingUtils.findChildViewById(R.id.tv_continue, view) as TextView?
                    if (tvContinue != null) {
                        // header is only checked for presence; the root must be a
                        // ConstraintLayout.
                        return ActivityPermissionBinding(view as ConstraintLayout, frAds, ivSwitch, tvContinue)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        d_2.logEvent(this, "permission_open", null, "")
        AdConfigManager.getInstance()
        // All three must hold: the Test Ad preference is false (default false), inter_permission
        // is true (default true), and no interstitial is held.
        if (!getSharedPreferences("MY_PRE", MODE_PRIVATE).getBoolean("Test Ad", false)
            && getSharedPreferences("database_remote_config", MODE_PRIVATE).getBoolean(
                "inter_permission", true
            ) && interstitialAd == null
        ) {
            InterstitialAdManager.getInstance().loadInterstitial(
                this,
                AdmobApi.getInstance().getListIDByName("inter_permission"),
                InterstitialCallback(this, 1)
            )
        }
        // The switch's checked change and its click use the same handler type with 1 and 2; the
        // continue text uses 3.
        binding.ivSwitch.setOnCheckedChangeListener(PermissionHandler(this, 1))
        d_2.setOnSafeClickListener(binding.ivSwitch, PermissionHandler(this, 2))
        d_2.setOnSafeClickListener(binding.tvContinue, PermissionHandler(this, 3))

        // The native ad needs native_permission true (default true) and Test Ad false.
        if (getSharedPreferences("database_remote_config", MODE_PRIVATE).getBoolean(
                "native_permission", true
            )
        ) {
            AdConfigManager.getInstance()
            if (!getSharedPreferences("MY_PRE", MODE_PRIVATE).getBoolean("Test Ad", false)) {
                val nativeLoader = t_2(
                    this,
                    binding.frAds,
                    R.layout.ads_shimmer_permission,
                    R.layout.ads_native_permission,
                ).apply {
                    i(AdmobApi.getInstance().getListIDNativePermission())
                }
                nativeAd = NativeAdLoader(this, this, nativeLoader).apply {
                    autoLoad = true
                }
            }
        }

    }

    override fun nextActivity(): Class<*> {
        return MainActivity::class.java
    }

    /**
     * lazy defers creating the checker until its first use in onResume.
     */
    val permissionChecker by lazy {
        PermissionChecker(this)
    }
    /**
     * Computed once when the activity is constructed; below API 33 (TIRAMISU) only the base list
     * is used, and from 33 onward the extra list is appended.
     */
    val permissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        PermissionList.permissions
    } else {
        PermissionList.permissions + PermissionList.extra
    }

    override fun onResume() {
        super.onResume()
        val checker = permissionChecker
        // The switch is on only when an activity is attached and every permission is granted
        var permissionCheck = false
        if (checker.activity != null) {
            // all stops at the first denied permission and returns true for an empty list, which
            // would turn the switch on.
            permissionCheck = permissions.all { checker.isPermissionGranted(it) }
        }
        // Runs on every resume, so coming back from the permission dialog or system settings
        // refreshes the switch.
        binding.ivSwitch.setChecked(permissionCheck)
    }

    /**
     * As a property initializer this registers during construction, which meets the rule that
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    val permissionLauncher = registerForActivityResult(RequestMultiplePermissions(), PermissionHandler(this, 0))

}
