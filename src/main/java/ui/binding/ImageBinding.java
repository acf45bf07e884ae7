/*
 * Pairs a ConstraintLayout root with a close icon. The constructor stores views already found, and
 * getRoot returns the root.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageBinding implements ViewBinding {
    public final AppCompatImageView ivClose;
    public final ConstraintLayout rootLayout;

    public ImageBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView) {
        this.rootLayout = constraintLayout;
        this.ivClose = appCompatImageView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
