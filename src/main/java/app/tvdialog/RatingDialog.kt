package app.tvdialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.datastore2.ViewActionHandler
import app.ui.BaseBindingDialogFragment
import com.bumptech.glide.d_2
import databinding.RateDialogBinding
import ui.action.ActionHandler

/**
 * Asks for a star rating. [event] runs once a rating below four stars is given (or the caller's follow-up);
 * [onClose] runs after "not now".
 */
class RatingDialog(val event: (() -> Any?)?) : BaseBindingDialogFragment<RateDialogBinding>(true) {
    var onClose: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RateDialogBinding.inflate(inflater, container, false)

    override fun initViews() {
        binding.ratingBar.onRatingBarChangeListener = RatingChangeListener(this)
        d_2.setOnSafeClickListener(binding.tvSubmit, ActionHandler(9, binding, this))
        d_2.setOnSafeClickListener(binding.tvNotNow, ViewActionHandler(this, 8))
    }
}
