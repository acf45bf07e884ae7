package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout screen. headerBinding and castBinding are nested bindings with
 * their own roots, not plain views of this layout.
 */
public final class HomeBinding implements ViewBinding {
    public final CastPlayerBinding castBinding;
    public final FrameLayout contentFrame;
    public final CastHeaderBinding headerBinding;
    public final RecyclerView listView;
    public final FrameLayout overlayFrame;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    /**
     * Both FrameLayouts share a type. The second argument becomes contentFrame and the third
     * overlayFrame, and a swap compiles without any error.
     */
    public HomeBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, CastHeaderBinding castHeaderBinding, CastPlayerBinding castPlayerBinding, RecyclerView recyclerView, TextView textView) {
        this.rootLayout = constraintLayout;
        this.contentFrame = frameLayout;
        this.overlayFrame = frameLayout2;
        this.headerBinding = castHeaderBinding;
        this.castBinding = castPlayerBinding;
        this.listView = recyclerView;
        this.titleText = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
