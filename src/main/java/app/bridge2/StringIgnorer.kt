/*
 * A String callback that discards its argument, for use where a no-op handler is required.
 */
package app.bridge2

object StringIgnorer : (String) -> Unit {
    override fun invoke(it: String) {
        // Ignore
    }
}
