package kf

import android.app.Activity
import app.util.AppUtils
import com.zalvevel.remotecontrol.universalcontrol.feature.htu.HowToUseActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.language_start.LanguageStartActivity
import z3.AdCallback2

/**
 * The step that follows an interstitial, whether it was shown or not: kind 0 opens the how-to-use screen from
 * the home screen; kind 2 leaves the splash for the first-run language screen.
 */
class ControlClickListener(private val activity: Activity, private val kind: Int) : AdCallback2() {
    override fun onNextAction() {
        when (kind) {
            0 -> AppUtils.openActivity(activity, HowToUseActivity::class.java)
            else -> {
                AppUtils.openActivity(activity, LanguageStartActivity::class.java)
                activity.finishAffinity()
            }
        }
    }
}
