package app.mainflow

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.zalvevel.remotecontrol.universalcontrol.feature.main.MainActivity
import z3.AdCallback2

/** Load callback of MainActivity's "inter_howtouse" interstitial (kind 1): keeps the loaded ad on the activity. */
class MainAdCallback(private val activity: MainActivity, private val kind: Int) : AdCallback2() {
    override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
        activity.interstitialAd = interstitialAd
    }
}
