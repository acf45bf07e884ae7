/*
 * Pairs a LinearLayout root with one TextView stored as dismiss. Both are passed in already found,
 * and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextItemBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TextView dismiss;

    public TextItemBinding(LinearLayout linearLayout, TextView textView) {
        this.rootLayout = linearLayout;
        this.dismiss = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
