/*
 * Hides the ad container while a dialog is shown, whatever the kind. It uses INVISIBLE, so the
 * layout keeps the container's space and the rest of the screen does not move. Each branch also
 * sets searchEnabled to true, the flag reloadLoop polls before it shows the banner.
 */
package app.remote.search

import android.content.DialogInterface
import android.view.View
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity

// Hides the ad container while a dialog is shown
class HideAdsOnShow(private val tvAnnotationError: SearchDeviceActivity, val kind: Int) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        when(kind) {
            0 -> {
                tvAnnotationError.binding.frAds.visibility = View.INVISIBLE
                tvAnnotationError.searchEnabled = true
            }
            1 -> {
                tvAnnotationError.binding.frAds.visibility = View.INVISIBLE
                tvAnnotationError.searchEnabled = true
            }
            else -> {
                tvAnnotationError.binding.frAds.visibility = View.INVISIBLE
                tvAnnotationError.searchEnabled = true
            }
        }
    }
}
