package app.media

import android.os.Handler
import android.os.Looper
import com.connectsdk.service.capability.MediaControl

/**
 * Follows the media a TV plays: a second after each call the position is asked for and handed to
 * the callback, then the play state, and the loop goes on until the TV reports it finished.
 * Callbacks run on the main thread.
 */
object CastSubscriptions {
    private const val POLL_INTERVAL_MS = 1000L
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun subscribe(mediaControl: MediaControl, callback: Function1<*, *>) {
        handler.postDelayed({ mediaControl.getPosition(PositionCallbackAdapter(mediaControl, callback)) }, POLL_INTERVAL_MS)
    }

    /** Asks the TV once for the duration; the callback gets it, 0 when the TV gives none. */
    @JvmStatic
    fun fetchDuration(mediaControl: MediaControl, callback: Function1<*, *>) {
        mediaControl.getDuration(DurationCallbackAdapter(callback))
    }
}
