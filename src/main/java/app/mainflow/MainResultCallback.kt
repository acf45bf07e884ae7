/*
 * Handles a main-screen result in one of two modes chosen by callbackType. Type 0 expects a
 * Boolean: true opens the connected device, false opens SearchDeviceActivity. Any other type
 * expects a View. It shows an interstitial only when enough time has passed since the last one,
 * and otherwise runs ControlClickListener's next action directly.
 */
package app.mainflow

import android.view.View
import app.ads.AdHelper
import app.ads2.AdManager
import com.zalvevel.remotecontrol.universalcontrol.feature.main.MainActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity
import app.util.AppUtils
import kf.ControlClickListener
import android.content.Context

class MainResultCallback(private val activity: MainActivity, private val callbackType: Int) : Function1<Any, Unit> {

    override fun invoke(result: Any) {
        when (callbackType) {
            0 -> {
                // The cast throws ClassCastException for any non-Boolean result.
                if (result as Boolean) {
                    activity.openConnectedDevice()
                } else {
                    AppUtils.openActivity(activity, SearchDeviceActivity::class.java)
                }
            }
            else -> {
                // This only checks the type, throwing ClassCastException if the result is not a
                // View; the View itself is not used.
                result as View
                val interstitial = activity.interstitialAd
                val nextAction = ControlClickListener(activity, 0)
                val sharedPref = activity.getSharedPreferences("database_remote_config", Context.MODE_PRIVATE)
                // The stored value is in seconds, so 30 becomes 30000 ms. A missing key gives 0,
                // so any positive elapsed time passes the check.
                val intervalTime = sharedPref.getLong("interval_interstitial_from_start", 0L) * 1000
                val currentTime = System.currentTimeMillis()
                // Show the interstitial only once the configured interval has passed; otherwise continue directly.
                if (currentTime - AdHelper.lastInterstitialTime > intervalTime && interstitial != null) {
                    AdManager.getInstance().showInterstitial(activity, nextAction, interstitial)
                } else {
                    nextAction.onNextAction()
                }
            }
        }
    }
}
