/*
 * Wraps a lambda as a LiveData Observer that passes each change to it; equality and hashing use
 * only the callback and ignore kind.
 */
package app.remoteconfig

import androidx.lifecycle.Observer

class ObserverWrapper (val kind: Int, val callback: (Any?) -> Any?): Observer <Any?> {
	override fun onChanged(t: Any?) {
		callback.invoke(t)
	}
	
	override fun equals(other: Any?): Boolean {
		if (other !is ObserverWrapper) {
			return false
		}
		
		return callback == other.callback
	}
	
	override fun hashCode(): Int {
		return callback.hashCode()
	}
}
