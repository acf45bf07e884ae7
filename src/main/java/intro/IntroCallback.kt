package intro

import com.zalvevel.remotecontrol.universalcontrol.feature.intro.IntroActivity

/**
 * What the intro does once the rate dialog it showed is done with: kind 0 leaves the intro for the next screen.
 */
class IntroCallback(private val activity: IntroActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        IntroActivity.goNext(activity)
    }
}
