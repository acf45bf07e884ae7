/*
 * Returns a new lc_2 from its no-argument constructor on every invocation.
 */
package app.bridge2

import com.ironsource.lc_2

object LcSupplier : () -> lc_2 {
    override fun invoke(): lc_2 = lc_2()
}
