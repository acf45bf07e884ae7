/*
 * Pairs a ConstraintLayout root with a FrameLayout child named frAds. Both views come in through
 * the constructor already found, and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ContainerFrameBinding implements ViewBinding {
    public final FrameLayout frAds;
    public final ConstraintLayout rootLayout;

    public ContainerFrameBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout) {
        this.rootLayout = constraintLayout;
        this.frAds = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
