/*
 * Plays a tutorial video with a back button and an optional collapsible banner ad. initViews
 * decides on the banner, preloads a back interstitial, starts the video and wires the back button.
 * onResume shows the banner ad each time the screen returns, and onStop cancels any pending job.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.htu

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import app.ads.AdHelper
import app.ui.events.ActivityCallbackDispatcher
import adconfig.AdConfig
import app.ads2.AdManager
import ui.binding.VideoPreviewBinding
import com.amazic.ads.service.AdmobApi
import com.bumptech.glide.d_2
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.view.customview.base.MovableText
import coroutines.ViewBindingUtils as ViewLookup
import kotlinx.coroutines.Job
import app.datastore2.ViewActionHandler
import app.tutorial.HowToUseCallback
import app.tutorial.VideoCompletionListener
import app.ui.BaseViewModel
import app.ui.BaseActivity

class HowToUseActivity : BaseActivity<VideoPreviewBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Cancelled in onStop; null means there is nothing to cancel.
     */
    var pendingRequest: Job? = null

    fun loadBanner() {
        AdConfig.get()
        // The banner shows only when the test-ads flag is false and the remote flag is true. With
        // neither key stored, the defaults, false and true, allow it.
        if (!getSharedPreferences("MY_PRE", Context.MODE_PRIVATE).getBoolean("Test Ad", false) &&
            getSharedPreferences("database_remote_config", Context.MODE_PRIVATE)
                .getBoolean("collapse_banner_howtouse", true)
        ) {
            AdManager.instance().showBanner(
                this,
                AdmobApi.getInstance().getListIDByName("collapse_banner_howtouse"),
                ActivityCallbackDispatcher(this, 2)
            )
        } else {
            // Otherwise the ad frame is removed from layout so it takes no space.
            binding.frAds.visibility = View.GONE
        }
    }

    override fun getViewModelClass(): Class<out ViewModel?> {
        return BaseViewModel::class.java
    }

    override fun createBinding(): VideoPreviewBinding {
        val view = layoutInflater.inflate(R.layout.activity_how_to_use, null, false)
        var id = R.id.fr_ads
        // Each lookup records its id first, so a missing view is reported by name below
        run missing@{
            val frAds = ViewLookup.findChildView(R.id.fr_ads, view) as FrameLayout? ?: return@missing
            id = R.id.iv_back
            val ivBack = ViewLookup.findChildView(R.id.iv_back, view) as AppCompatImageView?
                ?: return@missing
            val root = view as ConstraintLayout
            id = R.id.tv_header
            // The header is required to exist but is not kept in the binding.
            ViewLookup.findChildView(R.id.tv_header, view) as MovableText? ?: return@missing
            id = R.id.vv_htu
            val videoView = ViewLookup.findChildView(R.id.vv_htu, view) as VideoView? ?: return@missing
            return VideoPreviewBinding(root, frAds, ivBack, videoView)
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        loadBanner()
        AdHelper.loadBackInterstitial(this)
        binding.videoView.apply {
            // Streams the tutorial from a remote path and starts playback immediately. The
            // completion listener is attached after start. The setting htu.video.url points runs
            // and tests at a server on this machine.
            setVideoPath(System.getProperty("htu.video.url") ?: "http://203.0.113.10/video/Remote_Howtouse_1080x1920_22.05.mp4")
            start()
        }
        binding.videoView.setOnCompletionListener(VideoCompletionListener(this))
        d_2.setOnSafeClickListener(binding.ivBack, ViewActionHandler(this, 2))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, after the banner decision made once in initViews, with callback
        // code 1.
        AdHelper.showBannerAd(binding.frAds, HowToUseCallback(this, 1))
    }

    override fun onStop() {
        super.onStop()
        // Cancelled with no cause; a null job makes this a no-op.
        pendingRequest?.cancel(null)
    }
}
