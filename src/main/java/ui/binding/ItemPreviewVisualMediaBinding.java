/*
 * Holds one thumbnail cell of the media preview list: the image and a marker view, with getRoot
 * returning the ConstraintLayout given first.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_preview_visual_media_file_cast: a thumbnail and the marker shown on the item
 * being cast.
 */
public final class ItemPreviewVisualMediaBinding implements ViewBinding {
    public final ShapeableImageView image;
    public final ConstraintLayout rootLayout;
    /**
     * Typed as plain View, so only View's own methods, such as its visibility, can be used through
     * this field.
     */
    public final View viewSelected;

    public ItemPreviewVisualMediaBinding(ConstraintLayout rootLayout, ShapeableImageView image, View viewSelected) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.viewSelected = viewSelected;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
