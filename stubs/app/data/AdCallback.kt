// Stand-in for the ad wrapper's (com.amazic.ads) native-ad callback, shipped under this name.
package app.data

import com.google.android.gms.ads.nativead.NativeAd

open class AdCallback {
    open fun onAdLoaded(nativeAd: NativeAd?) {}

    open fun onAdFailed() {}
}
