/*
 * Fragment base that inflates its ViewBinding only once and then reuses it. The first onCreateView
 * creates the binding, stores it in cachedBinding and runs initViews. Later calls return the
 * cached root and skip initViews.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB
    var cachedBinding: VB? = null
    abstract fun initViews()

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logInit(activity)
        cachedBinding?.let { binding = it } ?: apply {
            binding = createBinding(inflater, container)
            cachedBinding = binding
            initViews()
        }
        return binding.root
    }
}
