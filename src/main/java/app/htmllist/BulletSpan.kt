/*
 * Draws a list marker in the leading margin of a text span. The bullet string is painted once, on
 * the line where the span starts, at x = indent × 50 pixels, while every line of the span reserves
 * a fixed 50-pixel margin.
 */
package app.htmllist

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class BulletSpan(val indent: Int, val bullet: String) : LeadingMarginSpan {

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout
    ) {
        val spanStart = (text as Spanned).getSpanStart(this)
        // Wrapped lines after the first start past spanStart, so they get the margin but no
        // marker.
        if (spanStart == start) {
            canvas.drawText(
                bullet,
                (indent * STANDARD_GAP_WIDTH_PIXELS).toFloat(),
                baseline.toFloat(),
                paint
            )
        }
    }

    /**
     * The margin ignores indent: with indent 2 the marker is drawn at x 100 while the margin stays
     * 50.
     */
    override fun getLeadingMargin(first: Boolean): Int = STANDARD_GAP_WIDTH_PIXELS
}

const val STANDARD_GAP_WIDTH_PIXELS = 50
