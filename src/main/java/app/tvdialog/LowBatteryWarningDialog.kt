/*
 * Warns about low battery in a non-cancelable fragment dialog with two choices. Cancel only closes
 * the dialog, while stop-cast closes it and then runs the onStopCast task supplied by the caller.
 */
package app.tvdialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import app.datastore2.DataStoreTask
import app.ui.BaseBindingDialogFragment
import com.bumptech.glide.d_2
import com.zalvevel.remotecontrol.universalcontrol.R
import ui.binding.LowBatteryBinding

class LowBatteryWarningDialog(private val onStopCast: DataStoreTask) : BaseBindingDialogFragment<LowBatteryBinding>(cancelable = false) {
    override fun initViews() {
        d_2.setOnSafeClickListener(binding.rlCancel) {
            dismiss()
        }

        d_2.setOnSafeClickListener(binding.rlStopCast) {
            // The dialog is dismissed before onStopCast runs, so the task runs while the dialog is
            // already closing.
            dismiss()
            onStopCast.invoke()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LowBatteryBinding {
        val view = inflater.inflate(R.layout.dialog_low_battery_warning, container, false)
        // Each step advances id only after the prior view was found, so the error reports the
        // first missing view.
        var id = R.id.rl_cancel
        val rlCancel = ViewBindings.findChildViewById<RelativeLayout>(view, id)
        if (rlCancel != null) {
            id = R.id.rl_stop_cast
            val rlStopCast = ViewBindings.findChildViewById<RelativeLayout>(view, id)
            if (rlStopCast != null) {
                return LowBatteryBinding(view as LinearLayout, rlCancel, rlStopCast)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
