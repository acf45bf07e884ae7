/*
 * Sends one key press when invoked. The key string is looked up in RemoteKeyMappings.keyMap and
 * sent as a short press; a key with no mapping launches UnsupportedButtonToast on the app scope
 * instead.
 */
package app.remote.androidtv

import com.jalmetix.remotetv.androidtv.remote.remote_enum.RemoteDirection
import com.jalmetix.remotetv.androidtv.remote.remote_enum.RemoteKeyCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.util.AppUtils

class SendKeyCommand(private val remote: AndroidTvRemote, private val key: String?) : () -> Unit {
    override fun invoke() {
        val keyEvent = RemoteKeyMappings.keyMap[key] as RemoteKeyCode?
        if (keyEvent != null) {
            remote.remoteTv.sendCommand(keyEvent, RemoteDirection.SHORT)
        } else {
            AppUtils.appScope().launch(block = UnsupportedButtonToast(remote, null) as suspend CoroutineScope.() -> Unit)
        }
    }

}
