/*
 * A Throwable callback that drops the error without logging or rethrowing it.
 */
package app.bridge2

object ThrowableIgnorer : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // Ignore
    }
}
