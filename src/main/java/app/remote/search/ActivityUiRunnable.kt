/*
 * Runs the search screen's main-thread steps, picked by kind: toasts, hiding the loading view,
 * closing the screen, and setting up the remote for the device that just connected. ActivityAction
 * and DeviceCallbacks post instances through runOnUiThread, so the views and dialogs here are
 * touched on the main thread. Kind 4 reads ConnectSession.currentDevice and stores the controller
 * it builds in ConnectSession.currentJob, where the pairing and remote code read it later.
 */
package app.remote.search

import android.widget.Toast
import app.connect.ConnectSession
import app.launch.RemoteDeviceController
import app.evvirel.EvviRel
import app.tvdialog.GuideConnectDialog
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity
import app.util.AppUtils
import kotlinx.coroutines.launch
import remote.control.RemoteController

// UI work posted to the main thread. kind routes:
//      0 finish(), 1 Toast connect_failed, 2 connectAndroidTv, 3 Toast,
//      4 set up the remote for the connected device, 5 hideLoading+Toast, 6 hideLoading,
//      7 hideLoading+finish, 8 Toast, 9 hideLoading+finish, 10 hideLoading,
//      else Toast.
class ActivityUiRunnable(private val activity: SearchDeviceActivity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                activity.finish()
            }

            1 -> Toast.makeText(activity, R.string.connect_failed, Toast.LENGTH_SHORT).show()
            // The failure callback is ActivityAction kind 0, whose invoke posts kind 3 here, the
            // connect_failed toast.
            2 -> activity.connectAndroidTv(ActivityAction(activity, 0))

            3 -> Toast.makeText(activity, R.string.connect_failed, Toast.LENGTH_SHORT).show()

            4 -> {
                activity.hideLoading()
                // Unless the device reports connected, the only effect is the hidden loading view.
                // Otherwise the brand label picks which controller is built.
                if (ConnectSession.currentDevice?.isConnected == true) {
                    com.bumptech.glide.d_2.logEvent(
                        activity, "cast_tv_device_choose", "device_choose",
                        com.facebook.appevents.i_2.brandLabel(ConnectSession.currentDevice)
                    )
                    when (com.facebook.appevents.i_2.brandLabel(ConnectSession.currentDevice)) {
                        "Android TV" -> {
                            // Android TV and Sony TV return before the connected-state update
                            // below, leaving the rest to the activity's connect methods.
                            activity.connectAndroidTv(null)
                            return
                        }
                        "Sony TV" -> {
                            activity.connectSonyTv(null)
                            return
                        }
                        "Roku TV" -> {
                            // Roku: the controller is stored as currentJob, then connect() starts
                            // it and the screen closes without waiting for a result.
                            val rokuRemote = RemoteController(activity.applicationContext,
                                ConnectSession.currentDevice!!)
                            ConnectSession.currentJob = rokuRemote
                            rokuRemote.connect()
                            activity.finish()
                            return
                        }
                        "LG TV" -> {
                            // LG: the session is marked connected and the success toast shows
                            // right away, with nothing waited for here.
                            activity.showLoading()
                            ConnectSession.currentJob = RemoteDeviceController(activity.applicationContext,
                                ConnectSession.currentDevice!!)
                            ConnectSession.updateConnectedState(true)
                            Toast.makeText(activity, R.string.connect_sucessfully, Toast.LENGTH_SHORT).show()
                            activity.finish()
                            return
                        }
                        "Samsung TV" -> {
                            // Samsung: the guide dialog stays up while samsungConnect runs on the
                            // app scope. SearchListener is handed that dialog, and the screen is
                            // not finished here.
                            val discoveryPopup = GuideConnectDialog(activity, false)
                            discoveryPopup.show()
                            val evviRel = EvviRel(activity.applicationContext,
                                ConnectSession.currentDevice!!)
                            ConnectSession.currentJob = evviRel
                            evviRel.connection.listeners.add(SearchListener(
                                activity,
                                discoveryPopup
                            ))
                            AppUtils.appScope().launch { samsungConnect(evviRel) }
                            return
                        }
                        "ChromeCast TV" -> {
                            // ChromeCast goes through connectSonyTv with ActivityAction kind 1,
                            // whose invoke posts kind 2 here and so starts the Android TV
                            // connection.
                            activity.connectSonyTv(ActivityAction(activity, 1))
                            return
                        }
                    }
                    // Any other brand label counts as connected as soon as the device does.
                    ConnectSession.updateConnectedState(true)
                    activity.finish()
                }
            }

            // Posted by DeviceCallbacks kind 2 when the connection fails.
            5 -> {
                activity.hideLoading()
                Toast.makeText(activity, R.string.connect_failed, Toast.LENGTH_SHORT).show()
            }

            6 -> {
                activity.hideLoading()
            }

            // Kinds 7 and 9 are posted by ActivityAction when an Android TV connects or a Sony
            // registration succeeds.
            7 -> {
                activity.hideLoading()
                activity.finish()
            }

            8 -> {
                Toast.makeText(activity, R.string.connect_failed, Toast.LENGTH_SHORT).show()
            }

            9 -> {
                activity.hideLoading()
                activity.finish()
            }

            // ActivityAction posts kind 10 first on each failure, before the onFailed callback or
            // the kind 8 toast.
            10 -> {
                activity.hideLoading()
            }

            else -> Toast.makeText(activity, R.string.connect_failed, Toast.LENGTH_SHORT).show()

        }
    }
}
