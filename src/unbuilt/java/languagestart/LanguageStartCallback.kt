package languagestart

import android.content.Context
import app.util.AppUtils
import com.zalvevel.remotecontrol.universalcontrol.feature.intro.IntroActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.language_start.LanguageStartActivity
import model.LanguageModel

/**
 * The first-run language screen's actions: kind 0 takes the tapped language, kind 1 (done) saves the selected
 * one under "KEY_LANGUAGE" and moves on to the intro pages.
 */
class LanguageStartCallback(private val activity: LanguageStartActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> activity.selectedLanguage = (p as LanguageModel).code
            else -> {
                activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                    .putString("KEY_LANGUAGE", activity.selectedLanguage).apply()
                AppUtils.openActivity(activity, IntroActivity::class.java)
                activity.finish()
            }
        }
    }
}
