/*
 * Builds and drives a screen for photo cast: a large preview of the current photo above a list of
 * the playlist's photos. createBinding finds the required views, and initViews wires the header,
 * ads and list. When the cast service binds, onServiceConnected fills the list and either shows
 * the current photo or shows loading until onMediaControlReady. Unlike the audio screen, it has no
 * playback, seek or volume controls.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview

import android.content.ComponentName
import android.os.IBinder
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.d_2
import com.connectsdk.service.capability.MediaControl
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.IconConnectDeviceView
import com.zalvevel.remotecontrol.universalcontrol.view.customview.base.MovableText

import app.cast.PowerSaveCastActivity
import app.cast.preview.CastPreviewAdapter
import app.cast.preview.PhotoCastCallback
import app.ads.AdHelper
import app.ui.BaseViewModel
import databinding.ActivityPreviewCastPhotoBinding
import ui.binding.CastHeaderBinding
import model.MediaModel

import coroutines.ViewBindingUtils

class PreviewCastPhotoActivity : PowerSaveCastActivity<ActivityPreviewCastPhotoBinding, BaseViewModel>() {

    /**
     * The adapter is built with 1 and a PhotoCastCallback, filled in onServiceConnected, and given
     * the shown photo's path by showPhoto.
     */
    private val adapter = CastPreviewAdapter(1, PhotoCastCallback(this, 0))

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    // Each id is recorded before its lookup so the error names the missing view.
    override fun createBinding(): ActivityPreviewCastPhotoBinding {
        // The view is inflated with no parent. Its root must be a ConstraintLayout, because it is
        // cast to one before the list lookup.
        val view = layoutInflater.inflate(R.layout.activity_preview_cast_photo, null, false)
        var id = R.id.fr_ads
        val frAds = ViewBindingUtils.findChildViewById(R.id.fr_ads, view) as FrameLayout?
        if (frAds != null) {
            id = R.id.iv_preview_current_cast
            val ivPreviewCurrentCast = ViewBindingUtils.findChildViewById(R.id.iv_preview_current_cast, view) as AppCompatImageView?
            if (ivPreviewCurrentCast != null) {
                id = R.id.layout_header
                val layoutHeader = ViewBindingUtils.findChildViewById(R.id.layout_header, view)
                if (layoutHeader != null) {
                    val headerBinding = CastHeaderBinding.bind(layoutHeader)
                    val root = view as ConstraintLayout
                    id = R.id.rcv_list_cast
                    val rcvListCast = ViewBindingUtils.findChildViewById(R.id.rcv_list_cast, view) as RecyclerView?
                    if (rcvListCast != null) {
                        return ActivityPreviewCastPhotoBinding(root, frAds, ivPreviewCurrentCast, headerBinding, rcvListCast)
                    }
                }
            }
        }
        // For example, if rcv_list_cast is missing, id still holds R.id.rcv_list_cast and the
        // message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        setupAds()
        AdHelper.loadBackInterstitial(this)
        d_2.setOnSafeClickListener(
            binding.layoutHeader.ivBack,
            PhotoCastCallback(
                this,
                1
            )
        )
        (binding.layoutHeader.castIcon as IconConnectDeviceView).setClickCastIcon((PhotoCastCallback(this, 2)))
        (binding.layoutHeader.headerText as MovableText).setText(R.string.cast_photo)
        binding.rcvListCast.adapter = adapter
    }

    fun showPhoto(mediaPhoto: MediaModel) {
        // Glide.with(this) ties the load to this activity's lifecycle. The path is decoded as a
        // bitmap straight into the preview view.
        Glide.with(this).asBitmap().load(mediaPhoto.path).into(binding.ivPreviewCurrentCast)
        adapter.setQuery(mediaPhoto.path)
    }

    /**
     * A photo has no playback end to react to, so this override does nothing.
     */
    override fun onPlaybackFinished() {
    }

    override fun onMediaControlReady(currentItem: MediaModel, mediaControl: MediaControl?) {
        showPhoto(currentItem)
        hideLoading()
    }

    override fun onServiceConnected(className: ComponentName, service: IBinder) {
        super.onServiceConnected(className, service)
        // castService is read only after the super call. The !! here throws if it is null. State 2
        // shows the current photo, state 1 shows loading, and any other state changes nothing.
        val items = castService!!.playlist.items
        adapter.setItems(items)
        when (castService?.playerState) {
            2 -> {
                showPhoto(castService!!.playlist.currentItem)
            }

            1 -> {
                showLoading()
            }
        }
    }
}
