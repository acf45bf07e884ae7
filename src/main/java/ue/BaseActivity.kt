package ue

import androidx.viewbinding.ViewBinding
import app.ui.BaseViewModel

/**
 * The A/B-test screens' form of the screen base: the same base under the names they use, plus the screen each
 * one leads to.
 */
abstract class BaseActivity<VB : ViewBinding> : app.ui.BaseActivity<VB>() {
    abstract fun inflateBinding(): VB

    abstract fun setupViews()

    abstract fun nextActivity(): Class<*>

    open fun onBackAction() = finish()

    override fun createBinding() = inflateBinding()

    override fun initViews() = setupViews()

    override fun navigateBack() = onBackAction()

    override fun getViewModelClass(): Class<*> = BaseViewModel::class.java
}
