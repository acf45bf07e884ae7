/*
 * Supplies saved state to a state registry in one of two modes. Kind 0 forwards saveState to the
 * owner's delegate, and kind 1 registers itself under "androidx.savedstate.Restarter" and saves
 * its set of class names.
 */
package app.dispatch2

import android.os.Bundle
import state.StateProvider
import state.StateRegistry

import java.util.ArrayList
import java.util.LinkedHashSet

class SavedClassesProvider : StateProvider {
    val state: Any
    val kind: Int
    constructor(owner: DelegateOwner) {
        kind = 0; state = owner
    }

    constructor(registry: StateRegistry) {
        // A LinkedHashSet keeps insertion order and collapses duplicates, so the saved list holds
        // each class once, in the order it was added.
        kind = 1; state = LinkedHashSet<String>()
        registry.registerProvider("androidx.savedstate.Restarter", this)
    }

    override fun saveState(): Bundle {
        val bundle = Bundle()
        when (kind) {
            0 -> return (state as DelegateOwner).delegate.saveState()

            else -> {
                bundle.putStringArrayList("classes_to_restore", ArrayList(state as Set<String>))
            }
        }
        return bundle
    }
}
