/*
 * Base class for coroutine dispatchers, registered in a context under the ContinuationInterceptor
 * key. Subclasses supply dispatch to run blocks. get and minusKey use polymorphic key lookup, so a
 * subtype key can also find or remove the dispatcher.
 */
package coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

abstract class Dispatcher : ContinuationInterceptor, AbstractCoroutineContextElement(ContinuationInterceptor) {
    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    @OptIn(ExperimentalStdlibApi::class)
    final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        getPolymorphicElement(key)

    /**
     * This returns false only for UnconfinedDispatcher and true for every other subclass unless it
     * is overridden.
     */
    open fun isNotSentinel(): Boolean = this !is UnconfinedDispatcher

    @OptIn(ExperimentalStdlibApi::class)
    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        minusPolymorphicKey(key)

    /**
     * The text joins the runtime class's simple name and the object's hex address.
     */
    override fun toString(): String = "${this::class.java.simpleName}@${DebugStrings.hexAddress(this)}"

    companion object {
        val dispatcherKey = DispatcherKey(0)
    }
}
