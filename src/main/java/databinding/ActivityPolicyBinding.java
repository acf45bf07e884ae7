package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_policy.
 */
public final class ActivityPolicyBinding implements ViewBinding {
    public final ImageView ivBack;
    public final ConstraintLayout rootLayout;
    public final WebView viewPolicy;

    public ActivityPolicyBinding(ConstraintLayout rootLayout, ImageView ivBack, WebView viewPolicy) {
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.viewPolicy = viewPolicy;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
