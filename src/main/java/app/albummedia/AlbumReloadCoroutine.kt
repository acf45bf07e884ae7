/*
 * Waits for an interval read from shared preferences, then on the main thread shows a banner ad
 * whose callback asks the activity to load its collapsible banner again.
 */
package app.albummedia

import app.ads.AdHelper
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.list.AlbumMediaActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import android.content.Context

suspend fun reloadAlbumsAfterInterval(activity: AlbumMediaActivity) {
    // The stored interval is in seconds
    val reloadInterval = activity.getSharedPreferences("database_remote_config", Context.MODE_PRIVATE).getLong("collap_reload_interval", 0L)
    // With no stored value, the default 0 means no wait; a stored 30 gives delay(30000)
    // milliseconds.
    delay(reloadInterval * 1000L)
    // The banner calls touch views, so they are switched to Dispatchers.Main after the delay.
    withContext(Dispatchers.Main) {
        AdHelper.showBannerAd(activity.binding.frAds) {
            AlbumMediaActivity.loadCollapsibleBanner(activity)
        }
    }
}
