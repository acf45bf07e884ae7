package app.callback

import app.cast.PowerSaveCastActivity
import app.tvdialog.LowBatteryWarningDialog

/** Kind 3: the battery ran low while casting, so the warning dialog is shown on the casting screen. */
class LowBatteryWarningAction(private val kind: Int, private val dialog: LowBatteryWarningDialog, private val activity: PowerSaveCastActivity<*, *>) : () -> Unit {
    override fun invoke() {
        dialog.showDialog(activity.supportFragmentManager)
    }
}
