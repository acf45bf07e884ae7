/*
 * Shows the media currently being cast with a thumbnail, a playlist list, a seek bar and playback
 * and volume buttons, driven by a cast service and a connected session. createBinding builds the
 * view holder, initViews wires ads, header and volume controls, and onServiceConnected fills the
 * list and the shuffle and repeat icons from the service's playlist. Playback controls are bound
 * through bindControls, either at once when the service reports player state 2 or later from
 * onMediaControlReady after a loading state. The adapter is created once and reused, and the
 * play-state subscription is dropped before a new one is taken on each rebinding.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview

import android.content.ComponentName
import android.os.IBinder
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdHelper
import ui.binding.CastVideoBinding
import ui.binding.CastHeaderBinding as LayoutHeaderBinding
import app.cast.PowerSaveCastActivity
import app.cast.preview.CastPreviewAdapter
import castpreview.PlayStateListener
import castpreview.PlayStateSubscriber
import app.cast.preview.PreviewVideoVolumeFallbackListener
import app.cast.preview.PreviewVideoVolumeListener
import app.cast.preview.PreviewVideoVolumeSyncListener
import app.cast.preview.PreviewVideoCallback as SeekCallback
import app.cast.preview.SeekClickListener
import app.cast.preview.VideoControlClickListener
import app.cast.preview.VideoStateCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.d_2
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.VolumeControl
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.IconConnectDeviceView
import com.zalvevel.remotecontrol.universalcontrol.view.customview.base.MovableText
import coroutines.ViewBindingUtils as ViewLookup
import app.connect.ConnectSession
import seekbar.SeekBarChangeAdapter as SeekBarListener
import model.MediaModel
import app.remoteconfig.ObserverWrapper
import app.ui.BaseViewModel

class PreviewCastVideoActivity : PowerSaveCastActivity<CastVideoBinding, BaseViewModel>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Built with the activity and kept for its whole life; onServiceConnected fills it with
     * playlist items and bindControls marks the current item by its path.
     */
    private val listAdapter: CastPreviewAdapter =
        CastPreviewAdapter(1, VideoStateCallback(this, 0))

    /**
     * Points the preview and list at item, then, only when control is non-null, reads the play
     * state once, subscribes to changes, wires rewind, previous and the seek bar to this control,
     * and requests the duration. With a null control the thumbnail and list selection still
     * update, but the buttons keep whatever listeners they already had.
     */
    fun bindControls(item: MediaModel, control: MediaControl?) {
        Glide.with(this).asBitmap().load(item.path).into(binding.ivPreviewCurrentCast)
        listAdapter.setQuery(item.path)

        control?.apply {
            getPlayState(PlayStateListener(this@PreviewCastVideoActivity, this))
            // Drops the subscription from an earlier call before taking a new one, so binding a
            // second item leaves one live play-state subscription instead of two.
            playStateSubscription?.unsubscribe()
            playStateSubscription = subscribePlayState(PlayStateSubscriber(this@PreviewCastVideoActivity, this))
            // Rewind and previous share one listener type; the first argument, 0 here and 1 below,
            // is the only difference between the two.
            binding.ivRewind.setOnClickListener(SeekClickListener(0, this, this@PreviewCastVideoActivity))
            binding.ivPrevious.setOnClickListener(SeekClickListener(1, this, this@PreviewCastVideoActivity))
            // The listener is replaced on every call, so the seek bar always acts on the most
            // recently bound control.
            binding.sbCurrentPos.setOnSeekBarChangeListener(
                SeekBarListener(SeekCallback(0, this, this@PreviewCastVideoActivity))
            )
            // The duration request is answered through PreviewVideoVolumeListener, which receives
            // both the activity and the control.
            getDuration(PreviewVideoVolumeListener(this@PreviewCastVideoActivity, this))
        }
    }

    override fun getViewModelClass(): Class<out ViewModel?> {
        return BaseViewModel::class.java
    }

    override fun createBinding(): CastVideoBinding {
        // Inflated with no parent and not attached; the binding's root is this same view.
        val view = layoutInflater.inflate(R.layout.activity_preview_cast_video, null, false)
        var id = R.id.fr_ads
        // Each lookup records its id first, so a missing view is reported by name below
        run missing@{
            val frAds = ViewLookup.findChildView(R.id.fr_ads, view) as FrameLayout? ?: return@missing
            id = R.id.iv_back_file
            val ivBackFile = ViewLookup.findChildView(R.id.iv_back_file, view) as AppCompatImageView?
                ?: return@missing
            id = R.id.iv_next_file
            val ivNextFile = ViewLookup.findChildView(R.id.iv_next_file, view) as AppCompatImageView?
                ?: return@missing
            id = R.id.iv_play_pause
            val ivPlayPause = ViewLookup.findChildView(R.id.iv_play_pause, view) as AppCompatImageView?
                ?: return@missing
            id = R.id.iv_preview_current_cast
            val ivPreviewCurrentCast =
                ViewLookup.findChildView(R.id.iv_preview_current_cast, view) as AppCompatImageView?
                    ?: return@missing
            id = R.id.iv_previous
            val ivPrevious = ViewLookup.findChildView(R.id.iv_previous, view) as AppCompatImageView?
                ?: return@missing
            id = R.id.iv_repeat
            val ivRepeat = ViewLookup.findChildView(R.id.iv_repeat, view) as ImageView? ?: return@missing
            id = R.id.iv_rewind
            val ivRewind = ViewLookup.findChildView(R.id.iv_rewind, view) as AppCompatImageView?
                ?: return@missing
            id = R.id.iv_shuffle
            val ivShuffle = ViewLookup.findChildView(R.id.iv_shuffle, view) as ImageView? ?: return@missing
            id = R.id.iv_volume
            val ivVolume = ViewLookup.findChildView(R.id.iv_volume, view) as ImageView? ?: return@missing
            id = R.id.iv_volume_down
            val ivVolumeDown = ViewLookup.findChildView(R.id.iv_volume_down, view) as AppCompatImageView?
                ?: return@missing
            id = R.id.iv_volume_up
            val ivVolumeUp = ViewLookup.findChildView(R.id.iv_volume_up, view) as AppCompatImageView?
                ?: return@missing
            id = R.id.layout_control_media
            // The two control containers are looked up only to require that they exist; the
            // results are not kept in the binding.
            ViewLookup.findChildView(R.id.layout_control_media, view) as LinearLayoutCompat? ?: return@missing
            id = R.id.layout_control_video
            ViewLookup.findChildView(R.id.layout_control_video, view) as ConstraintLayout? ?: return@missing
            id = R.id.layout_header
            // The header is not cast; it is wrapped in its own binding, so its children are
            // reached through headerBinding.
            val layoutHeader = ViewLookup.findChildView(R.id.layout_header, view) ?: return@missing
            val headerBinding = LayoutHeaderBinding.bind(layoutHeader)
            id = R.id.layout_volume
            val layoutVolume = ViewLookup.findChildView(R.id.layout_volume, view) as LinearLayout?
                ?: return@missing
            // Assumes the layout root is a ConstraintLayout; any other root type fails here with a
            // ClassCastException rather than the missing-view error.
            val root = view as ConstraintLayout
            id = R.id.progress_volume
            val progressVolume = ViewLookup.findChildView(R.id.progress_volume, view) as LinearProgressIndicator?
                ?: return@missing
            id = R.id.rcv_list_cast
            val rcvListCast = ViewLookup.findChildView(R.id.rcv_list_cast, view) as RecyclerView?
                ?: return@missing
            id = R.id.sb_current_pos
            val sbCurrentPos = ViewLookup.findChildView(R.id.sb_current_pos, view) as SeekBar?
                ?: return@missing
            id = R.id.tv_duration_time
            val tvDurationTime = ViewLookup.findChildView(R.id.tv_duration_time, view) as TextView?
                ?: return@missing
            id = R.id.tv_pos_time
            val tvPosTime = ViewLookup.findChildView(R.id.tv_pos_time, view) as TextView?
                ?: return@missing
            return CastVideoBinding(
                root, frAds, ivBackFile, ivNextFile,
                ivPlayPause, ivPreviewCurrentCast, ivPrevious, ivRepeat, ivRewind,
                ivShuffle, ivVolume, ivVolumeDown, ivVolumeUp, headerBinding,
                layoutVolume, progressVolume, rcvListCast, sbCurrentPos, tvDurationTime,
                tvPosTime
            )
        }
        // Reached only when a lookup returned null; id then holds that view's id. For example, a
        // missing iv_repeat sets id to R.id.iv_repeat before its lookup, so the message names that
        // resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        setupAds()
        AdHelper.loadBackInterstitial(this)

        // Header clicks and connection changes all go through VideoStateCallback, told apart by
        // the codes 2, 3 and 4.
        binding.layoutHeader.let {
            d_2.setOnSafeClickListener(it.ivBack, VideoStateCallback(this, 2))
            (it.castIcon as IconConnectDeviceView).setClickCastIcon(VideoStateCallback(this, 3))
            // Observed with the activity as lifecycle owner, so updates arrive only while it is
            // active and the observer is removed when it is destroyed.
            ConnectSession.connectedLiveData
                .observe(this, ObserverWrapper(3, VideoStateCallback(this, 4)))
        }
        (binding.layoutHeader.headerText as MovableText).setText(R.string.cast_video)

        binding.apply {
            // Each control button gets a VideoControlClickListener with its own code: 3 to 7 are
            // used here, 1 and 2 for shuffle and repeat once the service connects, and 0 for
            // play/pause after playback ends.
            ivVolume.setOnClickListener(VideoControlClickListener(this@PreviewCastVideoActivity, 3))
            rcvListCast.adapter = listAdapter
            ivNextFile.setOnClickListener(VideoControlClickListener(this@PreviewCastVideoActivity, 4))
            ivBackFile.setOnClickListener(VideoControlClickListener(this@PreviewCastVideoActivity, 5))
        }

        // Reads the current volume once so the display starts in sync, then below subscribes for
        // later changes. Both steps are skipped when the session has no volume control, leaving
        // volumeSubscription null.
        val connectControl: VolumeControl? = ConnectSession.getVolumeControl()
        connectControl?.getVolume(PreviewVideoVolumeSyncListener(this))

        val volumeControl: VolumeControl? = ConnectSession.getVolumeControl()
        volumeSubscription = volumeControl?.subscribeVolume(PreviewVideoVolumeFallbackListener(this))

        binding.apply {
            ivVolumeUp.setOnClickListener(VideoControlClickListener(this@PreviewCastVideoActivity, 6))
            ivVolumeDown.setOnClickListener(VideoControlClickListener(this@PreviewCastVideoActivity, 7))
        }
    }

    override fun onServiceConnected(className: ComponentName, service: IBinder) {
        super.onServiceConnected(className, service)
        // A null service or playlist compares unequal to true, so the not-selected shuffle icon is
        // shown.
        binding.ivShuffle.setImageResource(
            if (castService?.playlist?.isShuffle == true)
                R.drawable.ic_shuffle_select else R.drawable.ic_shuffle_not_select
        )
        // Repeat state 2 shows the repeat-all icon, 1 the repeat-one icon, and any other value,
        // including null, the not-selected icon.
        when (castService?.playlist?.stateRepeat) {
            2 ->
                binding.ivRepeat.setImageResource(R.drawable.ic_repeat_all_media)
            1 ->
                binding.ivRepeat.setImageResource(R.drawable.ic_repeat_one_media)
            else -> binding.ivRepeat.setImageResource(R.drawable.ic_repeat_not_select)
        }
        binding.ivShuffle.setOnClickListener(VideoControlClickListener(this, 1))
        binding.ivRepeat.setOnClickListener(VideoControlClickListener(this, 2))
        // The service must be non-null by now; the non-null assertion throws a
        // NullPointerException otherwise.
        listAdapter.setItems(castService!!.playlist.items)
        // State 2 binds controls for the current item at once. State 1 shows a loading indicator
        // that onMediaControlReady later hides, and any other state leaves the controls unbound.
        when (castService?.playerState) {
            2 -> {
                val currentItem = castService!!.playlist.currentItem
                bindControls(currentItem, castService!!.getCastSession()?.mediaControl)
            }
            1 -> showLoading()
        }
    }

    /**
     * Binds first and hides loading after, so the indicator set in onServiceConnected stays up
     * until the controls are wired.
     */
    override fun onMediaControlReady(currentItem: MediaModel, control: MediaControl?) {
        bindControls(currentItem, control)
        hideLoading()
    }

    override fun onPlaybackFinished() {
        // In this class play/pause gets its listener only here, with code 0, after playback
        // finishes.
        binding.ivPlayPause.setOnClickListener(VideoControlClickListener(this, 0))
    }
}
