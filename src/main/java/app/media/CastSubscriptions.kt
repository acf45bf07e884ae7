package app.media

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.connectsdk.service.capability.MediaControl
import java.util.concurrent.Executors

/**
 * Follows the media a TV plays: a second after each call the position is asked for and handed to
 * the callback, then the play state, and the loop goes on until the TV reports it finished.
 * Callbacks run on the main thread. Also runs the remote controllers' network work off the main thread.
 */
object CastSubscriptions {
    private const val POLL_INTERVAL_MS = 1000L
    private val handler = Handler(Looper.getMainLooper())
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "remote").apply { isDaemon = true } }

    @JvmStatic
    fun subscribe(mediaControl: MediaControl, callback: Function1<*, *>) {
        handler.postDelayed({ mediaControl.getPosition(PositionCallbackAdapter(mediaControl, callback)) }, POLL_INTERVAL_MS)
    }

    /** Asks the TV once for the duration; the callback gets it, 0 when the TV gives none. */
    @JvmStatic
    fun fetchDuration(mediaControl: MediaControl, callback: Function1<*, *>) {
        mediaControl.getDuration(DurationCallbackAdapter(callback))
    }

    /** Runs [task] on the background thread, after the tasks given before it; a failure is logged. */
    @JvmStatic
    fun <T> execute(task: () -> T, @Suppress("UNUSED_PARAMETER") unused: Any?) {
        executor.execute {
            try {
                task()
            } catch (e: Exception) {
                Log.e("CastSubscriptions", "execute: ", e)
            }
        }
    }
}
