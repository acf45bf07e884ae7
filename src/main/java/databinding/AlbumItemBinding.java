/*
 * Gathers the views of one album row (cover image, loading spinner, name and count labels) so a
 * list adapter fills a row through fields. It only stores what its constructor gets, and getRoot
 * returns the row's ConstraintLayout, the view a holder wraps.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_album_media_file, one album: its cover, loading indicator, name and file
 * count.
 */
public final class AlbumItemBinding implements ViewBinding {
    public final ShapeableImageView avatarImage;
    public final TextView countText;
    public final CircularProgressIndicator loading;
    public final TextView nameText;
    public final ConstraintLayout rootLayout;

    /**
     * The argument order differs from the field order: cover, spinner, name, then count.
     */
    public AlbumItemBinding(ConstraintLayout rootLayout, ShapeableImageView avatarImage, CircularProgressIndicator loading, TextView nameText, TextView countText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.loading = loading;
        this.nameText = nameText;
        this.countText = countText;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
