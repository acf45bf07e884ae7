package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.zalvevel.remotecontrol.universalcontrol.R

abstract class BaseBindingDialogFragment<VB : ViewBinding>(val cancelable: Boolean) : DialogFragment() {

    lateinit var binding: VB

    /**
     * Initializes the binding for the dialog.
     * This abstract method must be implemented by subclasses to provide the specific binding
     * type and its inflation.
     */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * Initializes any views and binds any data to those views.
     * This method is intended to be overridden by subclasses to perform any necessary setup of
     * view components, such as setting click listeners, initializing adapters or any other
     * operation that requires direct interaction with the UI components.
     */
    abstract fun initViews()

    /**
     * Show dialog
     */
    fun showDialog(manager: FragmentManager) {
        try {
            // The class name is used as the fragment tag.
            super.show(manager, javaClass.name)
        } catch (e: Exception) {
            // Any exception from show is printed and swallowed, so this call may show nothing.
            e.printStackTrace()
        }
    }

    // OVERRIDE ***************************************************************************************************************************************************************************
    override fun getTheme(): Int = R.style.BaseDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logInit(activity)
        binding = createBinding(inflater, container)

        // Properties
        isCancelable = cancelable

        // Initialize views
        initViews()

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Styled here because the dialog window exists only after the view has been created.
        dialog?.window?.applyWindowStyle()
    }

    override fun onDetach() {
        // Dismisses the dialog before the fragment detaches from its host.
        dialog?.dismiss()
        dismissAllowingStateLoss()
        super.onDetach()
    }
}
