package app.cast.preview;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview.PreviewCastAudioActivity;
import com.zalvevel.remotecontrol.universalcontrol.services.CastMediaService;

import java.util.Collections;

import model.CastModel;

/**
 * Reorders the audio list by dragging a row up or down (drag directions 3, no swipe).
 */
public final class PreviewAudioViewHolder extends ItemTouchHelper.SimpleCallback {
    public final PreviewCastAudioActivity activity;
    public final int defaultMode;
    public final int maxCount;

    /**
     * defaultMode and maxCount are final, so 0 and 3 hold for the holder's whole life.
     */
    public PreviewAudioViewHolder(PreviewCastAudioActivity activity) {
        super(3, 0);
        this.activity = activity;
        this.defaultMode = 0;
        this.maxCount = 3;
    }

    /**
     * The two rows swap in the list shown and in the service's playlist, where the item that plays
     * stays the current one.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        CastMediaService service = activity.getCastService();
        if (service == null) {
            return false;
        }
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        CastModel playlist = service.playlist;
        Collections.swap(playlist.items, from, to);
        if (playlist.currentIndex == from) {
            playlist.currentIndex = to;
        } else if (playlist.currentIndex == to) {
            playlist.currentIndex = from;
        }
        ((CastPreviewAdapter) recyclerView.getAdapter()).moveItem(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
