/*
 * Acts as a click handler whose type picks the action: 0 opens the system's wireless display
 * screen, any other value shows an interstitial ad. The settings path tries three intents in turn
 * and shows a not-supported toast only when all of them fail.
 */
package app.mirror

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import app.ads.AdHelper
import app.ads2.AppOpenManager
import app.datastore2.DataStoreTask
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.screen_mirroring.ScreenMirroringActivity

class WifiDisplayLauncher(val activity: ScreenMirroringActivity, val type: Int): (View?) -> Unit {
	override fun invoke(view: View?) {
		when(type){
			0 -> openWifiDisplaySettings()
			else -> AdHelper.showInterstitialAd(activity, DataStoreTask(activity, 11))
		}
	}
	private fun openWifiDisplaySettings() {
		try {
			// Thử mở Settings > Display > Cast (Wireless Display)
			activity.startActivity(Intent("android.settings.WIFI_DISPLAY_SETTINGS"))

		} catch (e: ActivityNotFoundException) {

			// Reached only when the first action has no activity; this vendor-specific picker and
			// the next fallback catch any exception.
			try {
				activity.startActivity(Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"))

				// open picker trực tiếp cho Samsung
			} catch (exception: Exception) {

				try {
					// Nếu không được, tiếp tục xử lý trường hợp không phải sumsung
					activity.startActivity(Intent(Settings.ACTION_CAST_SETTINGS))

				} catch (exception: Exception) {

					Toast.makeText(activity, R.string.device_not_support, Toast.LENGTH_LONG).show()
					return
				}
			}
		}
		// Runs after any intent starts, registering ScreenMirroringActivity in AppOpenManager's
		// disabledActivities.
		val appOpenManager = AppOpenManager.getInstance()
		Log.d("AppOpenManager", "disableAppResumeWithActivity: " + ScreenMirroringActivity::class.java.name)
		appOpenManager.disabledActivities.add(ScreenMirroringActivity::class.java)
	}
}
