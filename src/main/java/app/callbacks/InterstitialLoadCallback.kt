package app.callbacks

import app.ads.AdHelper
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import z3.AdCallback2

/** Load callback of the "back" interstitial: keeps the loaded ad for AdHelper and ends the pending load. */
class InterstitialLoadCallback : AdCallback2() {
    override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
        AdHelper.interstitialAd = interstitialAd
        AdHelper.isInterstitialLoading = false
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
        AdHelper.isInterstitialLoading = false
    }
}
