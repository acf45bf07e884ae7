package ne

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.zalvevel.remotecontrol.universalcontrol.feature.permission.PermissionAB200624Activity
import z3.AdCallback2

/** Load callback of the permission screen's "inter_permission" interstitial (kind 1): keeps the loaded ad on it. */
class InterstitialCallback(private val activity: PermissionAB200624Activity, private val kind: Int) : AdCallback2() {
    override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
        activity.interstitialAd = interstitialAd
    }
}
