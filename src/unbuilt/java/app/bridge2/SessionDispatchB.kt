package app.bridge2

import com.ironsource.c3_2

/**
 * Forwards a result to [c3_2.b] for the bound receiver.
 */
class SessionDispatchB(private val receiver: c3_2) : (Result<Any?>) -> Unit {
    /**
     * Hands the bound receiver and the unchanged result to c3_2.b.
     */
    override fun invoke(p1: Result<Any?>) {
        c3_2.b(receiver, p1)
    }
}
