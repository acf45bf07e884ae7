/*
 * Ends a connection attempt that shows the guide dialog. After a 700 ms pause the dialog is
 * dismissed if it is still up. Success then toasts and closes the screen, while failure drops the
 * current device through ConnectSession and leaves the screen open for another try.
 */
package app.remote.search

import android.widget.Toast
import app.connect.ConnectSession
import app.tvdialog.GuideConnectDialog
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity
import kotlinx.coroutines.delay

// Closes the guide dialog and reports the connection result
suspend fun connectResult(discoveryPopup: GuideConnectDialog, connectResult: Boolean, activity: SearchDeviceActivity) {
    delay(700)
    if (discoveryPopup.isShowing) {
        discoveryPopup.dismiss()
    }
    if (connectResult) {
        Toast.makeText(activity, R.string.connect_sucessfully, Toast.LENGTH_SHORT).show()
        activity.finish()
    } else {
        ConnectSession.disconnectDevice()
        Toast.makeText(activity, R.string.connect_failed, Toast.LENGTH_SHORT).show()
    }
}
