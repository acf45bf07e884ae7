/*
 * Loading indicator made of a horizontal row of dots that light up one after another. setupDots
 * builds the row centred in the frame and gives each dot its own alpha animator. A master integer
 * animator runs endlessly over 2000 ms and starts each dot's animator as its step comes up.
 * setVisibility and the attach and detach callbacks start and stop the master animator. Only the
 * constructors taking attributes build the dots. Created with just a Context, the view has no dots
 * and animator stays null.
 */
package com.zalvevel.remotecontrol.universalcontrol.view.customview.app

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zalvevel.remotecontrol.universalcontrol.R
import util.DimensionUtil

class DotProgressBar : FrameLayout {
    private lateinit var dotProgressBar: LinearLayout
    /**
     * Sizes in pixels; each dot is drawn at twice dotSize, so 12 dp square, which at density 2.0
     * is 24 px with 8 px margins.
     */
    private var dotMargin = DimensionUtil.dpToPx(context, 4f)
    private var dotSize = DimensionUtil.dpToPx(context, 6f)
    var animator: ValueAnimator? = null
    private var dotCount = DEFAULT_DOT_COUNT
    private val dotAnimators = mutableListOf<ValueAnimator>()
    private val duration = 2000L
    private val minAlpha = 0.2f
    private val maxAlpha = 1.0f
    private val dotDrawable = R.drawable.ic_dot

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupDots()
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle,
    ) {
        setupDots()
    }

    /**
     * Creates the dot container, the dots and their animators
     */
    private fun setupDots() {
        // Allow children to be drawn outside of FrameLayout bounds
        clipChildren = false
        // Together with the same settings on the inner row, lets dots be drawn outside their
        // parents' bounds.
        clipToPadding = false

        dotProgressBar = LinearLayout(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
            ).apply {
                gravity = Gravity.CENTER
            }
            clipChildren = false
            clipToPadding = false
        }
        addView(dotProgressBar)

        // Clears any previous per-dot animators so indices line up with the dots created below.
        dotAnimators.clear()
        repeat(dotCount) {
            val dot = View(context).apply {
                layoutParams = LayoutParams(dotSize * 2, dotSize * 2).apply {
                    val margin = dotMargin
                    setMargins(margin, margin, margin, margin)
                }
                // Dots start dim and only brighten while their own animator runs.
                alpha = minAlpha
                setBackgroundResource(dotDrawable)
            }
            dotProgressBar.addView(dot)

            val alphaAnimator = ValueAnimator.ofFloat(minAlpha, maxAlpha).apply {
                addUpdateListener { animator -> dot.alpha = animator.animatedValue as Float }
                // With 5 dots each animator runs 2000 / 5 = 400 ms up to full alpha. REVERSE with
                // repeatCount 1 then fades it back over another 400 ms.
                duration = this@DotProgressBar.duration / dotCount
                repeatCount = 1
                repeatMode = ValueAnimator.REVERSE
                interpolator = LinearInterpolator()
            }
            dotAnimators.add(alphaAnimator)
        }

        animator?.cancel()
        // The value runs 0..dotCount over 2000 ms, so dot k is triggered at about k × 400 ms. The
        // final value, dotCount, has no matching dot, and getOrNull turns it into a no-op.
        animator = ValueAnimator.ofInt(0, dotCount).apply {
            addUpdateListener { animator ->
                val currentStep = animator.animatedValue as Int
                // The update listener fires many times per step, so a dot already animating is not
                // restarted; a dot whose animator has finished starts again on the next cycle.
                dotAnimators.getOrNull(currentStep)?.takeUnless { it.isStarted }?.start()
            }
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            duration = this@DotProgressBar.duration
            interpolator = LinearInterpolator()
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) animator?.start() else animator?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts only when visible and not already running, so re-attaching does not restart a
        // running sequence.
        if (visibility == View.VISIBLE && animator?.isStarted != true) animator?.start()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        const val DEFAULT_DOT_COUNT = 5
    }
}
