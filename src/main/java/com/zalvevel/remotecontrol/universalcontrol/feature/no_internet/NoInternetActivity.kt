/*
 * Shows a no-internet screen whose only action is a go-to-settings text wired to a click listener
 * built with code 4. inflateBinding checks that four views exist but keeps only the root and that
 * text. Back presses are ignored, so the screen can only be left through that listener or code
 * outside this class.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.no_internet

import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import a1.NoInternetClickListener

import ce.ActivityNoInternetBinding

import coroutines.ViewBindingUtils
import com.bumptech.glide.d_2
import com.zalvevel.remotecontrol.universalcontrol.R

import ue.BaseActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.main.MainActivity

class NoInternetActivity:BaseActivity<ActivityNoInternetBinding>() {
    // Inflates the layout and fails if a required view is missing
    override fun inflateBinding(): ActivityNoInternetBinding {
        val view = layoutInflater.inflate(R.layout.activity_no_internet, null, false)
        // Views are checked in order: image, description, settings text, title; the first one
        // missing is named in the exception.
        var missingId = R.id.img_no_internet
        if ((ViewBindingUtils.findChildViewById(R.id.img_no_internet, view) as AppCompatImageView?) != null) {
            missingId = R.id.tv_desc_no_internet
            if ((ViewBindingUtils.findChildViewById(R.id.tv_desc_no_internet, view) as TextView?) != null) {
                missingId = R.id.tv_go_to_setting
                val tvGoToSetting = ViewBindingUtils.findChildViewById(R.id.tv_go_to_setting, view) as TextView?
                if (tvGoToSetting != null) {
                    missingId = R.id.tv_title_no_internet
                    if ((ViewBindingUtils.findChildViewById(R.id.tv_title_no_internet, view) as TextView?) != null) {
                        // Only tvGoToSetting is kept; the root must be a LinearLayout or the cast
                        // throws ClassCastException.
                        return ActivityNoInternetBinding(view as LinearLayout, tvGoToSetting)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        // binding must already be built by inflateBinding, because this reads tvGoToSetting from
        // it.
        d_2.setOnSafeClickListener(binding.tvGoToSetting, NoInternetClickListener(this, 4))
    }

    override fun nextActivity(): Class<*> {
        return MainActivity::class.java

    }

    override fun onBackAction() {
        // Back press is ignored on this screen
    }


}
