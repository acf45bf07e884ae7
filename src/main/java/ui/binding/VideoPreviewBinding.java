/*
 * Holds a video preview screen's views: a ConstraintLayout root with the FrameLayout frAds, a back
 * icon and a VideoView. All four come into the constructor already found, and getRoot returns the
 * root.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class VideoPreviewBinding implements ViewBinding {
    public final FrameLayout frAds;
    public final AppCompatImageView ivBack;
    public final ConstraintLayout rootLayout;
    public final VideoView videoView;

    public VideoPreviewBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, AppCompatImageView appCompatImageView, VideoView videoView) {
        this.rootLayout = constraintLayout;
        this.frAds = frameLayout;
        this.ivBack = appCompatImageView;
        this.videoView = videoView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
