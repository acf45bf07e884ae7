/*
 * Holds the views of the TV pairing dialog: a text field for the secret code, a close icon and a
 * pair button, each passed in already found; getRoot returns the ConstraintLayout given first.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_pairing_android_tv.
 */
public final class PairingBinding implements ViewBinding {
    /**
     * An editable field, so reading it gives an Editable that has to be turned into a String
     * before use.
     */
    public final AppCompatEditText edtSecretCode;
    public final AppCompatImageView ivClose;
    public final ConstraintLayout rootLayout;
    public final TextView tvPair;

    public PairingBinding(ConstraintLayout rootLayout, AppCompatEditText edtSecretCode, AppCompatImageView ivClose, TextView tvPair) {
        this.rootLayout = rootLayout;
        this.edtSecretCode = edtSecretCode;
        this.ivClose = ivClose;
        this.tvPair = tvPair;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
