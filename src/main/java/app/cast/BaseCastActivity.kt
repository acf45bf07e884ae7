/*
 * Base for screens that control casting: onCreate binds to CastMediaService, onServiceConnected
 * stores the service and adds the screen to its listeners, and onDestroy removes that listener,
 * ends subscriptions and unbinds. The service is therefore usable only between connection and
 * destruction. bindMediaItem fills one CastPlayerBinding row from a MediaModel and, for non-image
 * items, asks the MediaControl for duration and play state. The companion's startPreview opens the
 * preview screen that matches the media type, loads the chosen list into the service playlist and
 * starts playback, or opens device search when no session is connected.
 */
package app.cast

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.bridge2.ClickHandler
import app.connect.ConnectSession
import app.ui.BaseActivity
import app.util.AppUtils
import cast.media.CastMediaListener
import cast.media.LocalBinder
import com.bumptech.glide.Glide
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.command.ServiceSubscription
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview.PreviewCastAudioActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview.PreviewCastPhotoActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview.PreviewCastVideoActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity
import com.zalvevel.remotecontrol.universalcontrol.services.CastMediaService
import model.MediaModel
import ui.action.ActionHandler
import ui.binding.CastPlayerBinding

abstract class BaseCastActivity<VB : ViewBinding> : BaseActivity<VB>(), CastMediaListener, ServiceConnection {
    /**
     * Null until onServiceConnected runs, so callers must check it before use.
     */
    var castService: CastMediaService? = null
    var bound = false
    private var bindRequested = false
    /** The screen's play-state and volume subscriptions, ended when it is destroyed. */
    protected var playStateSubscription: ServiceSubscription<*>? = null
    protected var volumeSubscription: ServiceSubscription<*>? = null

