/*
 * Handles the search screen's device-list and connection callbacks, chosen by kind. Kind 0 starts
 * a connection: it replaces ConnectSession.currentDevice and hooks a ConnectDeviceListener whose
 * success, pairing and failure callbacks are ActivityAction kind 2, PairingDialogLambda and
 * DeviceCallbacks kind 2, then connects with PIN pairing. Kind 1 checks the code typed in the
 * pairing dialog, sends it to the Android TV remote held in currentJob and returns whether it was
 * sent. The last branch fills the device adapter.
 */
package app.remote.search

import android.content.Context
import android.view.View
import android.widget.Toast
import app.connect.ConnectDeviceListener
import app.connect.ConnectSession
import app.tvdialog.PairingDialog
import billing.AppPurchase
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.DeviceService
import com.connectsdk.service.command.ServiceCommandError
import com.jalmetix.remotetv.androidtv.util.Utils
import com.zalvevel.remotecontrol.universalcontrol.R
import app.remote.androidtv.AndroidTvRemote
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity
import kotlin.jvm.internal.Ref
import ui.action.ActionHandler

// Callbacks of the device search screen. kind routes:
//      0 connect to the selected device, 1 check and send the pairing code,
//      2 connection failed, else show the found devices.
class DeviceCallbacks(private val activity: SearchDeviceActivity, val kind: Int) :
    Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val device = p1 as ConnectableDevice
                activity.showLoading()
                val pairingCodePrompt = PairingDialog(activity, ActionHandler(7, activity, device), null)
                pairingCodePrompt.setOnDismissListener(ShowAdsOnDismiss(activity, 0))
                pairingCodePrompt.setOnShowListener(HideAdsOnShow(activity, 0))
                // The previous device is disconnected before the new one becomes currentDevice.
                ConnectSession.disconnectDevice()
                ConnectSession.currentDevice = device
                val onConnectSuccess = ActivityAction(activity, 2)
                val pairingDialogLambda = PairingDialogLambda(activity, pairingCodePrompt)
                val onFailure = DeviceCallbacks(activity, 2)
                device.addListener(
                    ConnectDeviceListener(
                        Ref.BooleanRef(),
                        onConnectSuccess,
                        pairingDialogLambda,
                        null,
                        onFailure
                    )
                )
                ConnectSession.currentDevice!!.setPairingType(DeviceService.PairingType.PIN_CODE)
                ConnectSession.currentDevice!!.connect()
                return Unit
            }

            1 -> {
                var result = false
                val message = p1 as String
                // Odd lengths and lengths over 6 are rejected first. An empty string has length 0,
                // so it passes this test and reaches the blank check. Example: "12345" (odd) and
                // "12345678" (8) get the not-correct toast, "" gets the blank toast, and "1a2b3c"
                // goes on.
                if (message.length % 2 != 0 || message.length > 6) {
                    Toast.makeText(
                        activity,
                        R.string.input_code_field_not_correct,
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (message.isEmpty()) {
                    Toast.makeText(
                        activity,
                        R.string.input_code_field_cannot_be_left_blank,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    try {
                        // The hex parse only checks the code and its bytes are unused. If it
                        // throws NumberFormatException, the send is skipped, the not-correct toast
                        // shows and result stays false.
                        Utils.hexStringToBytes(message)
                        val androidTVRemote = ConnectSession.currentJob as AndroidTvRemote
                        androidTVRemote.remoteTv.sendSecret(message)
                        result = true
                    } catch (e: NumberFormatException) {
                        Toast.makeText(
                            activity,
                            R.string.input_code_field_not_correct,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // True only when sendSecret returned without throwing.
                return result
            }

            2 -> {
                val serviceCommandError = p1 as ServiceCommandError
                // The error itself is not read. Kind 5 hides loading and shows connect_failed on
                // the main thread.
                activity.runOnUiThread(ActivityUiRunnable(activity, 5))
                return Unit
            }

            else -> {
                val devices = p1 as List<ConnectableDevice>
                // An empty list hides the RecyclerView and leaves the adapter's items as they
                // were.
                if (devices.isNotEmpty()) {
                    activity.binding.rcvDevice.visibility = View.VISIBLE
                    val deviceList = ArrayList<ConnectableDevice?>()
                    AppPurchase.getInstance().isPurchased

                    // Ad slots are added only when the Test Ad flag is off and the remote config's
                    // native_device flag is on, which is its value when unset.
                    if (!activity.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE)
                            .getBoolean("Test Ad", false)
                        && activity.getSharedPreferences(
                            "database_remote_config",
                            Context.MODE_PRIVATE
                        ).getBoolean("native_device", true)
                    ) {
                        // A null entry marks the place of a native ad
                        devices.forEachIndexed { index, device ->
                            deviceList.add(device)
                            // A null follows the devices at indices 0, 5, 10 and so on. Example: 7
                            // devices give d0, null, d1, d2, d3, d4, d5, null, d6, which is 9
                            // entries in all.
                            if (index % 5 == 0) {
                                deviceList.add(null)
                            }
                        }
                    } else {
                        deviceList.addAll(devices)
                    }
                    val adapter = activity.deviceAdapter
                    // The adapter's list is cleared and refilled in place and then fully redrawn,
                    // so each search result replaces the previous one rather than adding to it.
                    adapter.items.clear()
                    adapter.items.addAll(deviceList)
                    adapter.notifyDataSetChanged()
                } else {
                    activity.binding.rcvDevice.visibility = View.GONE
                }
                return Unit
            }
        }
    }
}
