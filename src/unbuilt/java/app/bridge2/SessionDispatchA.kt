/*
 * Forwards each Result it receives, together with the bound receiver, to the static c3_2.a.
 */
package app.bridge2

import com.ironsource.c3_2

internal class SessionDispatchA(private val receiver: c3_2) : (Result<Any?>) -> Unit {
    override fun invoke(p1: Result<Any?>) {
        c3_2.a(receiver, p1)
    }
}
