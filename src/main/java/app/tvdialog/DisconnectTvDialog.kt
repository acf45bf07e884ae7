/*
 * Asks the user to confirm disconnecting from the TV held by ConnectSession, in a fragment dialog
 * built as not cancelable. createBinding builds the binding. initViews then fills the header from
 * the session's current device and wires the two buttons, so the binding must exist before
 * initViews runs.
 */
package app.tvdialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.BaseBindingDialogFragment
import app.connect.ConnectSession
import com.bumptech.glide.d_2
import com.zalvevel.remotecontrol.universalcontrol.R
import ui.binding.DisconnectTvBinding

class DisconnectTvDialog : BaseBindingDialogFragment<DisconnectTvBinding>(cancelable = false) {

    override fun initViews() {
        // currentDevice may be null; the name is then passed to the format string as null.
        val deviceName = ConnectSession.currentDevice?.friendlyName
        binding.header.text = getString(R.string.connect_to_, deviceName)
        d_2.setOnSafeClickListener(binding.tvDisconnect) {
            // The event is logged only while the fragment still has a context, and it is logged
            // before the session disconnects and the dialog closes.
            context?.let { d_2.logEvent(it, "cast_tv_disconnect_click", null, "") }
            ConnectSession.disconnectDevice()
            dismiss()
        }
        d_2.setOnSafeClickListener(binding.tvCancel) {
            dismiss()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DisconnectTvBinding {
        val view = inflater.inflate(R.layout.dialog_disconnect_tv, container, false)
        // id always holds the last ID looked up, so the exception below names the first required
        // view that was missing.
        var id = R.id.header
        val header = ViewBindings.findChildViewById<TextView>(view, id)
        if (header != null) {
            id = R.id.tv_cancel
            val tvCancel = ViewBindings.findChildViewById<TextView>(view, id)
            if (tvCancel != null) {
                id = R.id.tv_disconnect
                val tvDisconnect = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvDisconnect != null) {
                    return DisconnectTvBinding(view as LinearLayout, header, tvCancel, tvDisconnect)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
