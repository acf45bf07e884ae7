/*
 * Holds the views of the device search screen (a dot progress bar, an ad container, back and
 * reload buttons and the device list) so screen code reads fields instead of finding views by id.
 * It only stores what its constructor receives, and getRoot returns the outer ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.DotProgressBar;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_search_device.
 */
public final class ActivitySearchDeviceBinding implements ViewBinding {
    public final DotProgressBar dotProgressBar;
    public final FrameLayout frAds;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivReload;
    public final RecyclerView rcvDevice;
    public final ConstraintLayout rootLayout;

    /**
     * The root comes first among the arguments, and each value is stored as given, null included.
     */
    public ActivitySearchDeviceBinding(ConstraintLayout rootLayout, DotProgressBar dotProgressBar, FrameLayout frAds, AppCompatImageView ivBack, AppCompatImageView ivReload, RecyclerView rcvDevice) {
        this.rootLayout = rootLayout;
        this.dotProgressBar = dotProgressBar;
        this.frAds = frAds;
        this.ivBack = ivBack;
        this.ivReload = ivReload;
        this.rcvDevice = rcvDevice;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
