package m0

import android.app.Activity
import app.ads.AdCallback
import app.ads2.AdManager
import app.ads2.AppOpenManager
import z3.AdCallback2

/**
 * Posted by the splash after resume: kind 8 shows the loaded splash interstitial of [manager] (AdManager), kind 9
 * the splash app-open ad of [manager] (AppOpenManager); then [callback] goes on to the next screen.
 */
class DeferredAction(private val manager: Any, private val activity: Activity, private val callback: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> {
                val adManager = manager as AdManager
                adManager.showInterstitial(activity, callback as AdCallback2, adManager.splashInterstitial)
            }
            else -> (manager as AppOpenManager).showAppOpenSplash(activity, callback as AdCallback)
        }
    }
}
