/*
 * Holds the suspended state of a delay call. invokeSuspend stores the resumed value, sets the sign
 * bit of label to mark a resumption, and re-enters DelaySupport.suspendDelay with this same frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import delays.DelaySupport
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class DelayContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null

    var label: Int = 0
    var state: Ref.ObjectRef<Any?>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Integer.MIN_VALUE
        return DelaySupport.suspendDelay(0L, null, this)
    }
}
