package app.datastore2

import ui.binding.CastPlayerBinding as PlayerBinding
import com.connectsdk.service.capability.MediaControl
import app.media.CastSubscriptions as MediaHelper
import app.cast.SeekPositionListener
import app.progress.MediaProgress
import app.time.TimeFormatter

/**
 * Behaviour depends on kind. 1 updates the time label. (Kinds 0, 2 and the others, coroutine
 * library internals, stand out of the build under src/unbuilt/java.)
 */
class CallbackHandler(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p: Any?) {
        when (kind) {
            1 -> {
                val position = (p as Number).toLong()
                val durationRef = first as kotlin.jvm.internal.Ref.LongRef
                val duration = durationRef.element
                val binding = third
                // A zero duration is treated as unknown. It is fetched first and SeekPositionListener
                // is given this position, rather than formatting against 0.
                if (duration == 0L) {
                    MediaHelper.fetchDuration(second as MediaControl, SeekPositionListener(durationRef, binding as PlayerBinding, position))
                } else {
                    (binding as PlayerBinding).descText.setText(TimeFormatter.format(MediaProgress(position, duration)))
                }
            }
        }
    }
}
