/*
 * Wraps a view's existing click listener so that a click first runs the original handler and then,
 * if both views are still alive, builds and submits a click event. The host and root views are
 * held weakly, so the wrapper does not keep them in memory. logClickEvent gathers the button text,
 * a path ID from PredictionHistoryManager and a JSON description of the root and host views, then
 * hands an EventSendTask to k1_2.M. Every stage is wrapped, so failures go to CrashReporter or are
 * dropped instead of propagating out of the click.
 */
package app.suggested

import android.view.View
import app.ads2.EventSendTask
import com.facebook.c0_2
import com.facebook.internal.k1_2
import app.views.ViewHelper
import java.lang.ref.WeakReference
import java.util.Locale
import org.json.JSONObject
import app.crash.CrashReporter

class AutoLoggingOnClickListener(
    hostView: View,
    rootView: View,
    viewPathRoot: String
) : View.OnClickListener {

    val onClickListener: View.OnClickListener?
    val hostView: WeakReference<View>
    val rootView: WeakReference<View>

    /**
     * The name is lowercased before "activity" is removed, so "MainActivity" becomes "main".
     */
    val activityName: String =
        viewPathRoot.lowercase(Locale.getDefault()).replace("activity", "")

    /**
     * Keeps the host view's existing [android.view.View.OnClickListener] so that its
     * [onClick] method still runs and the original behavior is not disturbed.
     */
    init {
        onClickListener = ViewHelper.getExistingOnClickListener(hostView)
        this.hostView = WeakReference(hostView)
        this.rootView = WeakReference(rootView)
    }

    override fun onClick(view: View) {
        // When CrashReporter marks this object disabled, the click returns before even the wrapped
        // listener runs.
        if (CrashReporter.isDisabled(this)) {
            return
        }

        try {
            // If the wrapped listener throws, logging is skipped and the throwable goes to
            // CrashReporter.
            onClickListener?.onClick(view)
            logClickEvent()
        } catch (e: Throwable) {
            CrashReporter.handleThrowable(this, e)
        }
    }

    private fun logClickEvent() {
        if (CrashReporter.isDisabled(this)) {
            return
        }

        try {
            val hostView = hostView.get()
            val rootView = rootView.get()
            // Either view may already have been collected, and in that case nothing is logged.
            if (hostView == null || rootView == null) {
                return
            }

            try {
                val buttonText = ActivityActionCallback.getTextOfView(hostView)
                // A null path ID means no event is logged for this click.
                val pathID = PredictionHistoryManager.queryEvent(hostView, buttonText) ?: return

                if (c0_2.c(pathID, buttonText)) {
                    return
                }

                val parameters = JSONObject()
                parameters.put("view", ActivityActionCallback.getDictionaryOfView(rootView, hostView))
                parameters.put("screenname", activityName)

                if (CrashReporter.isDisabled(this)) {
                    return
                }

                try {
                    k1_2.M(EventSendTask(parameters, buttonText, this, pathID, 7))
                } catch (e: Throwable) {
                    CrashReporter.handleThrowable(this, e)
                    return
                }
            } catch (e: Exception) {
            }
        } catch (e: Throwable) {
            CrashReporter.handleThrowable(this, e)
        }
    }

    companion object {
        val attachedViews = HashSet<Any?>()
    }
}
