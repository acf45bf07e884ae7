/*
 * Waits the remote-config reload interval, then polls every 500 ms until the screen's
 * searchEnabled flag is set. It then shows the banner once on the main thread, since that call
 * touches views.
 */
package app.remote.search

import android.content.Context
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

// Waits for the reload interval, then shows the banner once the screen allows it
suspend fun reloadLoop(scope: CoroutineScope, activity: SearchDeviceActivity) {
    // The interval is stored in seconds: 30 gives a 30000 ms delay, and an unset value gives 0, so
    // polling starts at once.
    val time = activity.getSharedPreferences("database_remote_config", Context.MODE_PRIVATE)
        .getLong("collap_reload_interval", 0) * 1000
    delay(time)
    while (true) {
        if (activity.searchEnabled && scope.isActive) {
            if (scope.isActive) {
                withContext(Dispatchers.Main) { showBannerAds(activity) }
            }
            break
        }
        delay(500)
    }
}
