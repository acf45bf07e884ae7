package com.zalvevel.remotecontrol.universalcontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvevel.remotecontrol.universalcontrol.R;

import coroutines.ViewBindingUtils;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_cast_home: the photo, video, audio and screen-mirroring entries.
 */
public final class FragmentCastHomeBinding implements ViewBinding {
    public final TextView btnAudio;
    public final TextView btnPhotos;
    public final TextView btnScreenMirroring;
    public final TextView btnVideos;
    public final FrameLayout frAds;
    public final LinearLayout rootLayout;

    public FragmentCastHomeBinding(LinearLayout rootLayout, TextView btnAudio, TextView btnPhotos, TextView btnScreenMirroring, TextView btnVideos, FrameLayout frAds) {
        this.rootLayout = rootLayout;
        this.btnAudio = btnAudio;
        this.btnPhotos = btnPhotos;
        this.btnScreenMirroring = btnScreenMirroring;
        this.btnVideos = btnVideos;
        this.frAds = frAds;
    }

    public static FragmentCastHomeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentCastHomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.fragment_cast_home, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks the views up in id order; the first one missing is named in the exception.
     */
    public static FragmentCastHomeBinding bind(View view) {
        int id;
        missingId:
        {
            id = R.id.btn_audio;
            TextView btnAudio = (TextView) ViewBindingUtils.findChildViewById(id, view);
            if (btnAudio == null) {
                break missingId;
            }
            id = R.id.btn_photos;
            TextView btnPhotos = (TextView) ViewBindingUtils.findChildViewById(id, view);
            if (btnPhotos == null) {
                break missingId;
            }
            id = R.id.btn_screen_mirroring;
            TextView btnScreenMirroring = (TextView) ViewBindingUtils.findChildViewById(id, view);
            if (btnScreenMirroring == null) {
                break missingId;
            }
            id = R.id.btn_videos;
            TextView btnVideos = (TextView) ViewBindingUtils.findChildViewById(id, view);
            if (btnVideos == null) {
                break missingId;
            }
            id = R.id.fr_ads;
            FrameLayout frAds = (FrameLayout) ViewBindingUtils.findChildViewById(id, view);
            if (frAds == null) {
                break missingId;
            }
            return new FragmentCastHomeBinding((LinearLayout) view, btnAudio, btnPhotos, btnScreenMirroring, btnVideos, frAds);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
