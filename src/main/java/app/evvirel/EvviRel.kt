/*
 * Adapts one ConnectableDevice to BaseDeviceController by forwarding keys, app launches, connect
 * and disconnect to an EvviRelManager built from the device's IP address. Keys and app ids are
 * first looked up in RemoteConstants tables. A missing entry or a failed send runs one of the
 * class's coroutine bodies through start. Channel names come from the manager's installed-app data
 * once that data has arrived, and from RemoteConstants.defaultChannels before then.
 */
package app.evvirel

import android.content.Context
import app.controller.BaseDeviceController
import app.media.CastSubscriptions
import app.util.AppUtils
import app.util.TimeFormatter
import com.connectsdk.device.ConnectableDevice
import crashlytics.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EvviRel(@JvmField val context: Context, device: ConnectableDevice) : BaseDeviceController(device) {
    val connection: EvviRelManager
    /**
     * Every getChannels call clears and refills this one list, so an earlier returned result
     * changes under its holder.
     */
    val channelList = ArrayList<String>()

    init {
        val preferences = PreferenceStore(context, 14)
        connection = EvviRelManager(device.ipAddress, preferences)
    }
    
    override fun sendKey(key: String) {
        CastSubscriptions.execute({
            val keyCode = RemoteConstants.keyCodeMap[key]
            // A key with no entry in keyCodeMap is never sent, and the toast body runs instead.
            if (keyCode == null) {
                start(UnsupportedButtonToast(this, null))
                return@execute
            }
            try {
                connection.sendKey(keyCode)
            } catch (ignore: Exception) {
                start(ReconnectLambda(this, null))
            }
        }, null)
    }
    
    override fun connect() {
        connection.connect()
    }
    
    override fun disconnect() {
        connection.disconnect()
    }
    
    override fun getChannels(): ArrayList<String> {
        val result = channelList
        result.clear()
        val list = ArrayList<String>()
        list.addAll(RemoteConstants.defaultChannels)
        val dataChannels = connection.channels?.data?.dataChannels
        // Once the manager holds installed-app data, the defaults are dropped and only names from
        // that data remain. With no data, the list stays the defaults.
        if (dataChannels != null) {
            list.clear()
            for (channels in dataChannels) {
                TimeFormatter.addName(channels.name, list)
            }
        }
        result.addAll(list)
        return result
    }
    
    override fun launchApp(appId: String) {
        CastSubscriptions.execute({
            // appIds maps the caller's string id to the numeric id that the manager posts.
            val name = RemoteConstants.appIds[appId]
            if (name == null) {
                start(UnsupportedButtonToastTask(this, null))
                return@execute
            }
            try {
                name.let {
                    // The request runs on Dispatchers.IO in a scope of its own.
                    CoroutineScope(Dispatchers.IO).launch {
                        connection.launchApp(it)
                    }
                }
            } catch (ignore: Exception) {
                start(DisconnectLambda(this, null))
            }
        }, null)
    }

    /** Opens the TV's socket again, after a send failed. */
    fun refreshConnection() {
        connection.connect()
    }

    /** Runs one of the coroutine bodies of this class on the main thread. */
    @Suppress("UNCHECKED_CAST")
    private fun start(body: Function2<*, *, *>) {
        AppUtils.appScope().launch(block = body as suspend CoroutineScope.() -> Unit)
    }
}
