package app.remote.search

import app.tvdialog.PairingDialog
import com.jalmetix.remotetv.androidtv.AndroidTvListener
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity
import sony.remote.CastItemAdapter

// kind routes: 0 connect failed toast, 1 connectAndroidTv, 2 set up the connected device,
//      5 finish, 6 loadBannerAd, else loadBannerAd
class ActivityAction(private val activity: SearchDeviceActivity, val kind: Int) : Function0<Unit>,
    AndroidTvListener, CastItemAdapter {
    private var dialog: PairingDialog? = null
    private var onFailed: (() -> Unit)? = null

    /**
     * The listener of one Android TV or Sony connection: the pairing dialog shows when the TV asks for
     * its code, and onFailed (else the connect_failed toast) runs when the connection fails.
     */
    constructor(activity: SearchDeviceActivity, dialog: PairingDialog?, onFailed: (() -> Unit)?) : this(activity, -1) {
        this.dialog = dialog
        this.onFailed = onFailed
    }

    /**
     * Kinds 0–2 hop to the UI thread through ActivityUiRunnable. Kinds 5 and 6 call the activity
     * on the caller's thread. Kinds 3 and 4 fall into else.
     */
    override fun invoke() {
        when (kind) {
            0 -> activity.runOnUiThread(ActivityUiRunnable(activity, 3))

            1 -> activity.runOnUiThread(ActivityUiRunnable(activity, 2))
            2 -> activity.runOnUiThread(ActivityUiRunnable(activity, 4))

            5 -> activity.finish()
            6 ->{
                SearchDeviceActivity.loadBannerAd(activity)
            }
            else ->{
                SearchDeviceActivity.loadBannerAd(activity)
            }
        }
    }

    private fun failed() {
        activity.runOnUiThread(ActivityUiRunnable(activity, 10))
        onFailed?.invoke() ?: activity.runOnUiThread(ActivityUiRunnable(activity, 8))
    }

    // AndroidTvListener: called on the remote library's thread

    override fun onSecretRequested() {
        activity.runOnUiThread {
            activity.hideLoading()
            dialog?.show()
        }
    }

    override fun onConnected() = activity.runOnUiThread(ActivityUiRunnable(activity, 7))

    override fun onError(error: String?) = failed()

    override fun onSessionCreated() {}

    override fun onPaired() {}

    override fun onConnectingToRemote() {}

    override fun onDisconnect() {}

    // CastItemAdapter (Sony registration): called on the background thread of CastSubscriptions.execute

    override fun onRegistered() = activity.runOnUiThread(ActivityUiRunnable(activity, 9))

    override fun onRegisterError() = failed()

    /** Without a cookie the TV shows its PIN: the dialog asks for it, or, with no dialog, the PIN was wrong. */
    override fun onConnectFailed() {
        if (dialog == null || onFailed != null) return failed()
        onSecretRequested()
    }
}
