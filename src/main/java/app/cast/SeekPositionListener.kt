/*
 * Stores the received number as the shared duration, then shows the fixed position and that
 * duration, formatted, in descText; null or non-numeric input throws.
 */
package app.cast

import app.progress.MediaProgress
import app.time.TimeFormatter
import kotlin.jvm.internal.Ref
import ui.binding.CastPlayerBinding

class SeekPositionListener(
    private val duration: Ref.LongRef,
    private val binding: CastPlayerBinding,
    private val position: Long
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        duration.element = (p1 as Number).toLong()
        binding.descText.setText(TimeFormatter.format(MediaProgress(position, duration.element)))
    }
}
