/*
 * Pairs a RelativeLayout root with one AppCompatImageView icon, both passed in already found.
 * getRoot returns the root, so the binding can stand for the whole item.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageItemBinding implements ViewBinding {
    public final AppCompatImageView iconImage;
    public final RelativeLayout rootLayout;

    public ImageItemBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView) {
        this.rootLayout = relativeLayout;
        this.iconImage = appCompatImageView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
