/*
 * Holds the views of a cast mini-player in one of three layout variants, tagged by kind. bind only
 * ever builds kind 2, from a ConstraintLayout root with an avatar, close and play/pause icons and
 * two text views. Kinds 0 and 1 come only from their constructors. Fields a variant lacks are set
 * to null, and getRoot picks the root view by kind, so code reading avatarImage, loading or
 * nameText has to allow for null outside the variants that set them.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jalmetix.neomorph.NeomorphConstraintLayout;
import com.zalvevel.remotecontrol.universalcontrol.R;

import coroutines.ViewBindingUtils;
import androidx.viewbinding.ViewBinding;

public final class CastPlayerBinding implements ViewBinding {
    // The avatar image of kinds 1 and 2; null in kind 0.
    public final ShapeableImageView avatarImage;
    public final AppCompatImageView closeIcon;
    public final TextView descText;
    // Layout variant: 0 has a NeomorphConstraintLayout root held in mainView, others use rootLayout.
    public final int kind;
    // The loading indicator of kind 1; null in the other kinds.
    public final CircularProgressIndicator loading;
    // Kind 0: the NeomorphConstraintLayout root; kinds 1 and 2: the avatar image.
    public final View mainView;
    // Null in kind 1.
    public final TextView nameText;
    /**
     * Typed as View because kind 1 stores a LinearLayout here, while kinds 0 and 2 store an
     * AppCompatImageView.
     */
    public final View playPauseIcon;
    public final ConstraintLayout rootLayout;

    /**
     * Kind 2, the variant bind produces: the avatar image is both mainView and avatarImage, and
     * loading is null.
     */
    public CastPlayerBinding(ConstraintLayout constraintLayout, ShapeableImageView shapeableImageView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, TextView textView, TextView textView2) {
        this.kind = 2;
        this.rootLayout = constraintLayout;
        this.mainView = shapeableImageView;
        this.avatarImage = shapeableImageView;
        this.loading = null;
        this.closeIcon = appCompatImageView;
        this.playPauseIcon = appCompatImageView2;
        this.descText = textView;
        // tv_name_file ends up in nameText and tv_desc_name_file in descText. Both are TextViews,
        // so swapping the last two arguments would still compile.
        this.nameText = textView2;
    }

    /**
     * Each id is stored in i before its lookup, so the exception names the first of the five views
     * that is absent. For instance, with iv_avatar and iv_close_cast present but
     * iv_play_pause_cast missing, the message names iv_play_pause_cast. The passed view itself
     * becomes rootLayout through a cast, and any other root type throws ClassCastException.
     */
    public static CastPlayerBinding bind(View view) {
        int i = R.id.iv_avatar;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindingUtils.findChildView(R.id.iv_avatar, view);
        if (shapeableImageView != null) {
            i = R.id.iv_close_cast;
            AppCompatImageView findChildView = (AppCompatImageView) ViewBindingUtils.findChildView(R.id.iv_close_cast, view);
            if (findChildView != null) {
                i = R.id.iv_play_pause_cast;
                AppCompatImageView findChildView2 = (AppCompatImageView) ViewBindingUtils.findChildView(R.id.iv_play_pause_cast, view);
                if (findChildView2 != null) {
                    i = R.id.tv_desc_name_file;
                    TextView findChildView3 = (TextView) ViewBindingUtils.findChildView(R.id.tv_desc_name_file, view);
                    if (findChildView3 != null) {
                        i = R.id.tv_name_file;
                        TextView findChildView4 = (TextView) ViewBindingUtils.findChildView(R.id.tv_name_file, view);
                        if (findChildView4 != null) {
                            return new CastPlayerBinding((ConstraintLayout) view, shapeableImageView, findChildView, findChildView2, findChildView3, findChildView4);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        int i = this.kind;
        View view = this.mainView;
        // Only kind 0 returns mainView. Kinds 1 and 2 both return rootLayout.
        switch (i) {
            case 0:
                // The cast holds because the kind 0 constructor is the only one that sets kind to
                // 0, and it stores a NeomorphConstraintLayout in mainView.
                return (NeomorphConstraintLayout) view;
            default:
                return this.rootLayout;
        }
    }

    /**
     * Kind 0: mainView holds the NeomorphConstraintLayout root that getRoot returns, and
     * rootLayout holds an inner ConstraintLayout.
     */
    public CastPlayerBinding(NeomorphConstraintLayout neomorphConstraintLayout, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, TextView textView, TextView textView2) {
        this.kind = 0;
        this.mainView = neomorphConstraintLayout;
        this.avatarImage = null;
        this.loading = null;
        this.rootLayout = constraintLayout;
        this.closeIcon = appCompatImageView;
        this.playPauseIcon = appCompatImageView2;
        this.descText = textView;
        this.nameText = textView2;
    }

    /**
     * Kind 1: playPauseIcon holds a LinearLayout and loading the CircularProgressIndicator; nameText
     * is null. Callers must not cast playPauseIcon to an image view for this variant.
     */
    public CastPlayerBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, ShapeableImageView shapeableImageView, LinearLayout linearLayout, CircularProgressIndicator circularProgressIndicator, TextView textView) {
        this.kind = 1;
        this.rootLayout = constraintLayout;
        this.closeIcon = appCompatImageView;
        this.mainView = shapeableImageView;
        this.avatarImage = shapeableImageView;
        this.playPauseIcon = linearLayout;
        this.loading = circularProgressIndicator;
        this.nameText = null;
        this.descText = textView;
    }
}
