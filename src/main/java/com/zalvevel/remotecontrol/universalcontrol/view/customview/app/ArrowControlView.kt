/*
 * Turns a tap on a direction-pad image into a remote key command. Only a touch going down is
 * handled. If it lands within centerRadius pixels of the view's centre it sends ENTER; otherwise
 * the angle around the centre picks one of four DPAD keys. The key is sent through the controller
 * of the listener set by setOnClickButton. The centre comes from onSizeChanged, so taps are
 * measured against the view's current size.
 */
package com.zalvevel.remotecontrol.universalcontrol.view.customview.app

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import listener.ButtonControlListener
import app.remote.ControlKeyListener
import kotlin.math.atan2
import kotlin.math.sqrt

class ArrowControlView : AppCompatImageView {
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

    /**
     * Centre of the view in pixels; stays 0,0 until the first onSizeChanged.
     */
    private var centerX = 0f
    private var centerY = 0f
    /**
     * Each key branch casts this listener to ControlKeyListener, so whatever is passed to
     * setOnClickButton must be one; while it is null, taps send nothing.
     */
    private var clickListener: ButtonControlListener? = null
    /**
     * Radius of the central ENTER zone, in the same pixel units as the touch coordinates.
     */
    private var centerRadius = 100

    override fun onFilterTouchEventForSecurity(event: MotionEvent): Boolean {
        // One press sends one key: only the touch going down counts, not its moves or its lift.
        if (event.actionMasked != MotionEvent.ACTION_DOWN) return true
        // Screen y grows downward, so a touch straight below the centre gives atan2(+dy, 0) = 90
        // degrees and straight above gives -90.
        var angle =
            atan2((event.y - centerY).toDouble(), (event.x - centerX).toDouble()) * (180 / Math.PI)
        // Moves the angle into 0..360, so -90 (above the centre) becomes 270 and falls in the UP
        // range.
        if (angle < 0) {
            angle += 360
        }

        // Truncation keeps the ranges gap-free, so 134.9 becomes 134 and still counts as DOWN.
        val intangle = angle.toInt()

        val distance = sqrt(
            (event.y - centerY) * (event.y - centerY) + (event.x - centerX) * (event.x - centerX),
        )

        when {
            // The ENTER test comes first, so a tap near the centre sends ENTER whatever its angle.
            distance <= centerRadius -> {
                clickListener?.let { (it as ControlKeyListener).controller.sendKey("KEYCODE_ENTER") }
            }

            intangle in 45..134 -> {
                clickListener?.let { (it as ControlKeyListener).controller.sendKey("KEYCODE_DPAD_DOWN") }
            }

            else -> when {
                intangle in 135..224 -> {
                    clickListener?.let { (it as ControlKeyListener).controller.sendKey("KEYCODE_DPAD_LEFT") }
                }

                intangle in 225..314 -> {
                    clickListener?.let { (it as ControlKeyListener).controller.sendKey("KEYCODE_DPAD_UP") }
                }

                else -> {
                    clickListener?.let { (it as ControlKeyListener).controller.sendKey("KEYCODE_DPAD_RIGHT") }
                }
            }
        }
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = (w / 2.toFloat())
        centerY = (h / 2.toFloat())
    }

    fun setOnClickButton(buttonControlListener: ButtonControlListener) {
        this.clickListener = buttonControlListener
    }

    fun setRadiusCenterControl(radius: Int) {
        this.centerRadius = radius
    }
}
