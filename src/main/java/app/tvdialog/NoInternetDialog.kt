/*
 * Tells the user there is no internet and offers a link to the system Wi-Fi settings, tied to the
 * BaseActivity that created it. Before it opens settings, it registers that activity's class in
 * AppOpenManager's disabledActivities. createBinding requires five views but keeps only the close
 * button and the settings link.
 */
package app.tvdialog

import android.content.Intent
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import app.ads2.AppOpenManager
import app.ui.BaseActivity
import app.ui.BaseBindingDialog
import com.bumptech.glide.d_2
import com.zalvevel.remotecontrol.universalcontrol.R
import ui.binding.NoInternetBinding

class NoInternetDialog(private val activity: BaseActivity<*>) : BaseBindingDialog<NoInternetBinding>(activity, false) {

    override fun initViews() {
        d_2.setOnSafeClickListener(binding.ivClose) {
            dismiss()
        }

        d_2.setOnSafeClickListener(binding.tvGoToSetting) {
            // Keep the app-open ad from showing when returning from the settings screen
            val appOpenManager = AppOpenManager.getInstance()
            // The class is added rather than the instance, so the entry covers every instance of
            // that activity class.
            val activityClass = activity.javaClass
            Log.d("AppOpenManager", "disableAppResumeWithActivity: " + activityClass.name)
            appOpenManager.disabledActivities.add(activityClass)

            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            // If no app handles the Wi-Fi settings intent, nothing starts, yet the class stays
            // registered and the dialog stays open; this click never dismisses it.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): NoInternetBinding {
        val view = inflater.inflate(R.layout.dialog_no_internet, null, false)
        // id tracks the view being checked, so the thrown message names whichever of the five
        // required IDs was absent first.
        var id = R.id.img_no_internet
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
            id = R.id.iv_close
            val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
            if (ivClose != null) {
                id = R.id.tv_desc_no_internet
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    id = R.id.tv_go_to_setting
                    val tvGoToSetting = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvGoToSetting != null) {
                        id = R.id.tv_title_no_internet
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            return NoInternetBinding(view as LinearLayout, ivClose, tvGoToSetting)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
