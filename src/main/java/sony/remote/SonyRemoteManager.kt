package sony.remote

import com.connectsdk.device.ConnectableDevice
import model.AppInstalledTVModel

/** What the app keeps of one Sony TV: the device, the auth cookie the TV gave at registration, its apps. */
class SonyRemoteManager(val device: ConnectableDevice) {
    var cookie: String = ""
    val apps = ArrayList<AppInstalledTVModel>()
}
