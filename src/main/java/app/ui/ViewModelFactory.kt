/*
 * Lazy initializer for BaseActivity's dialogs: kind 0 builds a LoadingDialog and any other kind
 * builds a NoInternetDialog.
 */
package app.ui

import app.tvdialog.LoadingDialog
import app.tvdialog.NoInternetDialog

class ViewModelFactory(private val activity: BaseActivity<*>, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> LoadingDialog(activity)
            else -> NoInternetDialog(activity)
        }
    }
}
