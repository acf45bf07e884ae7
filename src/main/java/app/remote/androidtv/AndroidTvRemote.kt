/*
 * Connects to an Android TV and relays its remote callbacks. connect opens the AndroidRemoteTv
 * link with this object as the callback, and each callback override passes the event to the
 * optional listener first. onConnected and onDisconnect then set the shared connected state in
 * ConnectSession. Key presses and app launches are wrapped in command objects that look up
 * RemoteKeyMappings only when they run.
 */
package app.remote.androidtv

import app.datastore2.DataStoreTask
import android.content.Context
import android.util.Log
import app.connect.ConnectSession
import com.connectsdk.device.ConnectableDevice
import com.facebook.appevents.i_2
import com.jalmetix.remotetv.androidtv.AndroidRemoteTv
import com.jalmetix.remotetv.androidtv.AndroidTvListener
import model.AppInstalledTVModel
import app.controller.BaseDeviceController
import app.media.CastSubscriptions

class AndroidTvRemote(val context: Context, device: ConnectableDevice) :
    BaseDeviceController(device), AndroidTvListener {
    val remoteTv: AndroidRemoteTv = AndroidRemoteTv(context)
    /**
     * May stay null; callbacks then still update ConnectSession or write the log, but nothing else
     * is notified.
     */
    var listener: AndroidTvListener? = null
    /**
     * Key presses, app launches and disconnects all run through CastSubscriptions.execute
     * rather than calling remoteTv directly.
     */
    override fun sendKey(key: String) {
        CastSubscriptions.execute(SendKeyCommand(this, key), null)
    }

    override fun onSecretRequested() {
        listener?.onSecretRequested()
    }

    override fun onError(error: String?) {
        listener?.onError(error)
        Log.e("AndroidTVRemoteControl", "onError: $error")
    }

    override fun onConnected() {
        listener?.onConnected()
        // The shared flag is set only after the listener has been told.
        ConnectSession.updateConnectedState(true)
    }

    override fun onConnectingToRemote() {
        listener?.onConnectingToRemote()
    }

    override fun onDisconnect() {
        listener?.onDisconnect()
        ConnectSession.updateConnectedState(false)
    }

    override fun onSessionCreated() {
        listener?.onSessionCreated()
    }

    override fun onPaired() {
        listener?.onPaired()
    }

    override fun connect() {
        // The port comes from the matching service description, 6466 when none is found
        val device = device
        // If either check for AndroidTV passes, the AndroidTV service's port is read; otherwise
        // the AndroidTV2 service is read, even when the device has no such service.
        val port: Int = if (i_2.hasService(
                device,
                "AndroidTV"
            ) || i_2.mentions(device, "AndroidTV")
        ) {
            device.getServiceByName("AndroidTV")?.serviceDescription?.port
                ?: 6466
        } else {
            device.getServiceByName("AndroidTV2")?.serviceDescription?.port
                ?: 6466
        }
        remoteTv.connect(device.ipAddress, port, this)
    }

    override fun disconnect() {
        CastSubscriptions.execute(DataStoreTask(this, 3), null)
    }

    override fun getStreamingApps(): ArrayList<AppInstalledTVModel> {
        @Suppress("UNCHECKED_CAST")
        return  RemoteKeyMappings.streamingApps as ArrayList<AppInstalledTVModel>
    }
    override fun launchApp(app: String) {
        CastSubscriptions.execute(LaunchAppCommand(this, app), null)
    }
}
