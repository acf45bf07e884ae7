package com.zalvevel.remotecontrol.universalcontrol.feature.intro

import app.albummedia.MultiTypeAdapter
import app.intro.IntroPageListener
import app.ui.BaseActivity
import app.ui.BaseViewModel
import app.util.AppUtils
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.permission.PermissionActivity
import model.HeaderModel
import prefs.AppPreferences
import ui.binding.PagerBinding

/**
 * The first-run intro: pages in a pager, a next button that turns them and, on the last page, moves on.
 */
class IntroActivity : BaseActivity<PagerBinding>() {
    /** Set while a page selection is to be skipped once. */
    @get:JvmName("getPageResumed")
    @set:JvmName("setPageResumed")
    var isResumed = false

    val appPrefs by lazy { AppPreferences(this) }

    private val pages = arrayListOf<Any>(
        HeaderModel(R.drawable.img_intro_1, R.string.intro_title_1, R.string.intro_content_1),
        HeaderModel(R.drawable.img_intro_2, R.string.intro_title_2, R.string.intro_content_2),
        HeaderModel(R.drawable.img_intro_3, R.string.intro_title_3, R.string.intro_content_3),
    )

    val pageCount: Int
        get() = pages.size

    override fun createBinding() = PagerBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<*> = BaseViewModel::class.java

    override fun initViews() {
        binding.pager.adapter = MultiTypeAdapter(this, pages)
        binding.pager.registerOnPageChangeCallback(IntroPageListener(this))
    }

    fun requireBinding() = binding

    /** The next button says "Get started" on the last page. */
    fun updatePage(position: Int) {
        binding.btnNextTutorial.setText(if (position == pageCount - 1) R.string.get_started else R.string.next)
    }

    companion object {
        @JvmStatic
        fun goNext(activity: IntroActivity) {
            AppUtils.openActivity(activity, PermissionActivity::class.java)
            activity.finish()
        }
    }
}
