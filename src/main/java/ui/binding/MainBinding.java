/*
 * Holds the main screen's views: a ConstraintLayout root with a bottom menu, the FrameLayout
 * frAds, a fragment container, a cast icon, an ivHtu icon and a title. All of them come into the
 * constructor already found, and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.BottomMenuHomeView;
import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.IconConnectDeviceView;

import androidx.viewbinding.ViewBinding;

public final class MainBinding implements ViewBinding {
    public final BottomMenuHomeView bottomMenu;
    public final FrameLayout frAds;
    public final FragmentContainerView fragmentContent;
    public final IconConnectDeviceView ivCast;
    public final AppCompatImageView ivHtu;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    /**
     * Arguments come in a different order from the fields. ivCast takes the
     * IconConnectDeviceView, and ivHtu takes the AppCompatImageView.
     */
    public MainBinding(ConstraintLayout constraintLayout, BottomMenuHomeView bottomMenuHomeView, FrameLayout frameLayout, FragmentContainerView fragmentContainerView, IconConnectDeviceView iconConnectDeviceView, AppCompatImageView appCompatImageView, TextView textView) {
        // Each argument is kept as given, with no lookup or null check, so a null argument leaves
        // its field null.
        this.rootLayout = constraintLayout;
        this.bottomMenu = bottomMenuHomeView;
        this.frAds = frameLayout;
        this.fragmentContent = fragmentContainerView;
        this.ivCast = iconConnectDeviceView;
        this.ivHtu = appCompatImageView;
        this.titleText = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
