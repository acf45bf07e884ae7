package languages

import android.view.View
import app.ads.AdHelper
import app.datastore2.DataStoreTask
import com.zalvevel.remotecontrol.universalcontrol.feature.language.LanguageActivity
import model.LanguageModel
import ui.binding.ListBinding

/**
 * The settings language screen's actions: kind 0 takes the tapped language and shows the check button, kind 1
 * (back) leaves through the back interstitial, kind 2 (check) saves the language and reopens the home screen.
 */
class LanguageCallback(private val activity: LanguageActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                activity.selectedLanguage = (p as LanguageModel).code
                (activity.binding as ListBinding).ivCheck.visibility = View.VISIBLE
            }
            1 -> AdHelper.showInterstitialAd(activity) { DataStoreTask(activity, 8).invoke() }
            else -> activity.saveLanguageAndOpenMain()
        }
    }
}
