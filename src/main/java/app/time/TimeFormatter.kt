package app.time

import app.progress.MediaProgress
import java.util.Locale

/**
 * Media times as the cast screens show them: "03:05", or "1:02:03" from an hour on.
 */
object TimeFormatter {
    @JvmStatic
    fun format(ms: Long): String {
        val seconds = ms / 1000
        return if (seconds >= 3600) String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        else String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    /** "position / duration", e.g. "00:15 / 03:20". */
    @JvmStatic
    fun format(progress: MediaProgress): String = format(progress.position) + " / " + format(progress.duration)
}
