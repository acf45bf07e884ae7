/*
 * Acts as a no-argument function: kind 0 sends the activity back, and any other kind loads its
 * banner.
 */
package app.tutorial

import com.zalvevel.remotecontrol.universalcontrol.feature.htu.HowToUseActivity

class HowToUseCallback(val activity: HowToUseActivity, val kind: Int) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                activity.navigateBack()
            }

            else -> {
                activity.loadBanner()
            }
        }
    }
}
