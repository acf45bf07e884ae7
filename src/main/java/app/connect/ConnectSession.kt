/*
 * Holds the single shared connection state: the observed device list, a connected flag, the
 * current device and its controller. disconnectDevice tears all of these down together, and
 * isConnected cross-checks the device object against the LiveData flag.
 */
package app.connect

import androidx.lifecycle.MutableLiveData
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.capability.VolumeControl
import app.util.AppUtils
import kotlinx.coroutines.launch
import app.controller.BaseDeviceController

object ConnectSession {
    val devicesLiveData = MutableLiveData<List<ConnectableDevice>>(ArrayList())
    val connectedLiveData = MutableLiveData(false)
    var currentDevice: ConnectableDevice? = null
    var currentJob: BaseDeviceController?=null

    fun updateConnectedState(connected: Boolean) {
        AppUtils.appScope().launch {
            connectedLiveData.value = connected
        }
    }

    fun disconnectDevice() {
        // Listeners are cleared before disconnect() so that this device's own disconnect events do
        // not reach the old callbacks.
        currentDevice?.listeners?.clear()
        currentDevice?.disconnect()
        currentDevice = null
        updateConnectedState(false)
        currentJob?.stop()
        currentJob=null
    }

    fun getVolumeControl(): VolumeControl? {

        return currentDevice?.getCapability(VolumeControl::class.java)
    }

    fun isConnected(): Boolean {
        // All three must agree; for example, a device reporting isConnected while
        // connectedLiveData still holds false gives false.
        return currentDevice != null && (currentDevice?.isConnected?:false) && connectedLiveData.value==true
    }
}
