/*
 * Serves as a one-argument callback for the album media detail screen, and the mode fixed at
 * construction picks the behaviour. Mode 0 takes the argument as a clicked view and runs a
 * DataStoreTask through AdHelper.runAfterAd. Other modes take a Boolean connection state and pass
 * it to onStateChanged. invoke casts without checks, so an argument of the wrong type throws
 * ClassCastException.
 */
package app.albummedia

import app.ads.AdHelper
import android.view.View
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.list.DetailAlbumMediaFileActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity
import app.util.AppUtils
import app.datastore2.DataStoreTask

class ActivityToggleHandler(
    val activity: DetailAlbumMediaFileActivity,
    val mode: Int
) : kotlin.jvm.internal.Lambda<Unit>(1),
    (Any?) -> Unit {

    fun onStateChanged(isDeviceConnected: Boolean) {
        when (mode) {
            1 -> {
                // Mode 1 acts as a connect button: when connected it shows the activity's
                // disconnect dialog, and when disconnected it opens SearchDeviceActivity.
                if (isDeviceConnected) activity.showDisconnectDialog() else AppUtils.openActivity(
                    activity,
                    SearchDeviceActivity::class.java
                )
            }

            else -> {
                // Other modes gate the overlay frame: disconnected makes it ignore touches and
                // dims it to 0.6 alpha, and connected enables it at full alpha.
                activity.binding.overlayFrame.isEnabled = isDeviceConnected
                if (isDeviceConnected) {
                    activity.binding.overlayFrame.alpha = 1f
                } else {
                    activity.binding.overlayFrame.alpha = 0.6f
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val view = p1 as View
                AdHelper.runAfterAd(
                    activity,
                    DataStoreTask(activity, 6)
                )
            }

            1 -> onStateChanged(p1 as Boolean)

            else -> onStateChanged(p1 as Boolean)
        }
    }
}
