/*
 * Handles results for the photo preview screen by event code. Code 0 casts a received URL through
 * MediaUrlAction code 5 when connected, and code 1 shows an interstitial ad with a DataStoreTask.
 * Any other code opens the disconnect dialog when connected, or the device search screen
 * otherwise.
 */
package app.cast.preview

import app.actions.MediaUrlAction
import app.ads.AdHelper
import app.datastore2.DataStoreTask
import app.util.AppUtils
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview.PreviewCastPhotoActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity

class PhotoCastCallback(private val activity: PreviewCastPhotoActivity, private val event: Int) :
    (Any?) -> Unit {
    override fun invoke(callBack: Any?) {
        when (event) {
            0 -> {
                val url = callBack as String
                activity.runIfConnected(MediaUrlAction(5, activity, url))
            }

            1 -> {
                AdHelper.showInterstitialAd(activity, DataStoreTask(activity, 7))
            }

            else -> {
                val isConnected: Boolean = callBack as Boolean
                if (isConnected) {
                    activity.showDisconnectDialog()
                } else {
                    AppUtils.openActivity(activity, SearchDeviceActivity::class.java)
                }
            }
        }
    }
}
