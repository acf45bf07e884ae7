/*
 * Feeds queued values to the suspend function in holder.b, one per pass, until decrementing the
 * counter in holder.d reaches zero. An inactive job found through holder.a stops the loop by
 * throwing.
 */
package app.datastore2

import java.util.concurrent.atomic.AtomicInteger

internal suspend fun collectValues(holder: com.google.firebase.messaging.t_2) {
    // A counter of zero or less fails with IllegalStateException; with a counter of 3, three
    // values are consumed.
    check((holder.d as AtomicInteger).get() > 0)
    // consume queued messages until none remain
    do {
        val job = (holder.a as ci.a0_2).q().get(ci.b1_2.a) as ci.c1_2?
        if (job != null && !job.isActive) {
            throw job.d()
        }
        val fn = holder.b as suspend (Any?) -> Any?
        val queue: ei.r_2 = holder.c as ei.f_2
        val value = queue.s()
        fn(value)
    } while ((holder.d as AtomicInteger).decrementAndGet() != 0)
}
