/*
 * Runs one dialog action for BaseActivity on the UI thread, chosen by actionId: 0 shows the
 * disconnect dialog, 1 shows the loading dialog and any other value dismisses it.
 */
package app.ui

import app.tvdialog.DisconnectTvDialog
import app.tvdialog.LoadingDialog

class UiActionRunnable(private val activity: BaseActivity<*>, private val actionId: Int) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> {
                val disconnectDialog = activity.disconnectDialog as DisconnectTvDialog
                // The added check keeps repeated calls from showing the dialog twice.
                if (!disconnectDialog.isAdded) disconnectDialog.showNow(
                    activity.supportFragmentManager, "DisconnectDialog"
                )
            }

            1 -> {
                val loadingDialog = activity.loadingDialog as LoadingDialog
                // Both show and dismiss check isShowing first, so repeated calls do nothing.
                if (!loadingDialog.isShowing) loadingDialog.show()
            }

            else -> {
                val loadingDialog = activity.loadingDialog as LoadingDialog
                if (loadingDialog.isShowing) loadingDialog.dismiss()
            }
        }
    }
}
