package remote.control

import android.content.Context
import app.connect.ConnectSession
import app.controller.BaseDeviceController
import app.datastore2.DataStoreTask
import app.media.CastSubscriptions
import app.roku.client.RemoteClient
import app.util.AppUtils
import com.connectsdk.device.ConnectableDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import remote.key.RemoteKey

/** Roku TV remote over its External Control Protocol (HTTP, port 8060): keys, the TV's apps, launching one. */
class RemoteController(@JvmField val context: Context, device: ConnectableDevice) : BaseDeviceController(device) {
    var client: RemoteClient? = null

    /** The apps the remote offers; connect() keeps the id of each that the TV has in [channelIds]. */
    val appNames = arrayListOf("netflix", "hulu", "youtube", "prime video", "spotify")

    /** In the background: the ECP client and the ids of the TV's apps (DataStoreTask kind 4); a TV that answered is connected. */
    override fun connect() = CastSubscriptions.execute({
        DataStoreTask(this, 4).invoke()
        ConnectSession.updateConnectedState(true)
    }, null)

    override fun sendKey(key: String) {
        val remoteKey = RemoteKeyMap.keyCodeMap[key] as RemoteKey?
        if (remoteKey == null) {
            start(UnsupportedButtonToast(this, null))
            return
        }
        CastSubscriptions.execute({
            try {
                client!!.keypress(remoteKey)
            } catch (e: Exception) {
                start(RetryConnectionCoroutine(this, null))
            }
        }, null)
    }

    override fun launchApp(app: String) {
        val id = channelIds[app]
        if (id == null) {
            start(UnsupportedButtonToastCoroutine(this, null))
            return
        }
        CastSubscriptions.execute({
            try {
                client!!.launch(id)
            } catch (e: Exception) {
                start(DisconnectCoroutine(this, null))
            }
        }, null)
    }

    /** The names (of [appNames]) of the apps the TV has. */
    override fun getChannels() = ArrayList(channelIds.keys)

    /** The TV did not answer: connects again. */
    fun onConnectionChanged() = connect()

    /** Runs one of the coroutine bodies of this class on the main thread. */
    @Suppress("UNCHECKED_CAST")
    private fun start(body: Function2<*, *, *>) {
        AppUtils.appScope().launch(block = body as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        /** App name -> the TV's id of that app. */
        val channelIds = LinkedHashMap<String, String>()
    }
}