    /** The screen's view model, the one BaseActivity made for getViewModelClass(). */
    @Suppress("UNCHECKED_CAST")
    val viewModel: ViewModel
        get() = ViewModelProvider(this)[getViewModelClass() as Class<ViewModel>]

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = Intent(this, CastMediaService::class.java)
        // Set before binding so onDestroy still unbinds even when the connection callback never
        // arrived.
        bindRequested = true
        bindService(intent, this, BIND_AUTO_CREATE)
    }

    fun bindMediaItem(
        binding: CastPlayerBinding,
        model: MediaModel,
        mediaControl: MediaControl?
    ) {
        val clickHandler =
            ClickHandler(
                1, this,
                binding
            )
        binding.closeIcon.setOnClickListener(clickHandler)

        val actionHandler = model.let {
            ActionHandler(
                3,
                this,
                it
            )
        }
        com.bumptech.glide.d_2.setOnSafeClickListener(binding.rootLayout, actionHandler)
        binding.nameText.setText(model.name)

        val type = model.type
        val isImage = type == "image"
        val isVideo = type == "video"

        // "image" and "video" get a Glide thumbnail loaded from model.path; any other type, such
        // as "audio", gets the fixed audio icon.
        if (isImage || isVideo) {
            Glide.with(this).asBitmap().load(model.path).into(binding.avatarImage)
        } else {
            binding.avatarImage.setImageResource(R.drawable.ic_avatar_audio_media)
        }
        // Images show the folder name and hide play/pause; every other type shows the button, and
        // descText is filled later through the duration callback.
        if (isImage) {
            binding.descText.setText(
                model.folderName
            )
            binding.playPauseIcon.setVisibility(View.GONE)
        } else {
            // With a null mediaControl no duration is requested and no play-state subscription is
            // made, so descText keeps whatever it showed before.
            val durationCallback = mediaControl
                ?.let { DurationCallback(binding, it) }
            if (mediaControl != null) {
                mediaControl.getDuration(durationCallback)
            }

            val playStateListener = mediaControl?.let {
                ActivityActionCallback(
                    binding,
                    it
                )
            }
            // The previous item's subscription ends before it is replaced, so only the newest row
            // gets play-state updates; this also happens when mediaControl is null.
            playStateSubscription?.unsubscribe()
            playStateSubscription = null
            if (mediaControl != null) {
                playStateSubscription = mediaControl.subscribePlayState(playStateListener)
            }

            binding.playPauseIcon.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        if (castService != null) {
            // Detach first so the service stops calling back into a destroyed screen.
            castService!!.listeners.remove(this)
        }

        playStateSubscription?.unsubscribe()
        playStateSubscription = null
        volumeSubscription?.unsubscribe()
        volumeSubscription = null

        // bindRequested is set when binding starts, and is reset so a repeated call skips unbinding.
        if (bindRequested) {
            unbindService(this)
            bindRequested = false
            bound = false
        }
        super.onDestroy()
    }

    override fun onServiceConnected(className: ComponentName, service: IBinder) {
        // The cast assumes the service returns a LocalBinder; any other binder throws
        // ClassCastException.
        val binder: LocalBinder = service as LocalBinder
        castService = binder.service
        castService!!.listeners.add(this)
        bound = true
    }

    /**
     * Only the flag is cleared; castService keeps its reference, so onDestroy still detaches the
     * listener and unbinds.
     */
    override fun onServiceDisconnected(className: ComponentName) {
        bound = false
    }

    companion object {
        fun startPreview(
            activity: BaseCastActivity<*>,
            list: List<MediaModel> = emptyList(),
            type: String = ""
        ) {
            // A non-empty list wins over type, and an empty list with "" type opens nothing.
            // Example: two video models open PreviewCastVideoActivity and become the playlist,
            // starting at index 0.
            if (ConnectSession.isConnected()) {
                if (!list.isEmpty()) {
                    startPreviewActivity(activity, list)
                } else if (type != "") {
                    startPreviewActivity(activity, type)
                }
            } else {
                openSearchDevice(activity)
            }
        }

        private fun startPreviewActivity(activity: BaseCastActivity<*>, list: List<MediaModel>) {
            val intent =
                if (list.isNotEmpty()) list[0].type else "" //dua vao thuoc tinh type cua object dau tien
            startPreviewActivityBasedOnType(activity, intent)

            if (list.isNotEmpty()) {
                // The playlist is replaced only when the service is already bound; otherwise the
                // preview opens without new items.
                val castService = activity.castService
                if (castService != null) {
                    val playlist = castService.playlist
                    val items = playlist.items
                    // Items and history are cleared and the index is reset before adding, so
                    // playCurrentItem starts at the list's first element.
                    items.clear()
                    playlist.history.clear()
                    playlist.currentIndex = 0
                    items.addAll(list)
                }
                activity.castService?.playCurrentItem()
            }
        }

        private fun startPreviewActivity(activity: BaseCastActivity<*>, type: String) {
            startPreviewActivityBasedOnType(activity, type)
        }

        private fun startPreviewActivityBasedOnType(activity: BaseCastActivity<*>, type: String) {
            // Unknown types, including "", open no screen.
            when (type) {
                "audio" -> openAudioPreview(activity)
                "image" -> openPhotoPreview(activity)
                "video" -> openVideoPreview(activity)
            }
        }

        private fun openSearchDevice(activity: BaseCastActivity<*>) {
            AppUtils.openActivity(activity, SearchDeviceActivity::class.java)
        }

        private fun openAudioPreview(activity: BaseCastActivity<*>) {
            AppUtils.openActivity(activity, PreviewCastAudioActivity::class.java)
        }

        private fun openPhotoPreview(activity: BaseCastActivity<*>) {
            AppUtils.openActivity(activity, PreviewCastPhotoActivity::class.java)
        }

        private fun openVideoPreview(activity: BaseCastActivity<*>) {
            AppUtils.openActivity(activity, PreviewCastVideoActivity::class.java)
        }
    }
}
