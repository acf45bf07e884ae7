/*
 * Answers a device's pairing request by hiding the loading view and showing the code dialog. The
 * requested pairing type is ignored, and the isShowing check keeps a repeated request from showing
 * the same dialog twice.
 */
package app.remote.search

import app.tvdialog.PairingDialog
import com.connectsdk.service.DeviceService
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity

// Shows the pairing code dialog when the device asks for pairing
class PairingDialogLambda(private val activity: SearchDeviceActivity, private val pairingCodePrompt: PairingDialog) : Function1<DeviceService.PairingType?, Unit> {
    override fun invoke(p1: DeviceService.PairingType?) {
        activity.hideLoading()
        if (!pairingCodePrompt.isShowing) {
            pairingCodePrompt.show()
        }
    }
}
