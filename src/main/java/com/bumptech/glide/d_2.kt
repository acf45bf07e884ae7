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
    fun l0(view: View, action: (View) -> Any?) {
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
    fun T(context: Context, event: String, params: String?, value: String) {
        Log.i("AppEvent", "$event ${params ?: ""} $value".trim())
    }

    /** Logs an analytics event that has no parameters. */
    @JvmStatic
    fun U(context: Context, event: String) = T(context, event, null, "")

    /** Logs that an onboarding page was shown. */
    @JvmStatic
    fun V(position: Int, context: Context) = U(context, "onboarding${position + 1}_view")

    @JvmStatic
    fun r0(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun M(view: View) {
        view.visibility = View.GONE
    }

    /** Fails at once when [value] is null. */
    @JvmStatic
    fun P(value: Any?) {
        requireNotNull(value)
    }

    /** Index of the last item, -1 when the list is empty. */
    @JvmStatic
    fun B(list: List<*>): Int = list.size - 1
}
