/*
 * Asks for the pairing code shown on the TV and hands it to the caller, in a dialog that cannot be
 * cancelled. On submit, onSubmit decides whether the dialog closes. The close button notifies
 * onPaired, sends a fixed key to the session's current device, disconnects, and only then
 * dismisses.
 */
package app.tvdialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.BaseBindingDialog
import app.connect.ConnectSession
import com.bumptech.glide.d_2
import com.zalvevel.remotecontrol.universalcontrol.R
import ui.binding.PairingBinding

/**
 * onSubmit gets the typed code and returns whether to close: true dismisses, anything else keeps
 * the dialog open for another try.
 */
class PairingDialog(
    context: Context,
    private val onSubmit: (token: String) -> Any?,
    private val onPaired: (() -> Unit)?
) : BaseBindingDialog<PairingBinding>(context, cancelable = false) {

    override fun initViews() {
        d_2.setOnSafeClickListener(binding.ivClose) {
            // onPaired is optional and runs first, while the session still has its device;
            // sendPairingKey is skipped when no device is current.
            onPaired?.invoke()
            ConnectSession.currentDevice?.sendPairingKey("1")
            ConnectSession.disconnectDevice()
            dismiss()
        }

        d_2.setOnSafeClickListener(binding.tvPair) {
            // The field text is passed without trimming, so an empty field still reaches onSubmit
            // as an empty string.
            if (onSubmit.invoke(binding.edtSecretCode.text.toString()) == true) {
                dismiss()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): PairingBinding {
        val view = inflater.inflate(R.layout.dialog_pairing_android_tv, null, false)
        // Five views must be present, but header and title_1 are only checked for presence; id
        // names the first missing view in the exception.
        var id = R.id.edt_secret_code
        val edtSecretCode = ViewBindings.findChildViewById<AppCompatEditText>(view, id)
        if (edtSecretCode != null) {
            id = R.id.header
            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                id = R.id.iv_close
                val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                if (ivClose != null) {
                    id = R.id.title_1
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        id = R.id.tv_pair
                        val tvPair = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvPair != null) {
                            return PairingBinding(view as ConstraintLayout, edtSecretCode, ivClose, tvPair)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
