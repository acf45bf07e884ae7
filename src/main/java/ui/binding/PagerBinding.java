package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

public final class PagerBinding implements ViewBinding {
    public final LinearLayout buttonRow;
    public final FrameLayout frameContainer;
    public final ViewPager2 pager;
    public final LinearLayout rootLayout;
    public final TextView titleText;

    /**
     * The first and fourth arguments are both LinearLayouts. The first becomes rootLayout, which
     * getRoot returns, and the fourth becomes buttonRow. Swapping them compiles.
     */
    public PagerBinding(LinearLayout linearLayout, TextView textView, FrameLayout frameLayout, LinearLayout linearLayout2, ViewPager2 viewPager2) {
        this.rootLayout = linearLayout;
        this.titleText = textView;
        this.frameContainer = frameLayout;
        this.buttonRow = linearLayout2;
        this.pager = viewPager2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
