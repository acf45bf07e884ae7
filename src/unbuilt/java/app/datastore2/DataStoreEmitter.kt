/*
 * Routes each flow emission by kind: kind 0 rethrows the error held by ItemTouchCallback or
 * ErrorState values and forwards only ActivityActionCallback payloads to the target collector. Any
 * other kind writes the value into the StateHolder's latest slot.
 */
package app.datastore2

import holder.HeldState
import holder.StateHolder
import kotlinx.coroutines.flow.FlowCollector

// Kind 0 unwraps data store states into the target collector; any other kind stores the value in the holder.
class DataStoreEmitter(val target: Any, val kind: Int) : FlowCollector<Any?> {
    /**
     * The casts are checked only when emit runs, so a target or value of the wrong type fails
     * there with ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            when (value) {
                is ItemTouchCallback -> throw value.error
                is ErrorState -> throw value.error
                is ActivityActionCallback -> (target as FlowCollector<Any?>).emit(value.value)
                // Every value of an unlisted type ends here; only an UnknownState reaches the else
                // branch.
                !is UnknownState -> throw androidx.fragment.app.w_2()
                else -> {
                    throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                            .toString()
                    )
                }
            }
        } else {
            (target as StateHolder).latest.set(value as HeldState)
        }
    }
}
