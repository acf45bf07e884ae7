/*
 * Boolean callback that accepts any value and does nothing with it.
 */
package app.cast.home

internal object BooleanIgnoringCallback : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) = Unit
}
