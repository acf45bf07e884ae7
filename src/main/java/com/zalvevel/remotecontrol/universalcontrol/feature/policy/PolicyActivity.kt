/*
 * Shows the privacy policy in a WebView with a back button. Each resume adds this class to the
 * app-open manager's disabled set. initViews preloads a back interstitial, wires the back button
 * and loads the policy page with JavaScript on. createBinding fails fast with the resource name of
 * the first layout view it cannot find.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.policy

import android.util.Log
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AdHelper
import app.ads2.AppOpenManager
import app.ui.BaseActivity
import app.ui.BaseViewModel
import app.datastore2.ViewActionHandler
import com.bumptech.glide.d_2
import coroutines.ViewBindingUtils
import com.zalvevel.remotecontrol.universalcontrol.R
import databinding.ActivityPolicyBinding

class PolicyActivity : BaseActivity<ActivityPolicyBinding>() {
    override fun getViewModelClass() = BaseViewModel::class.java

    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().apply {
            Log.d("AppOpenManager", "disableAppResumeWithActivity: ${PolicyActivity::class.java.name}")
            // Added on every resume rather than once in initViews, so the class is in the set
            // again each time the screen returns to the front.
            disabledAppResumeClasses.add(PolicyActivity::class.java)
        }
    }

    override fun initViews() {
        AdHelper.loadBackInterstitial(this)

        with(binding) {
            d_2.setOnSafeClickListener(ivBack, ViewActionHandler(this@PolicyActivity, 4))
            // Set before loadUrl so that scripts on the page can run from its first load.
            viewPolicy.settings.javaScriptEnabled = true
            viewPolicy.loadUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Privacy-Policy.html?alt=media&token=YOUR_TOKEN")
        }
    }

    override fun createBinding(): ActivityPolicyBinding {
        val view = layoutInflater.inflate(R.layout.activity_policy, null, false)
        // Views are checked in the order iv_back, tv_header, view_policy. tv_header must exist but
        // is not passed to the binding.
        var id = R.id.iv_back
        val ivBack = ViewBindingUtils.findChildViewById(R.id.iv_back, view) as ImageView?
        if (ivBack != null) {
            id = R.id.tv_header
            if ((ViewBindingUtils.findChildViewById(R.id.tv_header, view) as TextView?) != null) {
                id = R.id.view_policy
                val viewPolicy = ViewBindingUtils.findChildViewById(R.id.view_policy, view) as WebView?
                if (viewPolicy != null) {
                    return ActivityPolicyBinding(view as ConstraintLayout, ivBack, viewPolicy)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
