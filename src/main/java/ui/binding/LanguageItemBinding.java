/*
 * Inflates the language list item and gives typed access to its icon, item container and name
 * text. inflate inflates the layout under the given parent without attaching it and checks each
 * child in order. It then builds the binding from the LinearLayout root, or throws naming the
 * first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalvevel.remotecontrol.universalcontrol.R;

import coroutines.ViewBindingUtils;
import androidx.viewbinding.ViewBinding;

public final class LanguageItemBinding implements ViewBinding {
    public final ImageView langIcon;
    public final RelativeLayout itemLayout;
    public final TextView nameText;
    public final LinearLayout rootLayout;

    public LanguageItemBinding(LinearLayout linearLayout, ImageView imageView, RelativeLayout relativeLayout, TextView textView) {
        this.rootLayout = linearLayout;
        this.langIcon = imageView;
        this.itemLayout = relativeLayout;
        this.nameText = textView;
    }

    public static LanguageItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout parameters and the caller adds
        // the view itself.
        View inflate = layoutInflater.inflate(R.layout.item_language, viewGroup, false);
        int i = R.id.cv_ic;
        // cv_ic has to be present for the binding to build, yet the card itself is not kept in any
        // field.
        if (((CardView) ViewBindingUtils.findChildView(R.id.cv_ic, inflate)) != null) {
            i = R.id.icLang;
            ImageView findChildView = (ImageView) ViewBindingUtils.findChildView(R.id.icLang, inflate);
            if (findChildView != null) {
                i = R.id.layoutItem;
                RelativeLayout findChildView2 = (RelativeLayout) ViewBindingUtils.findChildView(R.id.layoutItem, inflate);
                if (findChildView2 != null) {
                    i = R.id.txtName;
                    TextView findChildView3 = (TextView) ViewBindingUtils.findChildView(R.id.txtName, inflate);
                    if (findChildView3 != null) {
                        return new LanguageItemBinding((LinearLayout) inflate, findChildView, findChildView2, findChildView3);
                    }
                }
            }
        }
        // i holds the id of the lookup that failed, for example txtName when the first three views
        // are found.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
