/*
 * Waits the reload interval read from local preferences, then reloads the banner ad on the main
 * dispatcher.
 */
package app.tutorial

import android.app.Activity

import com.zalvevel.remotecontrol.universalcontrol.feature.htu.HowToUseActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ReloadIntervalCoroutine(activity: HowToUseActivity) {
    val prefs = activity.getSharedPreferences("database_remote_config", Activity.MODE_PRIVATE)
    // Stored in seconds
    val reloadInterval = prefs.getLong("collap_reload_interval", 0L) * 1000L
    kotlinx.coroutines.delay(reloadInterval)
    withContext(Dispatchers.Main) {
        LoadAdsCoroutine(activity)
    }
}
