/*
 * Gives typed access to the ten digit keys of the number pad. Each key is stored under the field
 * whose number matches its digit. getRoot returns the plain ConstraintLayout that holds them,
 * which is a different type from the keys themselves.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalmetix.neomorph.NeomorphConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout_number_pad, the digit keys included in fragment_remote_tv.
 */
public final class NumberPadBinding implements ViewBinding {
    /**
     * Ten fields, one per digit 0 through 9, each named after its digit.
     */
    public final NeomorphConstraintLayout buttonNumber0;
    public final NeomorphConstraintLayout buttonNumber1;
    public final NeomorphConstraintLayout buttonNumber2;
    public final NeomorphConstraintLayout buttonNumber3;
    public final NeomorphConstraintLayout buttonNumber4;
    public final NeomorphConstraintLayout buttonNumber5;
    public final NeomorphConstraintLayout buttonNumber6;
    public final NeomorphConstraintLayout buttonNumber7;
    public final NeomorphConstraintLayout buttonNumber8;
    public final NeomorphConstraintLayout buttonNumber9;
    public final ConstraintLayout rootLayout;

    /**
     * All ten keys share one type and are taken in digit order after the root, so a misordered
     * argument still compiles and leaves a key standing for the wrong digit without any error.
     */
    public NumberPadBinding(ConstraintLayout rootLayout, NeomorphConstraintLayout buttonNumber0, NeomorphConstraintLayout buttonNumber1, NeomorphConstraintLayout buttonNumber2, NeomorphConstraintLayout buttonNumber3, NeomorphConstraintLayout buttonNumber4, NeomorphConstraintLayout buttonNumber5, NeomorphConstraintLayout buttonNumber6, NeomorphConstraintLayout buttonNumber7, NeomorphConstraintLayout buttonNumber8, NeomorphConstraintLayout buttonNumber9) {
        this.rootLayout = rootLayout;
        this.buttonNumber0 = buttonNumber0;
        this.buttonNumber1 = buttonNumber1;
        this.buttonNumber2 = buttonNumber2;
        this.buttonNumber3 = buttonNumber3;
        this.buttonNumber4 = buttonNumber4;
        this.buttonNumber5 = buttonNumber5;
        this.buttonNumber6 = buttonNumber6;
        this.buttonNumber7 = buttonNumber7;
        this.buttonNumber8 = buttonNumber8;
        this.buttonNumber9 = buttonNumber9;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
