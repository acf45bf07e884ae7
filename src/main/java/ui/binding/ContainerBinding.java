/*
 * Binds a container ViewGroup with a header and a footer view, and records in kind which root type
 * the container is.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
    public final ViewGroup container;
    public final View footerView;
    // Layout variant: 0 wraps a FrameLayout root, anything else a ConstraintLayout root.
    public final int kind;
    public final View headerView;

    public ContainerBinding(ViewGroup viewGroup, View view, View view2, int i) {
        this.kind = i;
        this.container = viewGroup;
        this.headerView = view;
        this.footerView = view2;
    }

    @Override
    public final View getRoot() {
        int i = this.kind;
        ViewGroup viewGroup = this.container;
        // getRoot casts container by kind: 0 to FrameLayout, any other value to ConstraintLayout.
        // A container that does not match its kind throws ClassCastException here.
        switch (i) {
            case 0:
                return (FrameLayout) viewGroup;
            default:
                return (ConstraintLayout) viewGroup;
        }
    }
}
