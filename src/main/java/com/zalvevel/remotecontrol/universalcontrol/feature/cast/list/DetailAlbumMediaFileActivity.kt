/*
 * Lists the media files in one folder so they can be cast, using the folder name and media type
 * from the "data_bundle" extra. initViews closes the screen when no folder is given. Otherwise it
 * sets the header, wires the back and cast icons and binds a MediaFileAdapter. It then launches
 * LoadFilesDispatchJob in viewModelScope, which hands results to a FileListUpdateHandler that
 * fills the adapter. When the cast service binds, its player state decides whether the mini player
 * is rebuilt or the loading state is shown.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.cast.list

import android.content.ComponentName
import android.os.IBinder
import android.view.View
import androidx.lifecycle.viewModelScope
import app.ads.AdHelper
import app.albummedia.ActivityToggleHandler
import app.albummedia.FileListUpdateHandler
import app.albummedia.LoadFilesDispatchJob
import app.albummedia.MediaFileAdapter
import app.cast.BaseCastActivity
import app.ui.BaseViewModel
import com.bumptech.glide.d_2
import com.connectsdk.service.capability.MediaControl
import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.IconConnectDeviceView
import com.zalvevel.remotecontrol.universalcontrol.view.customview.base.MovableText
import kotlinx.coroutines.launch
import model.MediaModel
import ui.binding.HomeBinding

class DetailAlbumMediaFileActivity : BaseCastActivity<HomeBinding>() {

    /**
     * A missing bundle or key yields the text "null", which initViews treats the same as an empty
     * name.
     */
    val folderName: String
        get() = intent.getBundleExtra("data_bundle")
            ?.getString("folder_media_select").toString()

    override fun onConnected() {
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

    override fun onServiceConnected(className: ComponentName, service: IBinder) {
        super.onServiceConnected(className, service)
        // Player state 2 rebuilds the mini player from the playlist's current item and the
        // session's media control; state 1 shows loading; any other value leaves the views
        // unchanged.
        when (castService?.playerState) {
            2 -> {
                binding.frMiniControl.visibility = View.VISIBLE
                bindMediaItem(
                    binding.layoutMiniControl,
                    castService!!.playlist.currentItem,
                    castService!!.getCastSession()?.mediaControl
                )
            }

            1 -> showLoading()
        }
    }

    override fun initViews() {
        // Ads are set up before the folder check, so they start even when the screen closes at
        // once.
        setupAds()
        // Without a folder there is nothing to show, so the screen closes before any setup.
        if (folderName == "" || folderName == "null") {
            finish()
            return
        }
        showLoading()
        (binding.headerBinding.headerText as MovableText).text = folderName
        AdHelper.loadBackInterstitial(this)
        d_2.setOnSafeClickListener(binding.headerBinding.ivBack, ActivityToggleHandler(this, 0))
        (binding.headerBinding.castIcon as IconConnectDeviceView).setClickCastIcon(
            ActivityToggleHandler(
                this,
                1
            )
        )
        // The type comes from the same bundle key the loader reads, so the adapter and the query
        // agree; a missing key passes "null" to both.
        val mediaFileAdapter = MediaFileAdapter(
            intent.getBundleExtra("data_bundle")
                ?.getString("type_media_select").toString(), ActivityToggleHandler(
                this,
                2
            )
        )
        binding.listView.adapter = mediaFileAdapter
        // This handler is the loader's callback into the adapter; a second one, built with the
        // arguments in the other order, serves the start-cast button.
        val fileListUpdateHandler = FileListUpdateHandler(mediaFileAdapter, this)
        (viewModel as BaseViewModel).viewModelScope.launch(
            block = LoadFilesDispatchJob(
                this,
                intent.getBundleExtra("data_bundle")
                    ?.getString("type_media_select").toString(), folderName, fileListUpdateHandler
            )
        )
        d_2.setOnSafeClickListener(binding.tvStartCast, FileListUpdateHandler(this, mediaFileAdapter))
    }

    override fun getViewModelClass(): Class<*> {
        // initViews casts viewModel to BaseViewModel, which holds only because this returns that
        // class.
        return BaseViewModel::class.java
    }

    override fun createBinding(): HomeBinding {
        return HomeBinding.inflate(layoutInflater)
    }

}
