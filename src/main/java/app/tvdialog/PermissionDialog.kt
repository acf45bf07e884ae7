package app.tvdialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.zalvevel.remotecontrol.universalcontrol.R

/**
 * Shown when the media permission was refused for good: "Go to settings" runs [onGoToSetting].
 */
class PermissionDialog(activity: Activity, onGoToSetting: () -> Unit) : AlertDialog(activity) {
    init {
        setTitle(R.string.permission)
        setMessage(activity.getString(R.string.permission_desc))
        setButton(BUTTON_POSITIVE, activity.getString(R.string.go_to_setting)) { _, _ -> onGoToSetting() }
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.cancel)) { _, _ -> }
    }
}
