/*
 * Shows a non-cancelable loading dialog whose dismiss button appears only after a delay. show
 * starts a timer coroutine that reveals the button on the main thread. dismiss cancels that timer
 * and hides the button again, so a dialog closed early never has its button revealed later.
 */
package app.tvdialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.BaseBindingDialog
import com.bumptech.glide.d_2
import com.zalvevel.remotecontrol.universalcontrol.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.binding.TextItemBinding

class LoadingDialog(context: Context) : BaseBindingDialog<TextItemBinding>(context, false) {
    private var loadingJob: Job? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun initViews() {
        binding.dismiss.setOnClickListener {
            dismiss()
        }
    }

    override fun createBinding(inflater: LayoutInflater): TextItemBinding {
        val view = inflater.inflate(R.layout.dialog_loading, null, false)
        val dismissView = ViewBindings.findChildViewById<TextView>(view, R.id.dismiss)
        if (dismissView == null) {
            val resourceName = view.resources.getResourceName(R.id.dismiss)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return TextItemBinding(view as LinearLayout, dismissView)
    }

    override fun dismiss() {
        // Cancelling first stops a pending reveal from running after the dialog is gone.
        loadingJob?.cancel()
        binding.dismiss.visibility = View.INVISIBLE
        super.dismiss()
    }

    override fun show() {
        // A second show without a dismiss in between replaces the earlier timer instead of leaving
        // two running.
        loadingJob?.cancel()

        // Reveal the dismiss button after 30 seconds
        loadingJob = CoroutineScope(Dispatchers.IO).launch {
            delay(30000)
            // The delay runs off the main thread, so the view change must switch to
            // Dispatchers.Main.
            withContext(Dispatchers.Main) {
                d_2.show(binding.dismiss)
            }
        }
        super.show()
    }
}
