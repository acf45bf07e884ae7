/*
 * Holds the close icon and the go-to-settings text of the no internet dialog, each passed in
 * already found, with getRoot returning the LinearLayout given first.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_no_internet.
 */
public final class NoInternetBinding implements ViewBinding {
    public final AppCompatImageView ivClose;
    public final LinearLayout rootLayout;
    public final TextView tvGoToSetting;

    /**
     * The close control is an image and the settings link is a text, so their arguments cannot be
     * swapped.
     */
    public NoInternetBinding(LinearLayout rootLayout, AppCompatImageView ivClose, TextView tvGoToSetting) {
        this.rootLayout = rootLayout;
        this.ivClose = ivClose;
        this.tvGoToSetting = tvGoToSetting;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
