/*
 * Holds the views of the no-internet layout: the root LinearLayout, which getRoot hands back as
 * the binding's view, and the "go to setting" TextView, both given to the constructor.
 */
package ce;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_no_internet.
 */
public final class ActivityNoInternetBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TextView tvGoToSetting;

    public ActivityNoInternetBinding(LinearLayout rootLayout, TextView tvGoToSetting) {
        this.rootLayout = rootLayout;
        this.tvGoToSetting = tvGoToSetting;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
