/*
 * Acts as a single callback object whose constructor type picks one of four behaviours for the
 * album media screen, so each instance serves one purpose. invoke casts its value according to
 * type: a Boolean for type 1 and the default case, a String folder name for type 2, and no value
 * is read for type 0. Both Boolean paths go through handleToggle, which switches on the same type
 * again.
 */
package app.albummedia

import app.ads.AdHelper
import android.content.Intent
import android.os.Bundle
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.list.AlbumMediaActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.list.DetailAlbumMediaFileActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity
import app.util.AppUtils

// type 0: ad then back, 1: connection state, 2: open a folder, else: action button state
class AlbumMediaHandler(
    private val activity: AlbumMediaActivity,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                AdHelper.showInterstitialAd(activity) {
                    activity.navigateBack()
                }
            }

            1 -> {
                handleToggle(value as Boolean)
            }

            2 -> {
                val fileName = value as String
                // This local type shadows the class field and holds the activity's media type
                // string.
                val type = activity.mediaType
                // The media type and folder name travel inside a nested Bundle stored under the
                // "data_bundle" extra, so a receiver must unpack that bundle first.
                val bundle = Bundle().apply {
                    putString("type_media_select", type)
                    putString("folder_media_select", fileName)
                }
                val intent = Intent(activity, DetailAlbumMediaFileActivity::class.java).apply {
                    putExtra("data_bundle", bundle)
                }
                activity.startActivity(intent)
            }

            else -> {
                handleToggle(value as Boolean)
            }
        }
    }

    private fun handleToggle(isEnable: Boolean) {
        when (type) {
            1 -> {
                // A true value opens the disconnect dialog; false opens SearchDeviceActivity.
                if (isEnable) activity.showDisconnectDialog() else AppUtils.openActivity(
                    activity,
                    SearchDeviceActivity::class.java
                )
            }

            else -> {
                activity.binding.actionButton.isEnabled = isEnable
                // A disabled button stays visible but is dimmed to 0.6 alpha, and enabling it
                // restores full opacity.
                if (isEnable) {
                    activity.binding.actionButton.alpha = 1.0f
                } else {
                    activity.binding.actionButton.alpha = 0.6f
                }
            }
        }
    }
}
