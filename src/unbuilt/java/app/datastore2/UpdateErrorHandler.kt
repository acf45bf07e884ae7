/*
 * Hands an UpdateRequest's ack, through b0, the given cause or, when it is null, a new
 * CancellationException. Other message types are ignored.
 */
package app.datastore2

import java.util.concurrent.CancellationException

object UpdateErrorHandler : (Message2, Throwable?) -> Unit {
    override fun invoke(p1: Message2, p2: Throwable?): Unit {
        if (p1 is UpdateRequest) {
            val t = p2 ?: CancellationException("DataStore scope was cancelled before updateData could complete")
            (p1.ack as ci.o_2).b0(t)
        }
    }
}
