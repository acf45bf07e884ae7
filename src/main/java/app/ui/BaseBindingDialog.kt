/*
 * Inflates a subclass-supplied ViewBinding when the dialog is created, installs its root as
 * content, applies the cancelable flag, runs initViews, then styles the window.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.zalvevel.remotecontrol.universalcontrol.R

abstract class BaseBindingDialog<VB : ViewBinding>(context: Context,
                                    val cancelable: Boolean
) : Dialog(context, R.style.BaseDialog) {
    /**
     * Assigned in onCreate, so reading it before the dialog is created throws because it is
     * lateinit.
     */
    lateinit var binding: VB
    abstract fun initViews()
    abstract fun createBinding(inflater: LayoutInflater): VB

    // Lifecycle
    init {
        logInit(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = LayoutInflater.from(context)
        binding = createBinding(layoutInflater)
        setContentView(binding.root)

        // Properties
        setCancelable(cancelable)

        // Initialize views
        initViews()

        window?.applyWindowStyle()
    }
}
