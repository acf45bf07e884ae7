package com.bumptech.glide

import android.content.Context
import android.os.SystemClock
import android.util.Log
import android.view.View

/**
 * The app's own view and event helpers, kept under the name the shipped build gave them.
 */
object d_2 {
    /** Clicks on one view that follow the last accepted one within this many milliseconds are dropped. */
    private const val SAFE_CLICK_INTERVAL = 600L

    /** Sets a click action that ignores a second tap on the same view before [SAFE_CLICK_INTERVAL] has passed. */
    @JvmStatic
    fun setOnSafeClickListener(view: View, action: (View) -> Any?) {
        var lastClick = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (lastClick == 0L || now - lastClick >= SAFE_CLICK_INTERVAL) {
                lastClick = now
                action(it)
            }
        }
    }

    /** Logs an analytics event with its parameters. */
    @JvmStatic
    fun logEvent(context: Context, event: String, params: String?, value: String) {
        Log.i("AppEvent", "$event ${params ?: ""} $value".trim())
    }

    /** Logs an analytics event that has no parameters. */
    @JvmStatic
    fun logEvent(context: Context, event: String) = logEvent(context, event, null, "")

    /** Logs that an onboarding page was shown. */
    @JvmStatic
    fun logOnboardingView(position: Int, context: Context) = logEvent(context, "onboarding${position + 1}_view")

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Fails at once when [value] is null. */
    @JvmStatic
    fun requireValue(value: Any?) {
        requireNotNull(value)
    }

    /** Index of the last item, -1 when the list is empty. */
    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.size - 1
}
