/*
 * Returns a new y3 from its no-argument constructor on every invocation.
 */
package app.bridge2

import com.ironsource.y3

object Y3Supplier : () -> y3 {
    override fun invoke(): y3 = y3()
}
