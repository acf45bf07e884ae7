/*
 * Handles taps on the settings rows, with the action chosen by the type code given at
 * construction: 0 opens LanguageActivity, 1 shows RatingDialog, 2 shares the app, and any other
 * value opens PolicyActivity. Types 0 and 2 and the fallback pass an event name to d_2.logEvent
 * first, and skip that step when the fragment has no context. The rating path logs nothing.
 * SettingsFragment.initViews wires codes 0 to 3 to the language, rate, share and privacy rows.
 */
package app.settings

import app.datastore2.DataStoreTask
import android.content.Intent
import android.util.Log
import android.view.View
import app.ads2.AppOpenManager
import app.tvdialog.RatingDialog
import com.bumptech.glide.d_2
import com.facebook.appevents.g_2
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.language.LanguageActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.policy.PolicyActivity

class SettingsClickListener(val fragment: SettingsFragment, val type: Int) : (View) -> Unit {
    override fun invoke(it: View) {
        when (type) {
            0 -> {
                fragment.context?.let { d_2.logEvent(it, "setting_language_click", null, "") }
                g_2.openActivity(
                    fragment,
                    LanguageActivity::class.java
                )
            }

            1 -> {
                // The dialog gets a DataStoreTask bound to this fragment with code 12 and is shown
                // through the child fragment manager.
                val ratedDialog = RatingDialog(DataStoreTask(fragment, 12))

                ratedDialog.show(
                    fragment.childFragmentManager,
                    "RatingDialog"
                )
            }

            2 -> {
                fragment.context?.let { d_2.logEvent(it, "setting_share_click", null, "") }
                val numList = SettingsFragment.defaultIndex
                // When the fragment has no activity, a share tap only sends its event.
                fragment.activity?.let { activity ->
                    val appOpenManager = AppOpenManager.getInstance()
                    val activityClass = activity.javaClass
                    Log.d("AppOpenManager", "disableAppResumeWithActivity: " + activityClass.name)
                    // The host activity's class is added to AppOpenManager's disabledAppOpenList
                    // before the chooser starts, once on every share tap.
                    appOpenManager.disabledAppOpenList.add(activityClass)
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name))
                    // The shared text is the app name, a space and a newline, followed by the
                    // store link.
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        fragment.getString(R.string.app_name) + " \n" + "https://play.google.com/store/apps/details?id=com.zalvevel.remotecontrol.universalcontrol"
                    )
                    fragment.startActivity(Intent.createChooser(intent, "Share to"))
                }
            }

            else -> {
                fragment.context?.let { d_2.logEvent(it, "setting_policy_click", null, "") }
                g_2.openActivity(
                    fragment,
                    PolicyActivity::class.java
                )
            }
        }
    }

}
