/*
 * Returns a new j8_2 from its no-argument constructor on every invocation.
 */
package app.bridge2

import com.ironsource.j8_2

object J8Supplier : () -> j8_2 {
    override fun invoke(): j8_2 = j8_2()
}
