/*
 * Holds the views of one intro page under a NestedScrollView root, so a long page can scroll: an
 * image, a title and a second text. getRoot returns that scroll view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_intro, a page with an image, a title and a text.
 */
public final class IntroBinding implements ViewBinding {
    public final TextView countText;
    public final ImageView icon;
    public final NestedScrollView rootLayout;
    public final TextView titleText;

    /**
     * The arguments go icon, count text, title, which is not the field order.
     */
    public IntroBinding(NestedScrollView rootLayout, ImageView icon, TextView countText, TextView titleText) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.countText = countText;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
