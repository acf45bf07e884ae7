/*
 * Reacts to Wi-Fi state broadcasts by showing or dismissing the NoInternetDialog held as target.
 * The dialog is dismissed when Wi-Fi turns on and shown when it turns off, and an unknown state
 * falls back to an isOnline check on the context.
 */
package app.dispatch2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.util.Log
import app.tvdialog.NoInternetDialog

class DispatchReceiver : BroadcastReceiver {
    /**
     * Held as Any and cast to NoInternetDialog on each Wi-Fi broadcast, so a target of another
     * type throws ClassCastException when one arrives.
     */
    var target: Any? = null
    val kind: Int

    constructor(target: Any?, kind: Int) {
        this.kind = kind; this.target = target
    }

    /**
     * Kind 12 marks the dialog case, but onReceive ignores kind, so every instance takes the Wi-Fi
     * path.
     */
    constructor(noInternetDialog: NoInternetDialog) {
        kind = 12; target = noInternetDialog
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            else -> if ("android.net.wifi.WIFI_STATE_CHANGED" == intent!!.action) {
                // A missing extra reads as unknown, which leads to the isOnline check. The
                // enabling and disabling states match no branch and change nothing.
                when (intent.getIntExtra("wifi_state", WifiManager.WIFI_STATE_UNKNOWN)) {
                    WifiManager.WIFI_STATE_ENABLED -> {
                        // The isShowing checks keep repeated broadcasts of the same state from
                        // dismissing or showing the dialog twice.
                        if ((target as NoInternetDialog).isShowing) {
                            (target as NoInternetDialog).dismiss()
                        }
                    }

                    WifiManager.WIFI_STATE_DISABLED -> {
                        if (!(target as NoInternetDialog).isShowing) {
                            (target as NoInternetDialog).show()
                        }
                    }

                    WifiManager.WIFI_STATE_UNKNOWN -> if (com.bumptech.glide.c_2.isOnline(context)) {
                        if ((target as NoInternetDialog).isShowing) {
                            (target as NoInternetDialog).dismiss()
                        }
                    } else {
                        if (!(target as NoInternetDialog).isShowing) {
                            (target as NoInternetDialog).show()
                        }
                    }
                }
            }
        }
    }

    private fun isVolumeChanged(intent: Intent): Boolean {
        return intent.action == "android.media.VOLUME_CHANGED_ACTION" && intent.getIntExtra(
            "android.media.EXTRA_VOLUME_STREAM_TYPE",
            -1
        ) == AudioManager.STREAM_MUSIC && intent.getIntExtra(
            "android.media.EXTRA_VOLUME_STREAM_VALUE",
            -1
        ) >= 0
    }
}
