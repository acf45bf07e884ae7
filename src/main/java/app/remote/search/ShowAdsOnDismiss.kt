/*
 * Shows the ad container again when a dialog closes, undoing HideAdsOnShow, and all three kinds do
 * the same. searchEnabled is set to true as it is on show, so after a dialog closes reloadLoop can
 * go on to show the banner.
 */
package app.remote.search

import android.content.DialogInterface
import android.view.View
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity

// Shows the ad container again when a dialog is dismissed
class ShowAdsOnDismiss(private val tvAnnotationError: SearchDeviceActivity, val kind: Int) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when(kind) {
            0 -> {
                tvAnnotationError.binding.frAds.visibility = View.VISIBLE
                tvAnnotationError.searchEnabled = true
            }
            1 -> {
                tvAnnotationError.binding.frAds.visibility = View.VISIBLE
                tvAnnotationError.searchEnabled = true
            }
            else -> {
                tvAnnotationError.binding.frAds.visibility = View.VISIBLE
                tvAnnotationError.searchEnabled = true
            }
        }
    }
}
