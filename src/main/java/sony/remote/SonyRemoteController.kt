/*
 * Device controller for the TV that turns remote actions into HTTP calls run through
 * CastSubscriptions.execute. All the calls share one manager that holds the device, the session
 * cookie and the app list.
 */
package sony.remote

import android.content.Context
import android.widget.Toast
import app.connect.ConnectSession
import com.connectsdk.device.ConnectableDevice
import com.zalvevel.remotecontrol.universalcontrol.R
import app.controller.BaseDeviceController
import app.media.CastSubscriptions

class SonyRemoteController(val context: Context, device: ConnectableDevice) : BaseDeviceController(device) {

    val manager: SonyRemoteManager = SonyRemoteManager(device)

    override fun launchApp(app: String) {
        CastSubscriptions.execute(LaunchAppRequest(manager, app), null)
    }

    override fun register() {
        // Passes no cookie header and no callback, so the outcome of registration is not reported.
        CastSubscriptions.execute(RegisterRequest(manager, "", null), null)
    }

    override fun disconnect() = ConnectSession.updateConnectedState(false)

    override fun getApps() = manager.apps

    override fun sendKey(key: String) {
        // A key missing from the keyCodes map shows a toast instead of sending a request.
        val action = PlayStateCallback.keyCodes[key]
        if (action != null) CastSubscriptions.execute(SendKeyRequest(manager, action), null)
        else Toast.makeText(context, R.string.current_device_not_support_this_button, Toast.LENGTH_SHORT).show()
    }
}
