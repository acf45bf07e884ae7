package app.evvirel

import android.content.Context
import app.device.BaseDeviceController
import app.media.CastSubscriptions
import app.util.TimeFormatter
import com.connectsdk.device.ConnectableDevice
import crashlytics.PreferenceStore
import kotlinx.coroutines.launch

class EvviRel(val context: Context, device: ConnectableDevice) : BaseDeviceController(device) {
    val connection: EvviRelManager
    
    init {
        val preferences = PreferenceStore(context, 14)
        connection = EvviRelManager(device.ipAddress, preferences)
    }
    
    override fun sendKey(key: String) {
        CastSubscriptions.execute({
            val keyCode = RemoteConstants.keyCodeMap[key]
            if (keyCode == null) {
                hd.d_2.c().launch { unsupportedButtonToast() }
                return@execute
            }
            try {
                connection.sendKey(keyCode)
            } catch (ignore: Exception) {
                hd.d_2.c().launch { reconnect() }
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
            val name = RemoteConstants.appIds[appId]
            if (name == null) {
                hd.d_2.c().launch { unsupportedButtonToastTask() }
                return@execute
            }
            try {
                name.let {
                    hd.d_2.a(ci.k0_2.b).launch {
                        connection.launchApp(it)
                    }
                }
            } catch (ignore: Exception) {
                hd.d_2.c().launch { disconnect() }
            }
        }, null)
    }
}
