/*
 * Holds the two choices of the low battery dialog, cancel and stop casting, as RelativeLayouts
 * passed in already found; getRoot returns the LinearLayout given first.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_low_battery_warning.
 */
public final class LowBatteryBinding implements ViewBinding {
    public final RelativeLayout rlCancel;
    public final RelativeLayout rlStopCast;
    public final LinearLayout rootLayout;

    /**
     * Both choices share a type, so argument order alone decides which is which.
     */
    public LowBatteryBinding(LinearLayout rootLayout, RelativeLayout rlCancel, RelativeLayout rlStopCast) {
        this.rootLayout = rootLayout;
        this.rlCancel = rlCancel;
        this.rlStopCast = rlStopCast;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
