package a1

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View

/**
 * The no-internet screen's "go to setting": opens the Wi-Fi settings when the device has that screen.
 */
class NoInternetClickListener(private val activity: Activity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }
}
