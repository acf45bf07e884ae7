/*
 * Shows a language picker and sets a done button's state from the saved language choice.
 * inflateBinding checks that five views exist, keeps four of them in the binding, and throws if
 * any is missing. setupViews then may start an auto-loading native ad in frAds, reads the stored
 * language code, and fills the adapter. A language whose code matches the stored one is moved to
 * the end and marked selected, and that match also decides whether the done button works. Back
 * press ends the activity and those below it instead of returning.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.language_start

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ce.ActivityLanguageStartBinding

import com.amazic.ads.service.AdmobApi
import coroutines.ViewBindingUtils
import com.bumptech.glide.d_2
import com.facebook.appevents.n_2
import com.google.firebase.messaging.t_2
import com.zalvevel.remotecontrol.universalcontrol.R

import g4.NativeAdLoader

import languages.LanguageAdapter
import languagestart.LanguageStartCallback as LanguageClickListener
import ue.BaseActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.main.MainActivity
import model.LanguageModel

@Suppress("DEPRECATION")
class LanguageStartActivityAB200624 : BaseActivity<ActivityLanguageStartBinding>() {

    // Inflates the layout and fails if a required view is missing
    override fun inflateBinding(): ActivityLanguageStartBinding {
        val view = layoutInflater.inflate(R.layout.activity_languge_start_ab_20_06_24, null, false)
        // missingId always holds the ID being looked up, so the exception names the first missing
        // view; if iv_done is absent, the message carries iv_done's resource name.
        var missingId = R.id.fr_ads
        val frAds = ViewBindingUtils.findChildViewById(R.id.fr_ads, view) as FrameLayout?
        if (frAds != null) {
            missingId = R.id.iv_done
            val ivDone = ViewBindingUtils.findChildViewById(R.id.iv_done, view) as ImageView?
            if (ivDone != null) {
                missingId = R.id.recyclerView
                val recyclerView = ViewBindingUtils.findChildViewById(R.id.recyclerView, view) as RecyclerView?
                if (recyclerView != null) {
                    // The layout root must be a LinearLayout or this cast throws
                    // ClassCastException.
                    val root = view as LinearLayout
                    missingId = R.id.rl_top
                    // rl_top and tv_language are only checked for presence and are not kept in the
                    // binding.
                    if ((ViewBindingUtils.findChildViewById(R.id.rl_top, view) as RelativeLayout?) != null) {
                        missingId = R.id.tv_language
                        if ((ViewBindingUtils.findChildViewById(R.id.tv_language, view) as TextView?) != null) {
                            return ActivityLanguageStartBinding(root, frAds, ivDone, recyclerView)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        d_2.logEvent(this, "language_fo_open", null, "")
        // The flag defaults to true, so the ad loads unless false has been stored.
        if (getSharedPreferences("database_remote_config", MODE_PRIVATE).getBoolean("native_language", true)) {
            val nativeLoader = t_2(
                this,
                binding.frAds,
                R.layout.ads_shimmer_language,
                R.layout.ads_native_language,
            ).apply {
                i(AdmobApi.getInstance().getListIDNativeLanguage())
            }
            NativeAdLoader(this,this,nativeLoader).apply {
                    autoLoad = true
                }
        }
        // The saved code, or an empty string when no key is stored, is compared below against each
        // language's code.
        selectedLanguage = getSharedPreferences("data", MODE_PRIVATE).getString("KEY_LANGUAGE", "").toString()
        binding.recyclerView.isNestedScrollingEnabled = false
        // The same listener type is built here with 0 for list items and below with 1 for the done
        // button.
        adapter = LanguageAdapter(this, LanguageClickListener(this, 0), 2)
        binding.recyclerView.adapter = adapter

        d_2.setOnSafeClickListener(binding.ivDone, LanguageClickListener(this, 1))

        languages.clear()
        languages.addAll(n_2.languages())
        // indexOfLast picks the last match if codes repeat; for example, with [en, fr, de] and
        // "fr" saved, index 1 is removed and the list becomes [en, de, fr].
        val itemSelected = languages.indexOfLast { it.code == selectedLanguage }
        if (itemSelected != -1) {
            val item = languages.removeAt(itemSelected)
            item.selected = true
            languages.add(item)
            // The done button is opaque and clickable only when the saved code matched a language;
            // otherwise it is half transparent and disabled.
            binding.ivDone.alpha = 1.0f
            binding.ivDone.isEnabled = true
        } else {
            binding.ivDone.alpha = 0.5f
            binding.ivDone.isEnabled = false
        }
        adapter.setItems(languages)
    }
    override fun nextActivity(): Class<*> {
        return MainActivity::class.java
    }

    override fun onBackAction() {
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity, so back leaves instead of returning.
        finishAffinity()
    }

    /**
     * Set in setupViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: LanguageAdapter
    /**
     * Cleared and refilled each time setupViews runs, so repeated calls do not duplicate entries.
     */
    private val languages: ArrayList<LanguageModel> = arrayListOf()

    var selectedLanguage =""

}
