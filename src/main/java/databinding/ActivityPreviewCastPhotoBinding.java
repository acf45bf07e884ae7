package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.CastHeaderBinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_preview_cast_photo.
 */
public final class ActivityPreviewCastPhotoBinding implements ViewBinding {
    public final FrameLayout frAds;
    public final AppCompatImageView ivPreviewCurrentCast;
    public final CastHeaderBinding layoutHeader;
    public final RecyclerView rcvListCast;
    public final ConstraintLayout rootLayout;

    public ActivityPreviewCastPhotoBinding(ConstraintLayout rootLayout, FrameLayout frAds, AppCompatImageView ivPreviewCurrentCast, CastHeaderBinding layoutHeader, RecyclerView rcvListCast) {
        this.rootLayout = rootLayout;
        this.frAds = frAds;
        this.ivPreviewCurrentCast = ivPreviewCurrentCast;
        this.layoutHeader = layoutHeader;
        this.rcvListCast = rcvListCast;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
