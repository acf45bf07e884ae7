package app.datastore2

/**
 * Out of the build: kinds 0, 2 and the others of the built CallbackHandler
 * (src/main/java/app/datastore2/CallbackHandler.kt), kotlinx.coroutines' channel and undelivered-element handlers:
 * they need its internals under obfuscated names that are not in the tree (ei.*, e2.g_2, mh.l_2, hd.d_2,
 * com.bumptech.glide.c_2.n, and a queue holder com.google.firebase.messaging.t_2 with a field c, a name the
 * ad wrapper's native-ad settings stand-in holds). They stand as in the first commit, but kind 2 hands the element
 * to the undelivered-element handler.
 *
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
                    (undeliveredHandler as (Any?) -> Any?).invoke(first)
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
            2 -> invoke(p as Throwable?)
            else -> invoke(p as Throwable?)
        }
    }
}
