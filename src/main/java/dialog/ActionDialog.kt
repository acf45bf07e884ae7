package dialog

import androidx.fragment.app.DialogFragment

/**
 * A dialog that asks to confirm one action.
 */
abstract class ActionDialog : DialogFragment() {
    abstract fun onConfirm()
}
