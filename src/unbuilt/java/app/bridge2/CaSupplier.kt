/*
 * Supplies a new ca_2, constructed with a null argument, on every call.
 */
package app.bridge2

import com.ironsource.ca_2

object CaSupplier : () -> ca_2 {
    override fun invoke(): ca_2 = ca_2(null)
}
