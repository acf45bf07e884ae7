/*
 * Acts as a no-argument callback. For action type 0 or 1 it calls MainActivity.refreshBanner on
 * the held activity and returns Unit. Any other type returns a new MainScreen.
 * MainStartupCoroutine passes type 1 as the banner callback.
 */
package app.mainflow

import com.zalvevel.remotecontrol.universalcontrol.feature.main.MainActivity
import screen.MainScreen

class MainActionLambda(private val activity: MainActivity, private val actionType: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (actionType) {
                0 -> {
                    when (actionType) {
                        0 -> MainActivity.refreshBanner(activity)
                        else -> MainActivity.refreshBanner(activity)
                    }
                    Unit
                }
                1 -> {
                    when (actionType) {
                        0 -> MainActivity.refreshBanner(activity)
                        else -> MainActivity.refreshBanner(activity)
                    }
                    Unit
                }
                else -> {
                    // Only this branch returns a real object; types 0 and 1 return Unit.
                    MainScreen(activity)
                }
            }
    }
}
