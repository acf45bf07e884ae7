// Stand-in for the ad library's own AdManager (banners, interstitials, native ads), shipped under this name; its
// load and show listeners (src/unbuilt/java/app/ads2) need the real one's internals.
package app.ads2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.util.Log
import app.data.AdCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import z3.AdCallback2

/**
 * The gateway to the ad network for banners, interstitials and native ads. The network here is a stand-in
 * that never fills (and App forces ads off), so each load reports its failure, once, through the callback the
 * caller waits on, and each show lets the caller go on.
 */
class AdManager private constructor() {
    var context: Context? = null
    var application: Application? = null

    /** The same flag as the static [Companion.adsVisible]. */
    var adsVisible: Boolean
        get() = Companion.adsVisible
        set(value) { Companion.adsVisible = value }

    var lastInterstitialTime = 0L
    var interstitialMode = 0
    var interstitialInterval = 0L

    /** The splash interstitial once loaded; none ever is. */
    var splashInterstitial: InterstitialAd? = null

    /** Runs the splash wait's timeout (SplashTimeoutTask) while a splash interstitial loads. */
    @JvmField
    var timeoutHandler: Handler? = null

    fun isInterSplashReady(): Boolean = splashInterstitial != null

    fun loadBanner(activity: Activity, adIds: List<String>, callback: AdCallback2) = loadFailed("banner", adIds, callback)

    fun showBanner(activity: Activity, adIds: List<String>, callback: AdCallback2) = loadFailed("banner", adIds, callback)

    fun loadCollapsibleBanner(activity: Activity, adIds: List<String>, callback: AdCallback2) =
        loadFailed("collapsible banner", adIds, callback)

    /** Tells [onResult] whether the banner shows: it does not. */
    fun loadCollapseBanner(activity: Activity, adIds: List<String>, onResult: (Boolean?) -> Unit) {
        Log.d(TAG, "collapsible banner not loaded (${adIds.size} ad units)")
        onResult(false)
    }

    fun loadInterstitial(context: Context, adIds: List<String>, callback: AdCallback2) =
        loadFailed("interstitial", adIds, callback)

    /** Shows [interstitialAd] and lets [callback] go on once it closes; with no ad there is nothing to show. */
    fun showInterstitial(activity: Activity, callback: AdCallback2, interstitialAd: InterstitialAd?) {
        callback.onNextAction()
    }

    /** Hide or turn off the activity's banner; none is ever placed, so there is nothing to do. */
    fun hideBanner(activity: Activity) {}

    fun disableBanner(activity: Activity) {}

    fun loadNativeAd(context: Context, adIds: List<String>, callback: AdCallback) {
        Log.d(TAG, "native ad not loaded (${adIds.size} ad units)")
        callback.onAdFailed()
    }

    fun populateNativeAd(nativeAd: NativeAd?, adView: NativeAdView) {
        adView.setNativeAd(nativeAd)
    }

    private fun loadFailed(format: String, adIds: List<String>, callback: AdCallback2) {
        Log.d(TAG, "$format not loaded (${adIds.size} ad units)")
        callback.onAdFailedToLoad(null)
    }

    companion object {
        private const val TAG = "AdManager"
        private val shared by lazy { AdManager() }

        /** Whether ads may show at all, from remote config "ads_visible". */
        var adsVisible = true

        /** Whether the ad SDK is switched on: AdSettings.adsEnabled. */
        @JvmStatic
        val isAdsEnabled: Boolean
            get() = AdSettings.adsEnabled

        @JvmStatic
        fun getInstance(): AdManager = shared

        @JvmStatic
        fun instance(): AdManager = shared
    }
}
