/*
 * Holds the header and the two text buttons of the disconnect dialog, each passed in already
 * found, with getRoot returning the LinearLayout given first.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_disconnect_tv.
 */
public final class DisconnectTvBinding implements ViewBinding {
    public final TextView header;
    public final LinearLayout rootLayout;
    public final TextView tvCancel;
    public final TextView tvDisconnect;

    /**
     * Only stores references; the views must already belong to the dialog's layout.
     */
    public DisconnectTvBinding(LinearLayout rootLayout, TextView header, TextView tvCancel, TextView tvDisconnect) {
        this.rootLayout = rootLayout;
        this.header = header;
        this.tvCancel = tvCancel;
        this.tvDisconnect = tvDisconnect;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
