/*
 * Adapts the device SDK's ConnectableDeviceListener to optional Kotlin lambdas, so each event
 * reaches its lambda inside a coroutine launched in AppUtils.appScope(). The device argument is
 * dropped, and only the error, pairing type or capability lists are passed on. The ready gate is a
 * Ref.BooleanRef owned by the caller, so it can be shared or reset outside this class.
 */
package app.connect

import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.service.DeviceService
import com.connectsdk.service.command.ServiceCommandError
import app.util.AppUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class ConnectDeviceListener(
    val flag: Ref.BooleanRef,
    val onDeviceReady: (() -> Unit)?,
    val onPairingRequired: ((DeviceService.PairingType?) -> Unit)?,
    val onCapabilityUpdated: ((MutableList<String?>?, MutableList<String?>?) -> Unit)?,
    val onConnectionFailed: ((ServiceCommandError?) -> Any?)?
) : ConnectableDeviceListener {
    override fun onCapabilityUpdated(device: com.connectsdk.device.ConnectableDevice?, capabilitiesAdded: MutableList<String?>?, capabilitiesRemoved: MutableList<String?>?) {
        AppUtils.appScope().launch {
            onCapabilityUpdated?.invoke(capabilitiesAdded, capabilitiesRemoved)
        }
    }

    override fun onConnectionFailed(device: ConnectableDevice?, error: ServiceCommandError?) {
        AppUtils.appScope().launch {
            onConnectionFailed?.invoke(error)
        }
    }

    /**
     * Disconnection is not forwarded, and no lambda runs for it.
     */
    override fun onDeviceDisconnected(device: ConnectableDevice?) {
    }

    // The ready callback runs only once, guarded by the shared flag
    override fun onDeviceReady(device: ConnectableDevice?) {
        AppUtils.appScope().launch {
            if (!flag.element) {
                flag.element = true
                onDeviceReady?.invoke()
            }
        }
    }

    override fun onPairingRequired(device: ConnectableDevice?, service: DeviceService?, pairingType: DeviceService.PairingType?) {
        AppUtils.appScope().launch {
            onPairingRequired?.invoke(pairingType)
        }
    }
}
