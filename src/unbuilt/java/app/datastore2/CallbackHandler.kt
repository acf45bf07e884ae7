package app.datastore2

import ui.binding.CastPlayerBinding as PlayerBinding
import com.connectsdk.service.capability.MediaControl
import media.MediaHelper
import player.DurationCallback
import util.TimeFormatter

/**
 * Behaviour depends on kind. 0 drains a queue on failure, 1 updates the time label, 2 handles an
 * undelivered element, and any other kind runs a callback and passes a non-null result to
 * hd.d_2.R.
 */
class CallbackHandler(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : (Any?) -> Unit {

    fun invoke(e: Throwable?) {
        when (kind) {
            0 -> {
                (first as (Throwable?) -> Any?).invoke(e)
                val holder = second as com.google.firebase.messaging.t_2
                (holder.c as ei.f_2).o(e)
                // hand every element still queued to the callback together with the cause
                do {
                    var raw = (holder.c as ei.f_2).n()
                    // An ei.h_2 result counts as empty, so the loop stops on it just as it does on
                    // null.
                    if (raw is ei.h_2) raw = null
                    val element = raw ?: break
                    (third as (Any?, Throwable?) -> Any?).invoke(element, e)
                } while (true)
            }
            2 -> {
                if (first !== ei.d_2.l) {
                    val undeliveredHandler = (second as ei.b_2).b
                    e2.g_2.r(third)
                    throw NullPointerException()
                }
            }
            else -> {
                val callback = first as (Any?) -> Any?
                val originalContext = third as mh.l_2
                val result = com.bumptech.glide.c_2.n(callback, second, null)
                if (result != null) hd.d_2.R(originalContext, result)
            }
        }
    }

    override fun invoke(p: Any?) {
        when (kind) {
            0 -> invoke(p as Throwable?)
            1 -> {
                val position = (p as Number).toLong()
                val durationRef = first as kotlin.jvm.internal.x_2
                val duration = durationRef.a
                val binding = third
                // A zero duration is treated as unknown. It is fetched first and DurationCallback
                // is given this position, rather than formatting against 0.
                if (duration == 0L) {
                    MediaHelper.fetchDuration(second as MediaControl, DurationCallback(durationRef, binding as PlayerBinding, position))
                } else {
                    (binding as PlayerBinding).descText.setText(TimeFormatter.format(xh.i_2(position, duration)))
                }
            }
            2 -> invoke(p as Throwable?)
            else -> invoke(p as Throwable?)
        }
    }
}
