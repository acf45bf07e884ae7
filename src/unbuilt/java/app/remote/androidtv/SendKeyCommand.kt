package app.remote.androidtv

import com.jalmetix.remotetv.androidtv.remote.remote_enum.RemoteDirection
import kotlinx.coroutines.launch
import utils.AppUtils

/**
 * Sends one short press for a key name that has a mapping in RemoteKeyMappings.keyMap.
 */
class SendKeyCommand(private val remote: AndroidTvRemote, private val key: String?) : () -> Unit {
    override fun invoke() {
        val keyEvent = RemoteKeyMappings.keyMap[key]
        if (keyEvent != null) {
            remote.remoteTv.sendCommand(keyEvent, RemoteDirection.SHORT)
        } else {
            // Keys without a mapping send nothing and show an unsupported-button toast instead.
            AppUtils.appScope().launch {
                    UnsupportedButtonToast(remote)
                }
        }
    }

}
