package languagestart

import android.content.Context
import app.ui.BaseActivity
import app.util.AppUtils
import com.zalvevel.remotecontrol.universalcontrol.feature.intro.IntroActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.language_start.LanguageStartActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.language_start.LanguageStartActivityAB200624
import model.LanguageModel

/**
 * The first-run language screens' actions: kind 0 takes the tapped language (the A/B screen's done button
 * becomes usable), kind 1 (done) saves the selected one under "KEY_LANGUAGE" and moves on, to the intro pages or
 * to the A/B screen's next screen.
 */
class LanguageStartCallback(private val activity: BaseActivity<*>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        val ab = activity as? LanguageStartActivityAB200624
        when (kind) {
            0 -> {
                val code = (p as LanguageModel).code
                if (ab == null) {
                    (activity as LanguageStartActivity).selectedLanguage = code
                } else {
                    ab.selectedLanguage = code
                    ab.binding.ivDone.alpha = 1.0f
                    ab.binding.ivDone.isEnabled = true
                }
            }
            else -> {
                val language = ab?.selectedLanguage ?: (activity as LanguageStartActivity).selectedLanguage
                activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("KEY_LANGUAGE", language).apply()
                AppUtils.openActivity(activity, ab?.nextActivity() ?: IntroActivity::class.java)
                activity.finish()
            }
        }
    }
}
