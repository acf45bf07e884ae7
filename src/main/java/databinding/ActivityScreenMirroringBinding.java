package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_screen_mirroring.
 */
public final class ActivityScreenMirroringBinding implements ViewBinding {
    public final FrameLayout frAds;
    public final AppCompatImageView ivBack;
    public final ConstraintLayout rootLayout;
    public final TextView settingScreenMirroring;

    public ActivityScreenMirroringBinding(ConstraintLayout rootLayout, FrameLayout frAds, AppCompatImageView ivBack, TextView settingScreenMirroring) {
        this.rootLayout = rootLayout;
        this.frAds = frAds;
        this.ivBack = ivBack;
        this.settingScreenMirroring = settingScreenMirroring;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
