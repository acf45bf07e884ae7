package app.media

import android.util.Log
import java.util.concurrent.Executors

/** Runs the remote controllers' network work off the main thread. */
object CastSubscriptions {
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "remote").apply { isDaemon = true } }

    /** Runs [task] on the background thread, after the tasks given before it; a failure is logged. */
    @JvmStatic
    fun execute(task: () -> Unit, @Suppress("UNUSED_PARAMETER") unused: Any?) {
        executor.execute {
            try {
                task()
            } catch (e: Exception) {
                Log.e("CastSubscriptions", "execute: ", e)
            }
        }
    }
}
