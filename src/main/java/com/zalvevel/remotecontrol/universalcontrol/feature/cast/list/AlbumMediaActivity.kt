/*
 * Lists local media of one kind for casting: video, audio or image, chosen by the
 * "type_media_select" string in the "data_bundle" extra. initViews reads that type to pick the
 * header texts, analytics event and list layout. It then attaches a file adapter and an album
 * adapter, wires the click handlers and starts a view-model coroutine that loads albums and passes
 * the results to AlbumListUpdater. The cast callbacks show the mini player bar once a device
 * connects or a media control is ready. A banner is requested on each resume when the remote ad
 * flag allows it, and a back interstitial is preloaded.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.cast.list

import android.content.Context
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdHelper
import adsconfig.AdsConfig
import app.ads2.AdManager
import app.albummedia.AlbumListUpdater
import app.albummedia.AlbumMediaHandler
import app.albummedia.AlbumMediaTask
import app.albummedia.LoadAlbumsJob
import app.albummedia.MediaFileAdapter
import app.albummedia.MultiTypeAdapter
import app.bridge2.ClickHandler
import app.cast.BaseCastActivity
import app.ui.BaseViewModel
import ui.action.ActionHandler
import com.amazic.ads.service.AdmobApi
import com.bumptech.glide.d_2
import com.connectsdk.service.capability.MediaControl
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.IconConnectDeviceView
import com.zalvevel.remotecontrol.universalcontrol.view.customview.base.MovableText
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.MediaModel
import databinding.ActivityAlbumMediaBinding as AlbumMediaBinding

class AlbumMediaActivity : BaseCastActivity<AlbumMediaBinding>() {

    /**
     * Cancelled in onStop, so whatever job is held here stops while the screen is not visible.
     */
    var job: Job? = null

    companion object {

        // Shows the collapsible banner unless test ads are on or the remote config disables it.
        @JvmStatic
        fun loadCollapsibleBanner(activity: AlbumMediaActivity) {
            AdsConfig.getInstance()
            // With nothing stored, "Test Ad" reads false and the remote flag reads true, so the
            // banner loads by default.
            if (!activity.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE)
                    .getBoolean("Test Ad", false) && activity
                    .getSharedPreferences("database_remote_config", Context.MODE_PRIVATE)
                    .getBoolean("collap_banner_cast_list", true)
            ) {
                AdManager.getInstance().loadCollapseBanner(
                    activity,
                    AdmobApi.getInstance()
                        .getListIDByName("collap_banner_cast_list")
                ) { isShow ->
                    if (isShow!!) {
                        // The ad frame is shown only when the callback reports a displayed banner;
                        // otherwise it is collapsed so it takes no space.
                        activity.binding.frAds.visibility = View.VISIBLE
                    } else {
                        activity.binding.frAds.visibility =
                            View.GONE
                    }
                }
            } else activity.binding.frAds.visibility =
                View.GONE
        }
    }

    /**
     * A missing bundle or key yields the text "null" rather than null, which matches no branch in
     * initViews and closes the screen.
     */
    val mediaType: String
        get() = intent.getBundleExtra("data_bundle")?.getString("type_media_select").toString()

    override fun onConnected() {
        // Reveals the mini player bar as soon as a cast device connects, before any item is bound
        // to it.
        binding.frMiniControl.visibility = View.VISIBLE
    }

    override fun onPlaybackFinished() {}

    override fun onMediaControlReady(currentItem: MediaModel, control: MediaControl?) {
        binding.frMiniControl.visibility = View.VISIBLE
        bindMediaItem(
            binding.layoutMiniControl,
            currentItem,
            control
        )
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the banner is requested again each time the screen returns
        // to the foreground.
        if (AdHelper.isRemoteAdEnabled(this, "collap_banner_cast_list")) {
            val adRequestTask = AlbumMediaTask(this, 1)
            AdHelper.showBannerAd(
                binding.frAds,
                adRequestTask
            )
        } else {
            binding.frAds.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        job?.cancel()
    }

    override fun initViews() {
        // The loading state stays up while albums load; the unknown-type branch hides it before
        // finishing.
        showLoading()
        when (mediaType) {
            "video" -> {
                d_2.logEvent(this, "cast_video_view", null, "")
                binding.layoutHeaderAllOrAlbum.visibility = View.VISIBLE
                binding.tvAll.setText(R.string.all_video)
                (binding.layoutHeader.headerText as MovableText).setText(R.string.cast_video)
                binding.tvStartCast.setText(R.string.cast_video)
                // Video and image use a two-column grid; audio uses a vertical list and hides the
                // all/album header, so it shows only the flat file list.
                binding.rcvListMediaFile.layoutManager = GridLayoutManager(this, 2)
            }

            "audio" -> {
                d_2.logEvent(this, "cast_audio_view", null, "")
                binding.layoutHeaderAllOrAlbum.visibility = View.GONE
                binding.tvStartCast.setText(R.string.cast_audio)
                (binding.layoutHeader.headerText as MovableText).setText(R.string.cast_audio)
                binding.rcvListMediaFile.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            }

            "image" -> {
                d_2.logEvent(this, "cast_photo_view", null, "")
                binding.layoutHeaderAllOrAlbum.visibility = View.VISIBLE
                (binding.layoutHeader.headerText as MovableText).setText(R.string.cast_photo)
                binding.tvAll.setText(R.string.all_image)
                binding.tvStartCast.setText(R.string.cast_photo)
                binding.rcvListMediaFile.layoutManager = GridLayoutManager(this, 2)
            }

            else -> {
                // An unknown type closes the screen before anything is set up.
                hideLoading()
                finish()
                return
            }
        }
        // Both adapters take the media type, so item rendering follows the same type that the
        // loader queries.
        val mediaFileAdapter = MediaFileAdapter(
            mediaType,
            onItemClick = AlbumMediaHandler(this, 3)
        )
        val multiTypeAdapter = MultiTypeAdapter(
            AlbumMediaHandler(
                this,
                2
            )
        )
        binding.rcvListMediaFile.adapter = mediaFileAdapter
        binding.rcvListAlbumMediaFile.adapter = multiTypeAdapter

        binding.tvAll.setOnClickListener(com.applovin.impl.a.a.d_2(this, 11))

        // The album tab handler gets the file adapter, so switching tabs can act on the flat list.
        binding.tvAlbum.setOnClickListener(ClickHandler(2, this, mediaFileAdapter))

        // Loaded ahead of time so the interstitial is ready when the user presses back.
        AdHelper.loadBackInterstitial(this)

        d_2.setOnSafeClickListener(
            binding.layoutHeader.ivBack,
            AlbumMediaHandler(
                this,
                0
            )
        )

        (binding.layoutHeader.castIcon as IconConnectDeviceView).setClickCastIcon(
            AlbumMediaHandler(
                this,
                1
            )
        )

        d_2.setOnSafeClickListener(binding.tvStartCast, ActionHandler(4, this, mediaFileAdapter))

        // Both adapters go to the updater so one load result can fill the file list and the album
        // list; the coroutine runs in viewModelScope, is not stored in job, and so is not
        // cancelled by onStop.
        val albumPayload = AlbumListUpdater(this, mediaFileAdapter, multiTypeAdapter)

        (viewModel as BaseViewModel).viewModelScope.launch(
            block = LoadAlbumsJob(this, mediaType, "", albumPayload)
        )
    }

    override fun getViewModelClass(): Class<*> {
        // initViews casts viewModel to BaseViewModel, which holds only because this returns that
        // class.
        return BaseViewModel::class.java
    }

    override fun navigateBack() {
        // Casting stops before leaving the screen; if no service is bound, the safe call skips it.
        castService?.stopCasting()
        super.navigateBack()
    }

    override fun createBinding(): AlbumMediaBinding {
        return AlbumMediaBinding.inflate(layoutInflater)
    }

}
