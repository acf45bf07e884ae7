/*
 * Pairs a LinearLayout root with one TextView. The constructor keeps both as given, and getRoot
 * returns the root for callers that need the whole row.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextRowBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TextView textView;

    public TextRowBinding(LinearLayout linearLayout, TextView textView) {
        this.rootLayout = linearLayout;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
