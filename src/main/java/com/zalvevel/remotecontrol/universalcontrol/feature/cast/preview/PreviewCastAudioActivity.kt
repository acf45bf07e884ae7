/*
 * Builds and drives a screen for audio cast to a connected device, with transport, volume, shuffle
 * and repeat controls and a list of the playlist's tracks. The flow runs in order: createBinding
 * finds every required view, then initViews wires the header, ads, list and volume. When the cast
 * service binds, onServiceConnected fills the list, sets the shuffle and repeat icons, and either
 * shows the current track or shows loading until onMediaControlReady arrives. showTrack ties the
 * play-state subscription, seek bar and duration request to one MediaControl. The adapter is
 * shared state, as are the base class's volumeSubscription and playStateSubscription fields.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview

import android.content.ComponentName
import android.os.IBinder
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.d_2
import com.connectsdk.service.capability.MediaControl
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.jalmetix.blur_view.BlurView
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.IconConnectDeviceView
import com.zalvevel.remotecontrol.universalcontrol.view.customview.base.MovableText

import app.cast.PowerSaveCastActivity
import app.cast.preview.AudioControlClickListener
import app.cast.preview.AudioProgressCallback
import app.cast.preview.AudioStateCallback
import app.cast.preview.CastPreviewAdapter
import app.cast.preview.PreviewAudioDurationListener
import app.cast.preview.PreviewAudioPlayStateListener
import app.cast.preview.PreviewAudioPlayStateSimpleListener
import app.cast.preview.PreviewAudioVolumeListener
import app.cast.preview.PreviewAudioVolumeSyncListener
import app.cast.preview.PreviewAudioViewHolder
import app.ads.AdHelper
import app.connect.ConnectSession
import app.ui.BaseViewModel
import app.remoteconfig.ObserverWrapper
import model.MediaModel
import ui.binding.CastAudioBinding as ActivityPreviewCastAudioBinding
import ui.binding.CastHeaderBinding
import seekbar.SeekBarChangeAdapter

import coroutines.ViewBindingUtils

class PreviewCastAudioActivity :
    PowerSaveCastActivity<ActivityPreviewCastAudioBinding, BaseViewModel>() {

    /**
     * The adapter is created once with the activity and reused. onServiceConnected gives it the
     * playlist and showTrack passes it the current path. The photo screen builds the same adapter
     * type with 1 instead of 0.
     */
    private val adapter = CastPreviewAdapter(0, AudioStateCallback(this, 0))

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    // Each id is recorded before its lookup so the error names the missing view.
    override fun createBinding(): ActivityPreviewCastAudioBinding {
        // The view is inflated with no parent and is not attached. Its root must be a
        // ConstraintLayout, because the binding constructor casts it to one.
        val view = layoutInflater.inflate(R.layout.activity_preview_cast_audio, null, false)
        var id = R.id.fr_ads
        val frAds = ViewBindingUtils.findChildViewById(R.id.fr_ads, view) as FrameLayout?
        if (frAds != null) {
            id = R.id.iv_avatar
            // The avatar, layout_control_media and layout_volume views are only checked for
            // presence and are not kept in the binding. Removing any of them from the layout still
            // makes this method throw.
            if ((ViewBindingUtils.findChildViewById(R.id.iv_avatar, view) as ShapeableImageView?) != null) {
                id = R.id.iv_back_file
                val ivBackFile = ViewBindingUtils.findChildViewById(R.id.iv_back_file, view) as AppCompatImageView?
                if (ivBackFile != null) {
                    id = R.id.iv_next_file
                    val ivNextFile = ViewBindingUtils.findChildViewById(R.id.iv_next_file, view) as AppCompatImageView?
                    if (ivNextFile != null) {
                        id = R.id.iv_play_pause
                        val ivPlayPause = ViewBindingUtils.findChildViewById(R.id.iv_play_pause, view) as AppCompatImageView?
                        if (ivPlayPause != null) {
                            id = R.id.iv_repeat
                            val ivRepeat = ViewBindingUtils.findChildViewById(R.id.iv_repeat, view) as AppCompatImageView?
                            if (ivRepeat != null) {
                                id = R.id.iv_shuffle
                                val ivShuffle = ViewBindingUtils.findChildViewById(R.id.iv_shuffle, view) as AppCompatImageView?
                                if (ivShuffle != null) {
                                    id = R.id.iv_volume_down
                                    val ivVolumeDown = ViewBindingUtils.findChildViewById(R.id.iv_volume_down, view) as AppCompatImageView?
                                    if (ivVolumeDown != null) {
                                        id = R.id.iv_volume_up
                                        val ivVolumeUp = ViewBindingUtils.findChildViewById(R.id.iv_volume_up, view) as AppCompatImageView?
                                        if (ivVolumeUp != null) {
                                            id = R.id.layout_control
                                            val layoutControl = ViewBindingUtils.findChildViewById(R.id.layout_control, view) as BlurView?
                                            if (layoutControl != null) {
                                                id = R.id.layout_control_media
                                                if ((ViewBindingUtils.findChildViewById(R.id.layout_control_media, view) as LinearLayout?) != null) {
                                                    id = R.id.layout_header
                                                    val layoutHeader = ViewBindingUtils.findChildViewById(R.id.layout_header, view)
                                                    if (layoutHeader != null) {
                                                        // The header include is bound as its own
                                                        // CastHeaderBinding, which initViews uses for the
                                                        // back button, title and cast icon.
                                                        val headerBinding = CastHeaderBinding.bind(layoutHeader)
                                                        id = R.id.layout_volume
                                                        if ((ViewBindingUtils.findChildViewById(R.id.layout_volume, view) as LinearLayout?) != null) {
                                                            id = R.id.progress_volume
                                                            val progressVolume = ViewBindingUtils.findChildViewById(R.id.progress_volume, view) as LinearProgressIndicator?
                                                            if (progressVolume != null) {
                                                                id = R.id.rcv_sound
                                                                val rcvSound = ViewBindingUtils.findChildViewById(R.id.rcv_sound, view) as RecyclerView?
                                                                if (rcvSound != null) {
                                                                    id = R.id.sb_current_pos
                                                                    val sbCurrentPos = ViewBindingUtils.findChildViewById(R.id.sb_current_pos, view) as SeekBar?
                                                                    if (sbCurrentPos != null) {
                                                                        id = R.id.tv_duration_time
                                                                        val tvDurationTime = ViewBindingUtils.findChildViewById(R.id.tv_duration_time, view) as TextView?
                                                                        if (tvDurationTime != null) {
                                                                            id = R.id.tv_name_file
                                                                            val tvNameFile = ViewBindingUtils.findChildViewById(R.id.tv_name_file, view) as TextView?
                                                                            if (tvNameFile != null) {
                                                                                id = R.id.tv_pos_time
                                                                                val tvPosTime = ViewBindingUtils.findChildViewById(R.id.tv_pos_time, view) as TextView?
                                                                                if (tvPosTime != null) {
                                                                                    return ActivityPreviewCastAudioBinding(
                                                                                        view as ConstraintLayout, frAds,
                                                                                        ivBackFile, ivNextFile, ivPlayPause, ivRepeat, ivShuffle,
                                                                                        ivVolumeDown, ivVolumeUp, layoutControl, headerBinding, progressVolume,
                                                                                        rcvSound, sbCurrentPos, tvDurationTime, tvNameFile, tvPosTime
                                                                                    )
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. For example, if tv_pos_time is
        // missing, id still holds R.id.tv_pos_time and the message ends with that resource's full
        // name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The fixed controls are wired once here. Play/pause is wired only in onPlaybackFinished, and
     * shuffle and repeat wait for onServiceConnected because their icons depend on the playlist.
     */
    override fun initViews() {
        AdHelper.loadBackInterstitial(this)
        d_2.setOnSafeClickListener(binding.layoutHeader.ivBack, AudioStateCallback(this, 2))
        (binding.layoutHeader.headerText as MovableText).setText(R.string.cast_audio)
        (binding.layoutHeader.castIcon as IconConnectDeviceView).setClickCastIcon(
            AudioStateCallback(
                this,
                3
            )
        )
        // The observer uses this activity as its lifecycle owner, so updates stop once the
        // activity is destroyed.
        ConnectSession.connectedLiveData.observe(
            this,
            ObserverWrapper(2, AudioStateCallback(this, 4))
        )
        setupAds()
        binding.layoutControl.q(binding.rootLayout).apply {
            l = window.decorView.background
            a = 25f
        }
        binding.rcvSound.adapter = adapter
        // A PreviewAudioViewHolder instance serves as the ItemTouchHelper callback, so drag and
        // swipe gestures on the sound list are handled by it.
        ItemTouchHelper(PreviewAudioViewHolder(this)).attachToRecyclerView(binding.rcvSound)
        binding.sbCurrentPos.let {
            // The seek bar starts disabled; showTrack only attaches its change listener.
            it.isEnabled = false
        }
        binding.ivNextFile.setOnClickListener(AudioControlClickListener(this, 3))
        binding.ivBackFile.setOnClickListener(AudioControlClickListener(this, 4))
        // The current volume is read once, then a subscription follows later changes. Both steps
        // are skipped when ConnectSession has no volume control, which leaves volumeSubscription
        // null.
        ConnectSession.getVolumeControl()?.getVolume(PreviewAudioVolumeListener(this))
        volumeSubscription = ConnectSession.getVolumeControl()
            ?.subscribeVolume(PreviewAudioVolumeSyncListener(this))
        binding.ivVolumeUp.setOnClickListener(AudioControlClickListener(this, 0))
        binding.ivVolumeDown.setOnClickListener(
            AudioControlClickListener(
                this,
                1
            )
        )
    }

    /**
     * Shows a track's name and passes its path to the adapter; with a null MediaControl nothing
     * else changes. With a control, it reads the play state once, subscribes to later changes,
     * attaches a seek listener and requests the duration, all bound to that one control.
     */
    fun showTrack(mediaAudio: MediaModel, mediaControl: MediaControl?) {
        binding.tvNameFile.text = mediaAudio.name
        adapter.setQuery(mediaAudio.path)
        mediaControl?.let { mediaControl ->
            mediaControl.getPlayState(PreviewAudioPlayStateListener(this, mediaControl))
            // The earlier subscription is dropped first, so calling showTrack again for a new
            // track does not leave two play-state listeners active.
            playStateSubscription?.unsubscribe()
            playStateSubscription = mediaControl.subscribePlayState(
                PreviewAudioPlayStateSimpleListener(
                    this@PreviewCastAudioActivity,
                    mediaControl
                )
            )
            val progressCallback = AudioProgressCallback(this@PreviewCastAudioActivity, mediaControl, 0)
            // This replaces the seek listener from any earlier track, so seeks always go to the
            // most recent control.
            binding.sbCurrentPos.setOnSeekBarChangeListener(SeekBarChangeAdapter(progressCallback))
            mediaControl.getDuration(PreviewAudioDurationListener(this@PreviewCastAudioActivity, mediaControl))
        }
    }

    /**
     * Each time playback finishes, the play/pause button gets a new listener with code 2, which
     * replaces the one before.
     */
    override fun onPlaybackFinished() {
        binding.ivPlayPause.setOnClickListener(
            AudioControlClickListener(
                this,
                2
            )
        )
    }

    override fun onMediaControlReady(currentItem: MediaModel, mediaControl: MediaControl?) {
        // Hiding loading here matches the showLoading call made when the service reports player
        // state 1.
        showTrack(currentItem, mediaControl)
        hideLoading()
    }

    /**
     * castService is read only after the super call returns.
     */
    override fun onServiceConnected(className: ComponentName, service: IBinder) {
        super.onServiceConnected(className, service)
        // A null service, playlist or shuffle flag counts as shuffle off and shows the
        // not-selected icon.
        if (castService?.playlist?.isShuffle == true) {
            binding.ivShuffle.setImageResource(R.drawable.ic_shuffle_select)
        } else {
            binding.ivShuffle.setImageResource(R.drawable.ic_shuffle_not_select)
        }
        // A stateRepeat of 2 picks the repeat-all icon and 1 picks the repeat-one icon. Any other
        // value, null included, picks the not-selected icon.
        when (castService?.playlist?.stateRepeat) {
            2 -> {
                binding.ivRepeat.setImageResource(R.drawable.ic_repeat_all_media)
            }

            1 -> {
                binding.ivRepeat.setImageResource(R.drawable.ic_repeat_one_media)
            }

            else -> {
                binding.ivRepeat.setImageResource(R.drawable.ic_repeat_not_select)
            }
        }
        binding.ivShuffle.setOnClickListener(AudioControlClickListener(this, 6))
        binding.ivRepeat.setOnClickListener(AudioControlClickListener(this, 7))
        // Unlike the safe calls above, this line uses !!, so castService must be non-null here or
        // a NullPointerException is thrown.
        val items = castService!!.playlist.items
        adapter.setItems(items)
        // Player state 2 shows the current item at once, using the session's media control, which
        // is null when there is no session. State 1 shows loading until onMediaControlReady. Any
        // other state leaves the screen unchanged.
        when (castService?.playerState) {
            2 -> {
                showTrack(
                    castService!!.playlist.currentItem,
                    castService!!.getCastSession()?.mediaControl
                )
            }

            1 -> {
                showLoading()
            }
        }
    }
}
