package coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * User-defined context element that sets human-readable name for the current coroutine.
 *
 * @param name the user-defined name of the coroutine.
 */
public data class CoroutineName(
    /**
     * User-defined coroutine name.
     */
    val name: String
) : AbstractCoroutineContextElement(CoroutineName) {
    /**
     * Key for [CoroutineName] instance in the coroutine context.
     */
    public companion object Key : CoroutineContext.Key<CoroutineName>

    /**
     * This prints only the name, so CoroutineName("io") shows "CoroutineName(io)" rather than the
     * data-class form "CoroutineName(name=io)".
     */
    override fun toString(): String = "CoroutineName($name)"
}
