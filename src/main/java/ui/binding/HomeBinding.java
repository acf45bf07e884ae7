/*
 * Gives typed access to a media-list screen: a ConstraintLayout root holding two frame containers,
 * a RecyclerView, a start-cast text, and two nested sub-layouts bound through CastHeaderBinding
 * and CastPlayerBinding. inflate inflates the layout, optionally attaches it, and passes it to
 * bind. bind finds each child, binds the nested ones, and either builds the instance or throws on
 * the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.remotecontrol.universalcontrol.R;

import coroutines.ViewBindingUtils;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout screen (activity_detail_album_media_file). headerBinding and
 * layoutMiniControl are nested bindings with their own roots, not plain views of this layout.
 */
public final class HomeBinding implements ViewBinding {
    public final FrameLayout frMiniControl;
    public final CastHeaderBinding headerBinding;
    public final CastPlayerBinding layoutMiniControl;
    public final RecyclerView listView;
    public final FrameLayout overlayFrame;
    public final ConstraintLayout rootLayout;
    public final TextView tvStartCast;

    /**
     * Both FrameLayouts share a type. The second argument becomes frMiniControl and the third
     * overlayFrame, and a swap compiles without any error.
     */
    public HomeBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, CastHeaderBinding castHeaderBinding, CastPlayerBinding castPlayerBinding, RecyclerView recyclerView, TextView textView) {
        this.rootLayout = constraintLayout;
        this.frMiniControl = frameLayout;
        this.overlayFrame = frameLayout2;
        this.headerBinding = castHeaderBinding;
        this.layoutMiniControl = castPlayerBinding;
        this.listView = recyclerView;
        this.tvStartCast = textView;
    }

    public static HomeBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    public static HomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated with attachToRoot false, so the returned view is the layout's own
        // root. Attaching, when asked, happens afterwards through addView.
        View view = layoutInflater.inflate(R.layout.activity_detail_album_media_file, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks the views up in id order; the first one missing is named in the exception.
     */
    public static HomeBinding bind(View view) {
        int id;
        missingId:
        {
            id = R.id.fr_mini_control;
            FrameLayout frMiniControl = (FrameLayout) ViewBindingUtils.findChildViewById(id, view);
            if (frMiniControl == null) {
                break missingId;
            }
            id = R.id.fr_start_cast;
            FrameLayout frStartCast = (FrameLayout) ViewBindingUtils.findChildViewById(id, view);
            if (frStartCast == null) {
                break missingId;
            }
            id = R.id.layout_header;
            View layoutHeader = ViewBindingUtils.findChildViewById(id, view);
            if (layoutHeader == null) {
                break missingId;
            }
            // The nested header is bound right away. If its own children are missing,
            // CastHeaderBinding.bind throws with its own id before the later ids here are checked.
            CastHeaderBinding headerBinding = CastHeaderBinding.bind(layoutHeader);
            id = R.id.layout_mini_control;
            View layoutMiniControl = ViewBindingUtils.findChildViewById(id, view);
            if (layoutMiniControl == null) {
                break missingId;
            }
            // CastPlayerBinding.bind always yields kind 2, so layoutMiniControl here has an avatar
            // image and a name text, and no loading indicator.
            CastPlayerBinding miniControlBinding = CastPlayerBinding.bind(layoutMiniControl);
            id = R.id.rcv_list_media_file;
            RecyclerView rcvListMediaFile = (RecyclerView) ViewBindingUtils.findChildViewById(id, view);
            if (rcvListMediaFile == null) {
                break missingId;
            }
            id = R.id.tv_start_cast;
            TextView tvStartCast = (TextView) ViewBindingUtils.findChildViewById(id, view);
            if (tvStartCast == null) {
                break missingId;
            }
            // The fr_start_cast frame goes into overlayFrame and fr_mini_control into
            // frMiniControl. The root is cast to ConstraintLayout.
            return new HomeBinding((ConstraintLayout) view, frMiniControl, frStartCast, headerBinding, miniControlBinding, rcvListMediaFile, tvStartCast);
        }
        // Reached only through a break, with id holding the lookup that failed. For example, a
        // missing rcv_list_media_file yields a message naming that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
