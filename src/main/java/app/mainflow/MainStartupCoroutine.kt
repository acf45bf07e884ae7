/*
 * Waits for a configured interval, then shows the banner ad in the activity's frAds container. It
 * passes MainActionLambda type 1 as the callback, which refreshes the banner.
 */
package app.mainflow

import app.ads.AdHelper
import com.zalvevel.remotecontrol.universalcontrol.feature.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ui.binding.MainBinding
import android.content.Context

class MainStartupCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    // Waits for the configured reload interval, then shows the banner on the main thread.
    override suspend fun invoke(scope: CoroutineScope) {
        // Converts seconds to milliseconds. A missing key gives 0, so the delay returns at once.
        val interval = activity.getSharedPreferences("database_remote_config", Context.MODE_PRIVATE).getLong("collap_reload_interval", 0L) * 1000
        delay(interval)
        withContext(Dispatchers.Main) {
            val frAds = (activity.binding as MainBinding).frAds
            AdHelper.showBannerAd(frAds, MainActionLambda(activity, 1))
        }
    }
}
