/*
 * Inflates the intro screen and gives typed access to its pager, next button, frame and button row
 * under a LinearLayout root. inflate does the inflation and the lookups in one step, so unlike
 * bindings with a bind method, it cannot wrap a view inflated elsewhere.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.zalvevel.remotecontrol.universalcontrol.R;

import coroutines.ViewBindingUtils;
import androidx.viewbinding.ViewBinding;

public final class PagerBinding implements ViewBinding {
    public final TextView btnNextTutorial;
    public final LinearLayout buttonRow;
    public final FrameLayout frameContainer;
    public final ViewPager2 pager;
    public final LinearLayout rootLayout;

    public PagerBinding(LinearLayout linearLayout, TextView textView, FrameLayout frameLayout, LinearLayout linearLayout2, ViewPager2 viewPager2) {
        this.rootLayout = linearLayout;
        this.btnNextTutorial = textView;
        this.frameContainer = frameLayout;
        this.buttonRow = linearLayout2;
        this.pager = viewPager2;
    }

    /**
     * Inflates activity_intro and looks its views up in id order; the first one missing is named
     * in the exception.
     */
    public static PagerBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the root is returned unattached and the
        // caller has to place it.
        View view = layoutInflater.inflate(R.layout.activity_intro, null, false);
        int id;
        missingId:
        {
            id = R.id.btn_next_tutorial;
            TextView btnNextTutorial = (TextView) ViewBindingUtils.findChildViewById(id, view);
            if (btnNextTutorial == null) {
                break missingId;
            }
            // The view with id fr_ads is stored as frameContainer, and ll_button as buttonRow.
            id = R.id.fr_ads;
            FrameLayout frAds = (FrameLayout) ViewBindingUtils.findChildViewById(id, view);
            if (frAds == null) {
                break missingId;
            }
            id = R.id.ll_button;
            LinearLayout llButton = (LinearLayout) ViewBindingUtils.findChildViewById(id, view);
            if (llButton == null) {
                break missingId;
            }
            id = R.id.vp_intro;
            ViewPager2 vpIntro = (ViewPager2) ViewBindingUtils.findChildViewById(id, view);
            if (vpIntro == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a layout with another root type would throw
            // ClassCastException here.
            return new PagerBinding((LinearLayout) view, btnNextTutorial, frAds, llButton, vpIntro);
        }
        // Reached only through a break, with id naming the failed lookup; for example vp_intro
        // when the first three views are found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
