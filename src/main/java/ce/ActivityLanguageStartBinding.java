/*
 * Holds the views of the two start layouts named below for direct access: the ad container, the
 * done image, the list, and the root LinearLayout that getRoot returns.
 */
package ce;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_languge_start and activity_languge_start_ab_20_06_24.
 */
public final class ActivityLanguageStartBinding implements ViewBinding {
    public final FrameLayout frAds;
    public final ImageView ivDone;
    public final RecyclerView recyclerView;
    public final LinearLayout rootLayout;

    /**
     * Fields are stored just as passed, with no view lookup or null check here.
     */
    public ActivityLanguageStartBinding(LinearLayout rootLayout, FrameLayout frAds, ImageView ivDone, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.frAds = frAds;
        this.ivDone = ivDone;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
