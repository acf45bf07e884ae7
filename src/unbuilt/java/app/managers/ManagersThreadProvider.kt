/*
 * A callable that makes and starts a new v8_2 named "managersThread" on each call, then calls a()
 * before returning it.
 */
package app.managers

import com.ironsource.v8_2

class ManagersThreadProvider : () -> v8_2 {
	override fun invoke(): v8_2 {
		val thread = v8_2("managersThread")
		thread.start()
		thread.a()
		return thread
	}
	
	companion object {
		val instance = ManagersThreadProvider()
	}
}
