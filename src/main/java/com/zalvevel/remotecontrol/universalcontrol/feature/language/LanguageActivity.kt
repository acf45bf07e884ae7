/*
 * Shows the language list with the saved language marked, and saveLanguageAndOpenMain stores the
 * current choice and moves on to MainActivity. initViews sets up the banner, the adapter and the
 * click handlers, then loads the list into the adapter. The choice is kept under KEY_LANGUAGE in
 * the "data" preferences, the same entry LanguageStartActivity reads. createBinding builds the
 * ListBinding that initViews reaches by casting binding.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.language

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdHelper
import app.ads2.AdManager
import app.ui.BaseViewModel
import app.ui.BaseActivity
import com.amazic.ads.service.AdmobApi
import com.facebook.appevents.n_2
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.main.MainActivity
import coroutines.ViewBindingUtils
import languages.LanguageAdapter
import languages.LanguageCallback
import model.LanguageModel
import androidx.viewbinding.ViewBinding
import ui.binding.ListBinding
import app.util.AppUtils

class LanguageActivity : BaseActivity<ViewBinding>() {
    /**
     * Starts as "en"; initViews replaces it only when a list entry's code equals the saved code,
     * so with no match it stays "en".
     */
    var selectedLanguage: String? = "en"
    lateinit var adapter: LanguageAdapter

    /**
     * Stores selectedLanguage only when it is non-null and non-empty, so an empty selection leaves
     * the earlier saved value in place; MainActivity opens either way. apply() updates the
     * in-memory preferences at once and writes to disk in the background, so later reads already
     * see the new code.
     */
    fun saveLanguageAndOpenMain() {
        val context = baseContext
        val language = selectedLanguage
        if (language != null && language != "") {
            val editor = context.getSharedPreferences("data", MODE_PRIVATE).edit()
            editor.putString("KEY_LANGUAGE", language)
            editor.apply()
        }
        // finishAffinity comes after the start request and closes this activity and those beneath
        // it in the task, so Back from MainActivity does not return here.
        AppUtils.openActivity(this, MainActivity::class.java)
        finishAffinity()
    }

    override fun initViews() {
        // "banner_all" defaults to true, so with no remote value stored the banner is loaded
        // rather than hidden.
        if (getSharedPreferences("database_remote_config", MODE_PRIVATE).getBoolean(
                "banner_all",
                true
            )
        ) {
            AdmobApi.getInstance().loadBanner(this)
        } else {
            AdManager.getInstance().hideBanner(this)
        }
        adapter = LanguageAdapter(this, LanguageCallback(this, 0), 0)
        (binding as ListBinding).recyclerView.adapter = adapter
        AdHelper.loadBackInterstitial(this)
        com.bumptech.glide.d_2.setOnSafeClickListener((binding as ListBinding).ivBack, LanguageCallback(this, 1))
        com.bumptech.glide.d_2.setOnSafeClickListener((binding as ListBinding).ivCheck, LanguageCallback(this, 2))
        (binding as ListBinding).ivCheck.visibility = View.INVISIBLE

        // Throws ClassCastException if n_2.languages() returns a list that is not an ArrayList.
        val languages = n_2.languages() as ArrayList<LanguageModel>

        // Mark the language saved earlier as the selected one
        languages.forEach { language ->
            if (language.code == "${getSharedPreferences("data", MODE_PRIVATE).getString("KEY_LANGUAGE", "")}") {
                // Every entry whose code equals the saved code is marked and its code copied into
                // selectedLanguage; with no saved value or no match, nothing is marked.
                selectedLanguage = language.code
                language.selected = (true)
            }
        }
        // The marks are set before the list reaches the adapter, so the first bind already shows
        // the saved choice.
        adapter.setItems(languages)
    }

    override fun getViewModelClass() = BaseViewModel::class.java

    // Inflates the layout and fails when a required view is missing
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_language, null, false)
        // id always names the view being checked, so the exception reports the first missing one;
        // for example, a layout without iv_check fails with iv_check's resource name. rl_top and
        // tv_language must exist but are not kept in ListBinding, and the root cast fails unless
        // the root is a LinearLayout.
        var id = R.id.fr_banner
        val frBanner = ViewBindingUtils.findChildViewById(R.id.fr_banner, view) as FrameLayout?
        if (frBanner != null) {
            id = R.id.iv_back
            val ivBack = ViewBindingUtils.findChildViewById(R.id.iv_back, view) as ImageView?
            if (ivBack != null) {
                id = R.id.iv_check
                val ivCheck = ViewBindingUtils.findChildViewById(R.id.iv_check, view) as ImageView?
                if (ivCheck != null) {
                    id = R.id.recyclerView
                    val recyclerView = ViewBindingUtils.findChildViewById(R.id.recyclerView, view) as RecyclerView?
                    if (recyclerView != null) {
                        val root = view as LinearLayout
                        id = R.id.rl_top
                        if (ViewBindingUtils.findChildViewById(R.id.rl_top, view) as RelativeLayout? != null) {
                            id = R.id.tv_language
                            if (ViewBindingUtils.findChildViewById(R.id.tv_language, view) as TextView? != null) {
                                return ListBinding(root, frBanner, ivBack, ivCheck, recyclerView)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
