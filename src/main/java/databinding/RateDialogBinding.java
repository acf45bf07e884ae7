/*
 * Builds the rate dialog's view tree and finds its parts by id. inflate creates the layout and
 * passes the new view to bind. bind looks up each child and either returns a filled binding or
 * throws, naming the first id it could not find. getRoot returns the outer LinearLayout, the view
 * a dialog shows.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalvevel.remotecontrol.universalcontrol.R;

import coroutines.ViewBindingUtils;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_rate: the star picture and title that follow the rating, the rating bar,
 * the feedback line and the submit button.
 */
public final class RateDialogBinding implements ViewBinding {
    public final LinearLayout layout;
    public final RatingBar ratingBar;
    public final LinearLayout rootLayout;
    public final AppCompatImageView starImage;
    public final TextView title;
    public final TextView tvSubmit;
    public final TextView tvNotNow;

    public RateDialogBinding(LinearLayout rootLayout, LinearLayout layout, RatingBar ratingBar, AppCompatImageView starImage, TextView title, TextView tvSubmit, TextView tvNotNow) {
        this.rootLayout = rootLayout;
        this.layout = layout;
        this.ratingBar = ratingBar;
        this.starImage = starImage;
        this.title = title;
        this.tvSubmit = tvSubmit;
        this.tvNotNow = tvNotNow;
    }

    public static RateDialogBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the view is inflated on its own and left unattached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is always inflated without attaching and is added to viewGroup afterwards, only
     * when attachToParent is true. Either way, bind then runs on the new view.
     */
    public static RateDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.dialog_rate, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks the views up in id order; the first one missing is named in the exception.
     */
    public static RateDialogBinding bind(View view) {
        // Keeps the id being checked, so after a break it still names the view that was missing.
        int id;
        // Leaving this labelled block by break skips the return and reaches the throw below.
        missingId:
        {
            id = R.id.iv_star;
            AppCompatImageView starImage = (AppCompatImageView) ViewBindingUtils.findChildViewById(id, view);
            if (starImage == null) {
                break missingId;
            }
            id = R.id.layout_feedback;
            LinearLayout layout = (LinearLayout) ViewBindingUtils.findChildViewById(id, view);
            if (layout == null) {
                break missingId;
            }
            id = R.id.rating_bar;
            RatingBar ratingBar = (RatingBar) ViewBindingUtils.findChildViewById(id, view);
            if (ratingBar == null) {
                break missingId;
            }
            id = R.id.tv_submit;
            TextView tvSubmit = (TextView) ViewBindingUtils.findChildViewById(id, view);
            if (tvSubmit == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView title = (TextView) ViewBindingUtils.findChildViewById(id, view);
            if (title == null) {
                break missingId;
            }
            id = R.id.tv_not_now;
            TextView tvNotNow = (TextView) ViewBindingUtils.findChildViewById(id, view);
            if (tvNotNow == null) {
                break missingId;
            }
            // The root view itself is cast to LinearLayout, so bind works only on a view whose
            // root is one. The field layout is the view found under layout_feedback.
            return new RateDialogBinding((LinearLayout) view, layout, ratingBar, starImage, title, tvSubmit, tvNotNow);
        }
        // getResourceName gives the id's full name, with package and type, for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
