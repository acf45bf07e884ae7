package app.controller

import com.connectsdk.device.ConnectableDevice
import model.AppInstalledTVModel

/**
 * What every brand's remote controller offers for the connected [device]: keys by name ("KEYCODE_POWER", ...),
 * the TV's apps and launching one. A brand overrides what its TV supports; the rest does nothing or is empty.
 */
abstract class BaseDeviceController(val device: ConnectableDevice) {
    open fun connect() {}

    open fun disconnect() {}

    /** Ends the controller's own work when the session drops it: its connection to the TV. */
    open fun stop() = disconnect()

    /** Registers this phone with the TV, for brands that pair that way. */
    open fun register() {}

    abstract fun sendKey(key: String)

    open fun launchApp(app: String) {}

    open fun getApps(): ArrayList<AppInstalledTVModel> = ArrayList()

    open fun getChannels(): ArrayList<String> = ArrayList()

    open fun getStreamingApps(): ArrayList<AppInstalledTVModel> = ArrayList()

    /** The cast volume could not be read from the TV; brands that change volume by key have nothing to do. */
    open fun onVolumeUnavailable() {}
}
