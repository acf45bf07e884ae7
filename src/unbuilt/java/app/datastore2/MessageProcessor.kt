/*
 * Handles one store message. An UpdateRequest goes to processUpdate. An UpdateMsg calls read()
 * only when the state is Unset, or is an ItemTouchCallback identical to the message's lastState.
 * An ActivityActionCallback state does nothing, and a PhotoActivityCallback state fails with
 * IllegalStateException.
 */
package app.datastore2

internal suspend fun <T : Any> DataStoreImpl<T>.processMessage(msg: Message2) {
    when (msg) {
        is UpdateMsg -> {
            val current = this.state.getValue() as StoreState
            when {
                (current is ActivityActionCallback) -> {
                    // nothing to do in this state
                }
                (current is ItemTouchCallback) -> {
                    if (current === msg.lastState) {
                        read()
                    }
                }
                (current == Unset) -> {
                    read()
                }
                (current is PhotoActivityCallback) -> error("Can't read in final state.")
            }
        }
        is UpdateRequest -> {
            processUpdate(msg)
        }
    }
}
