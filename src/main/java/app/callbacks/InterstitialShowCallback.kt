package app.callbacks

import app.ads.AdHelper
import app.ui.BaseActivity
import z3.AdCallback2

/** Show callback of the "back" interstitial: once the ad step is over, the shown ad is used up and [onDismiss] runs. */
class InterstitialShowCallback(private val activity: BaseActivity<*>, private val onDismiss: () -> Any?) : AdCallback2() {
    override fun onNextAction() {
        AdHelper.interstitialAd = null
        AdHelper.lastInterstitialTime = System.currentTimeMillis()
        onDismiss()
    }
}
