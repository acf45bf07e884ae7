package app.cast.preview;

import androidx.recyclerview.widget.y_2;

import com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview.PreviewCastAudioActivity;

public final class PreviewAudioViewHolder extends y_2 {
    public final PreviewCastAudioActivity activity;
    public final int defaultMode;
    public final int maxCount;

    /**
     * defaultMode and maxCount are final, so 0 and 3 hold for the holder's whole life.
     */
    public PreviewAudioViewHolder(PreviewCastAudioActivity activity) {
        this.activity = activity;
        this.a = -1;
        this.defaultMode = 0;
        this.maxCount = 3;
    }
}
