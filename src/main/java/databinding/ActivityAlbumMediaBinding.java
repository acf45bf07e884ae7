package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.remotecontrol.universalcontrol.R;

import coroutines.ViewBindingUtils;
import ui.binding.CastHeaderBinding;
import ui.binding.CastPlayerBinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_album_media. The All and Album tabs and the start-cast button are also
 * read as tvSelectAll, tvSelectAlbum and actionButton; those fields hold the same views.
 */
public final class ActivityAlbumMediaBinding implements ViewBinding {
    public final FrameLayout frAds;
    public final FrameLayout frMiniControl;
    public final FrameLayout layoutContent;
    public final LinearLayout layoutEmpty;
    public final CastHeaderBinding layoutHeader;
    public final LinearLayout layoutHeaderAllOrAlbum;
    public final CastPlayerBinding layoutMiniControl;
    public final RecyclerView rcvListAlbumMediaFile;
    public final RecyclerView rcvListMediaFile;
    public final ConstraintLayout rootLayout;
    public final TextView tvAlbum;
    public final TextView tvAll;
    public final TextView tvStartCast;
    public final View viewSelectAlbum;
    public final View viewSelectAll;

    // The same views under the names the tab and selection handlers read.
    public final TextView actionButton;
    public final TextView tvSelectAlbum;
    public final TextView tvSelectAll;

    public ActivityAlbumMediaBinding(ConstraintLayout rootLayout, FrameLayout frAds, FrameLayout frMiniControl, FrameLayout layoutContent, LinearLayout layoutEmpty, CastHeaderBinding layoutHeader, LinearLayout layoutHeaderAllOrAlbum, CastPlayerBinding layoutMiniControl, RecyclerView rcvListAlbumMediaFile, RecyclerView rcvListMediaFile, TextView tvAlbum, TextView tvAll, TextView tvStartCast, View viewSelectAlbum, View viewSelectAll) {
        this.rootLayout = rootLayout;
        this.frAds = frAds;
        this.frMiniControl = frMiniControl;
        this.layoutContent = layoutContent;
        this.layoutEmpty = layoutEmpty;
        this.layoutHeader = layoutHeader;
        this.layoutHeaderAllOrAlbum = layoutHeaderAllOrAlbum;
        this.layoutMiniControl = layoutMiniControl;
        this.rcvListAlbumMediaFile = rcvListAlbumMediaFile;
        this.rcvListMediaFile = rcvListMediaFile;
        this.tvAlbum = tvAlbum;
        this.tvAll = tvAll;
        this.tvStartCast = tvStartCast;
        this.viewSelectAlbum = viewSelectAlbum;
        this.viewSelectAll = viewSelectAll;
        this.actionButton = tvStartCast;
        this.tvSelectAlbum = tvAlbum;
        this.tvSelectAll = tvAll;
    }

    public static ActivityAlbumMediaBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityAlbumMediaBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.activity_album_media, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks the views up in id order; the first one missing is named in the exception.
     */
    public static ActivityAlbumMediaBinding bind(View view) {
        int id;
        missingId:
        {
            id = R.id.fr_ads;
            FrameLayout frAds = (FrameLayout) ViewBindingUtils.findChildViewById(id, view);
            if (frAds == null) {
                break missingId;
            }
            id = R.id.fr_mini_control;
            FrameLayout frMiniControl = (FrameLayout) ViewBindingUtils.findChildViewById(id, view);
            if (frMiniControl == null) {
                break missingId;
            }
            id = R.id.layout_content;
            FrameLayout layoutContent = (FrameLayout) ViewBindingUtils.findChildViewById(id, view);
            if (layoutContent == null) {
                break missingId;
            }
            id = R.id.layout_empty;
            LinearLayout layoutEmpty = (LinearLayout) ViewBindingUtils.findChildViewById(id, view);
            if (layoutEmpty == null) {
                break missingId;
            }
            id = R.id.layout_header;
            View layoutHeaderView = ViewBindingUtils.findChildViewById(id, view);
            if (layoutHeaderView == null) {
                break missingId;
            }
            CastHeaderBinding layoutHeader = CastHeaderBinding.bind(layoutHeaderView);
            id = R.id.layout_header_all_or_album;
            LinearLayout layoutHeaderAllOrAlbum = (LinearLayout) ViewBindingUtils.findChildViewById(id, view);
            if (layoutHeaderAllOrAlbum == null) {
                break missingId;
            }
            id = R.id.layout_mini_control;
            View layoutMiniControlView = ViewBindingUtils.findChildViewById(id, view);
            if (layoutMiniControlView == null) {
                break missingId;
            }
            CastPlayerBinding layoutMiniControl = CastPlayerBinding.bind(layoutMiniControlView);
            id = R.id.rcv_list_album_media_file;
            RecyclerView rcvListAlbumMediaFile = (RecyclerView) ViewBindingUtils.findChildViewById(id, view);
            if (rcvListAlbumMediaFile == null) {
                break missingId;
            }
            id = R.id.rcv_list_media_file;
            RecyclerView rcvListMediaFile = (RecyclerView) ViewBindingUtils.findChildViewById(id, view);
            if (rcvListMediaFile == null) {
                break missingId;
            }
            id = R.id.tv_album;
            TextView tvAlbum = (TextView) ViewBindingUtils.findChildViewById(id, view);
            if (tvAlbum == null) {
                break missingId;
            }
            id = R.id.tv_all;
            TextView tvAll = (TextView) ViewBindingUtils.findChildViewById(id, view);
            if (tvAll == null) {
                break missingId;
            }
            id = R.id.tv_start_cast;
            TextView tvStartCast = (TextView) ViewBindingUtils.findChildViewById(id, view);
            if (tvStartCast == null) {
                break missingId;
            }
            id = R.id.view_select_album;
            View viewSelectAlbum = ViewBindingUtils.findChildViewById(id, view);
            if (viewSelectAlbum == null) {
                break missingId;
            }
            id = R.id.view_select_all;
            View viewSelectAll = ViewBindingUtils.findChildViewById(id, view);
            if (viewSelectAll == null) {
                break missingId;
            }
            return new ActivityAlbumMediaBinding((ConstraintLayout) view, frAds, frMiniControl, layoutContent, layoutEmpty, layoutHeader, layoutHeaderAllOrAlbum, layoutMiniControl, rcvListAlbumMediaFile, rcvListMediaFile, tvAlbum, tvAll, tvStartCast, viewSelectAlbum, viewSelectAll);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
