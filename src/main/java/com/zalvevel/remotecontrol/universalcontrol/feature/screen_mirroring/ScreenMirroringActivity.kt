/*
 * Tracks whether a cast or mirroring route exists and wires a settings button through
 * WifiDisplayLauncher. initViews gets the app-wide media router, seeds the shared routeAvailable
 * flag, and registers a callback filtered to live-video and remote-playback routes that rewrites
 * the flag whenever a route is added or removed. Because routeAvailable lives in the companion
 * object, its value outlives this activity and can be observed from elsewhere. createBinding
 * inflates the layout and throws with the name of the first missing view.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.screen_mirroring

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.mediarouter.media.MediaRouter
import app.ads.AdHelper
import app.ui.BaseActivity
import app.ui.BaseViewModel
import com.bumptech.glide.d_2
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.IconConnectDeviceView
import coroutines.ViewBindingUtils
import databinding.ActivityScreenMirroringBinding
import androidx.mediarouter.media.MediaRouter as RouteManager
import androidx.mediarouter.media.MediaRouteSelector.Builder as RouteSelectorBuilder
import app.mirror.WifiDisplayLauncher

class ScreenMirroringActivity : BaseActivity<ActivityScreenMirroringBinding>() {

    /**
     * Starts with no value and stays unset until initViews or a route callback writes to it.
     */
    companion object { val routeAvailable = MutableLiveData<Boolean>() }

    /** Held by the screen: the media router keeps its users, and their callbacks, only while someone else does. */
    private lateinit var router: RouteManager

    override fun getViewModelClass(): Class<out BaseViewModel> = BaseViewModel::class.java

    override fun initViews() {
        // Taken with the application context so the router is not tied to this activity's context.
        router = RouteManager.getInstance(this.applicationContext)

        // Only the negative case is seeded here. With a single route the flag becomes false, and
        // with two or more it keeps its previous value until a callback fires.
        if (router.routes.size <= 1) {
            routeAvailable.value = false
        }
        val selector = RouteSelectorBuilder().apply {
            addControlCategory("android.media.intent.category.LIVE_VIDEO")
            addControlCategory("android.media.intent.category.REMOTE_PLAYBACK")
        }.build()

        // A route beyond the phone's own makes a screen to mirror to available.
        val callback = object : MediaRouter.Callback() {
            // Counts all of the router's routes, not only those matching the selector. For
            // example, adding a second route makes the size 2 and sets true, and removing it again
            // sets false.
            override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) { routeAvailable.value = router.routes.size > 1 }
            override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) { routeAvailable.value = router.routes.size > 1 }
        }
        // With flags 0 there is no active scan, and route events arrive only for routes that match
        // the selector.
        router.addCallback(
            selector,
            callback,
            0
        )
        d_2.setOnSafeClickListener(binding.settingScreenMirroring, WifiDisplayLauncher(this, 0))
        AdHelper.loadBackInterstitial(this)
        d_2.setOnSafeClickListener(binding.ivBack, WifiDisplayLauncher(this, 1))
    }

    override fun createBinding(): ActivityScreenMirroringBinding {
        val view = layoutInflater.inflate(R.layout.activity_screen_mirroring, null, false)
        // iv_cast_device must be present but is not kept in the binding.
        var id = R.id.fr_ads
        val frAds = ViewBindingUtils.findChildViewById(R.id.fr_ads, view) as FrameLayout?
        if (frAds != null) {
            id = R.id.iv_back
            val ivBack = ViewBindingUtils.findChildViewById(R.id.iv_back, view) as AppCompatImageView?
            if (ivBack != null) {
                id = R.id.iv_cast_device
                if ((ViewBindingUtils.findChildViewById(R.id.iv_cast_device, view) as IconConnectDeviceView?) != null) {
                    id = R.id.setting_screen_mirroring
                    val settingScreenMirroring = ViewBindingUtils.findChildViewById(R.id.setting_screen_mirroring, view) as TextView?
                    if (settingScreenMirroring != null) {
                        return ActivityScreenMirroringBinding(view as ConstraintLayout, frAds, ivBack, settingScreenMirroring)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
