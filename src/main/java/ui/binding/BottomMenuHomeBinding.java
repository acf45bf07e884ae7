/*
 * Holds the four tab labels of the home screen's bottom menu (cast, channel, remote, settings)
 * inside a LinearLayout root, which getRoot returns. The constructor only stores the views it is
 * given.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout_bottom_menu_home: the four tab labels of the bottom menu.
 */
public final class BottomMenuHomeBinding implements ViewBinding {
    public final TextView buttonMenuCast;
    public final TextView buttonMenuChanel;
    public final TextView buttonMenuRemote;
    public final TextView buttonMenuSettings;
    public final LinearLayout rootLayout;

    /**
     * The labels come in the same order as the fields: cast, channel, remote, settings.
     */
    public BottomMenuHomeBinding(LinearLayout rootLayout, TextView buttonMenuCast, TextView buttonMenuChanel, TextView buttonMenuRemote, TextView buttonMenuSettings) {
        this.rootLayout = rootLayout;
        this.buttonMenuCast = buttonMenuCast;
        this.buttonMenuChanel = buttonMenuChanel;
        this.buttonMenuRemote = buttonMenuRemote;
        this.buttonMenuSettings = buttonMenuSettings;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
