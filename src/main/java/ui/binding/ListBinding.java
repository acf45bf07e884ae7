package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
    public final FrameLayout frame;
    public final ImageView ivBack;
    public final ImageView ivCheck;
    public final RecyclerView recyclerView;
    public final LinearLayout rootLayout;

    /**
     * The third and fourth arguments are both ImageViews. The third becomes ivBack and the
     * fourth ivCheck, and no type check catches a swap.
     */
    public ListBinding(LinearLayout linearLayout, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, RecyclerView recyclerView) {
        this.rootLayout = linearLayout;
        this.frame = frameLayout;
        this.ivBack = imageView;
        this.ivCheck = imageView2;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
