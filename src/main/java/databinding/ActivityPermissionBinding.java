package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.CustomSwitchBar;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_permission and activity_permission_ab_200624.
 */
public final class ActivityPermissionBinding implements ViewBinding {
    public final FrameLayout frAds;
    public final CustomSwitchBar ivSwitch;
    public final ConstraintLayout rootLayout;
    public final TextView tvContinue;

    public ActivityPermissionBinding(ConstraintLayout rootLayout, FrameLayout frAds, CustomSwitchBar ivSwitch, TextView tvContinue) {
        this.rootLayout = rootLayout;
        this.frAds = frAds;
        this.ivSwitch = ivSwitch;
        this.tvContinue = tvContinue;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
