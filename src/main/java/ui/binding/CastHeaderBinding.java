/*
 * Wraps a header layout whose ConstraintLayout root holds a back icon, a cast-device icon and a
 * MovableText title, giving callers typed access to each. bind looks the three children up in
 * order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id. The title view is stored twice, as headerText
 * and as loading.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvevel.remotecontrol.universalcontrol.R;
import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.IconConnectDeviceView;
import com.zalvevel.remotecontrol.universalcontrol.view.customview.base.MovableText;

import coroutines.ViewBindingUtils;
import androidx.viewbinding.ViewBinding;

public final class CastHeaderBinding implements ViewBinding {
    public final AppCompatImageView castIcon;
    public final View headerText;
    public final AppCompatImageView ivBack;
    // The photo-row variant keeps its loading indicator in headerText; loading is the same view.
    public final View loading;
    public final ConstraintLayout rootLayout;

    /**
     * i is reassigned before each lookup, so after a failed check it still holds that lookup's id.
     * For example, if iv_back exists but iv_cast_device does not, the message names
     * iv_cast_device. The passed view is cast to ConstraintLayout, so a root of another type
     * throws ClassCastException.
     */
    public static CastHeaderBinding bind(View view) {
        int i = R.id.iv_back;
        AppCompatImageView findChildView = (AppCompatImageView) ViewBindingUtils.findChildView(R.id.iv_back, view);
        if (findChildView != null) {
            i = R.id.iv_cast_device;
            IconConnectDeviceView findChildView2 = (IconConnectDeviceView) ViewBindingUtils.findChildView(R.id.iv_cast_device, view);
            if (findChildView2 != null) {
                i = R.id.tv_header;
                MovableText findChildView3 = (MovableText) ViewBindingUtils.findChildView(R.id.tv_header, view);
                if (findChildView3 != null) {
                    return new CastHeaderBinding((ConstraintLayout) view, findChildView, findChildView2, findChildView3, 1);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    // The trailing int is accepted but not stored.
    public CastHeaderBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, View view, int i) {
        this.rootLayout = constraintLayout;
        this.ivBack = appCompatImageView;
        this.castIcon = appCompatImageView2;
        this.headerText = view;
        this.loading = view;
    }
}
