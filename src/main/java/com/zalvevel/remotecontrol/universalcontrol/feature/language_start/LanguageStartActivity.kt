/*
 * Works out a starting language and shows the language list with that entry moved to the top and
 * marked. initViews logs an open event and, when the remote flag allows it, sets up a native ad in
 * frAds. It then picks the saved KEY_LANGUAGE value or the device locale and rebuilds languages
 * for the adapter. Back closes the task's activities instead of returning.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.language_start

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseViewModel
import app.ui.BaseActivity
import com.amazic.ads.service.AdmobApi
import com.facebook.appevents.n_2
import com.google.firebase.messaging.t_2
import com.zalvevel.remotecontrol.universalcontrol.R
import coroutines.ViewBindingUtils
import languages.LanguageAdapter
import languagestart.LanguageStartCallback
import model.LanguageModel
import nativeads.NativeAdObserver
import androidx.viewbinding.ViewBinding
import ce.ActivityLanguageStartBinding as LanguageStartBinding
import java.util.Locale

class LanguageStartActivity : BaseActivity<ViewBinding>() {
    /**
     * Set on each initViews call; the list search below matches entries against it.
     */
    var selectedLanguage: String = ""
    lateinit var adapter: LanguageAdapter
    /**
     * Cleared and refilled on each initViews call, so a repeated call does not duplicate entries.
     */
    val languages = ArrayList<LanguageModel>()
    override fun getViewModelClass() = BaseViewModel::class.java

    override fun initViews() {

        com.bumptech.glide.d_2.logEvent(this, "language_fo_open", null, "")
        // "native_language" defaults to true, so with no remote value stored the native ad is set
        // up.
        if (getSharedPreferences(
                "database_remote_config",
                MODE_PRIVATE
            ).getBoolean("native_language", true)
        ) {
            val ads = t_2(
                this,
                (binding as LanguageStartBinding).frAds,
                R.layout.ads_shimmer_language,
                R.layout.ads_native_language
            )
            // The list in ads.b is cleared and refilled from listIDNativeLanguage before the
            // observer is enabled, so it holds exactly those IDs.
            val listNativeLang = AdmobApi.getInstance().listIDNativeLanguage
            (ads.b as MutableList<String>).clear()
            (ads.b as MutableList<String>).addAll(listNativeLang)
            NativeAdObserver(this, this, ads).enabled = true
        }

        // Use the saved language, else the device language when supported, else English
        var language = Locale.getDefault().language
        val supportedLangs = arrayOf(
            "fr", "pt", "es", "de", "hi", "in", "en"
        )
        // With nothing saved, a device language of "de" is kept and "ja" becomes "en". A saved
        // "es" wins whatever the device uses, and a saved value is used even when it is not in
        // supportedLangs.
        if ("${getSharedPreferences("data", MODE_PRIVATE).getString("KEY_LANGUAGE", "")}" == "") {
            if (!listOf(*supportedLangs).contains(language)) {
                language = "en"
            }
        } else {
            language = "${getSharedPreferences("data", MODE_PRIVATE).getString("KEY_LANGUAGE", "")}"
        }
        selectedLanguage = language
        adapter = LanguageAdapter(this, LanguageStartCallback(this, 0), 1)
        (binding as LanguageStartBinding).recyclerView.adapter = adapter
        com.bumptech.glide.d_2.setOnSafeClickListener((binding as LanguageStartBinding).ivDone, LanguageStartCallback(this, 1))

        languages.clear()
        languages.addAll(n_2.languages())

        var index = 0
        // If several entries match, the last index wins; with no match index stays 0 and the first
        // entry is treated as selected.
        languages.forEachIndexed { position, language ->

            if (language.code == selectedLanguage) {
                index = position
            }
        }
        // Move the selected language to the top of the list
        val selected = languages[index]
        selected.selected = (true)
        languages.removeAt(index)
        languages.add(0, selected)
        adapter.setItems(languages)
    }



    /**
     * Back closes this activity and the ones beneath it in its task.
     */
    override fun navigateBack() {
        finishAffinity()
    }

    // Inflates the layout and fails when a required view is missing
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_languge_start, null, false)
        // id tracks the view under check, so the exception names the first missing one, such as
        // iv_done. rl_top and tv_language must exist but are not passed to LanguageStartBinding,
        // and the root must be a LinearLayout for the cast to succeed.
        var id = R.id.fr_ads
        val frAds = ViewBindingUtils.findChildViewById(R.id.fr_ads, view) as FrameLayout?
        if (frAds != null) {
            id = R.id.iv_done
            val ivDone = ViewBindingUtils.findChildViewById(R.id.iv_done, view) as ImageView?
            if (ivDone != null) {
                id = R.id.recyclerView
                val recyclerView = ViewBindingUtils.findChildViewById(R.id.recyclerView, view) as RecyclerView?
                if (recyclerView != null) {
                    val root = view as LinearLayout
                    id = R.id.rl_top
                    if (ViewBindingUtils.findChildViewById(R.id.rl_top, view) as RelativeLayout? != null) {
                        id = R.id.tv_language
                        if (ViewBindingUtils.findChildViewById(R.id.tv_language, view) as TextView? != null) {
                            return LanguageStartBinding(root, frAds, ivDone, recyclerView)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
