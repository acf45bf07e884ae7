/*
 * Toggle switch built from an inflated layout holding a thumb image and a track image, with the
 * boolean checked as its only state. A click on the view and setChecked both set that flag. Then
 * they swap both drawables to the matching pair and slide the thumb. The unchecked state slides it
 * to a translationX of 0 and the checked state to 12 dp. The change listener is then called with
 * the new value. When the window becomes visible again the state is reapplied, so the images and
 * thumb position follow checked.
 */
package com.zalvevel.remotecontrol.universalcontrol.view.customview.app

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvevel.remotecontrol.universalcontrol.R
import coroutines.ViewBindingUtils
import ui.binding.ContainerBinding
import extensions.animateTranslationX
import listener.SwitchAnimationEndListener

/**
 * A custom switch bar implementation
 * Features:
 * - Thumb slides between ON and OFF positions
 * - Animations for transitions
 * - Listener support for state changes
 */
class CustomSwitchBar : ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(
        context,
        attrs,
        defStyleAttr,
    )

    private var binding: ContainerBinding
    private var checked = false
    private var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.layout_custom_switch_bar, this, false)
        addView(rootView)
        val thumb = ViewBindingUtils.findChildViewById(R.id.thumb, rootView) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.thumb),
            )
        val track = ViewBindingUtils.findChildViewById(R.id.track, rootView) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.track),
            )
        // headerView holds the thumb and footerView the track; the state methods below cast them
        // back to AppCompatImageView.
        binding = ContainerBinding(rootView as ConstraintLayout, thumb, track, 1)

        // The whole bar is the click target; the flag is flipped before the visuals are updated,
        // so the listener receives the new value.
        setOnClickListener {
            checked = checked != true
            if (!checked) {
                setUncheckedState()
            } else {
                setCheckedState()
            }
            // Notify listener if provided
            onCheckedChangeListener?.invoke(checked)
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Replays the animation for the current state each time the window is shown, which puts
        // the thumb back in place after the view was hidden.
        if (visibility == View.VISIBLE) {
            if (checked) {
                setCheckedState()
            } else {
                setUncheckedState()
            }
        }
    }

    fun setUncheckedState() {
        (binding.headerView as AppCompatImageView).setImageResource(R.drawable.switch_thumb_unchecked)
        (binding.footerView as AppCompatImageView).setImageResource(R.drawable.switch_track_unchecked)
        val density = context.resources.displayMetrics.density
        val offStartMarginDp = 12
        // Slides the thumb from 12 dp to 0; at density 2.0 that is from 24 px back to 0 px.
        binding.headerView.animateTranslationX(offStartMarginDp * density, 0f, SwitchAnimationEndListener(this, 0))
    }

    fun setCheckedState() {
        (binding.headerView as AppCompatImageView).setImageResource(R.drawable.switch_thumb_checked)
        (binding.footerView as AppCompatImageView).setImageResource(R.drawable.switch_track_checked)
        val density = context.resources.displayMetrics.density
        val onStartMarginDp = 0
        val onStartMarginPx = onStartMarginDp * density
        val onEndMarginPx = 12 * density
        // Slides the thumb from 0 to 12 dp, the mirror of setUncheckedState; at density 2.0 it
        // ends at 24 px.
        binding.headerView.animateTranslationX(
            onStartMarginPx,
            onEndMarginPx,
            SwitchAnimationEndListener(
                this,
                1,
            ),
        )
    }

    // Public methods for API
    fun setChecked(checked: Boolean) {
        // The listener fires even when the value did not change, and also when this is called
        // during setup.
        this.checked = checked
        if (!this.checked) {
            setUncheckedState()
        } else {
            setCheckedState()
        }
        onCheckedChangeListener?.invoke(this.checked)
    }

    val isOn: Boolean
        get() = checked

    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        this.onCheckedChangeListener = listener
    }
}
