/*
 * A callable that builds a new lc_2 on every invocation, with one provider shared through
 * instance.
 */
package app.managers

import com.ironsource.lc_2

class DefaultSettingsProvider : () -> lc_2 {
	override fun invoke(): lc_2 {
		return lc_2()
	}
	
	companion object {
		val instance = DefaultSettingsProvider()
	}
}
