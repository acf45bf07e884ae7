/*
 * Shows a connection guide in a plain dialog whose only control is a close button. createBinding
 * inflates the layout, and initViews then wires the close button on the binding it returned.
 */
package app.tvdialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.BaseBindingDialog
import com.bumptech.glide.d_2
import com.zalvevel.remotecontrol.universalcontrol.R
import ui.binding.ImageBinding

class GuideConnectDialog(context: Context, cancelable: Boolean) : BaseBindingDialog<ImageBinding>(context, cancelable) {

    override fun initViews() {
        d_2.setOnSafeClickListener(binding.ivClose) { dismiss() }
    }

    override fun createBinding(inflater: LayoutInflater): ImageBinding {
        val view = inflater.inflate(R.layout.dialog_guide_connect_tv, null, false)
        var id = R.id.header
        // The header, the guide image and title_1 must be present in the layout, but they are not
        // kept; only ivClose goes into the binding.
        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
            id = R.id.iv_close
            val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
            if (ivClose != null) {
                id = R.id.iv_guide
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                    id = R.id.title_1
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        return ImageBinding(view as ConstraintLayout, ivClose)
                    }
                }
            }
        }
        // id names the first view found missing, because each check moves it forward only after
        // the previous view was found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
