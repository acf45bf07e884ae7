/*
 * Despite the class name, it handles a media duration answer for the video preview, not volume. On
 * success it sets the seek bar max, shows the formatted length, and then subscribes a progress
 * callback. On error only the duration text changes to a placeholder; the seek bar stays enabled.
 */
package app.cast.preview;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;
import app.media.CastSubscriptions;
import app.time.TimeFormatter;
import ui.binding.CastVideoBinding;
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview.PreviewCastVideoActivity;

public final class PreviewVideoVolumeListener implements MediaControl.DurationListener {
    public final PreviewCastVideoActivity activity;
    public final MediaControl mediaControl;

    public PreviewVideoVolumeListener(PreviewCastVideoActivity activity, MediaControl mediaControl) {
        this.activity = activity;
        this.mediaControl = mediaControl;
    }

    @Override
    public final void onError(ServiceCommandError error) {
        // Unlike the audio duration handler, the seek bar is not disabled here.
        activity.getBinding().tvDuration.setText("--:--");
    }

    @Override
    public final void onSuccess(Object result) {
        Long duration = (Long) result;
        CastVideoBinding binding = activity.getBinding();
        // A null duration gives a max of 0.
        int max = (int) (duration != null ? duration.longValue() : 0L);
        binding.seekBar.setMax(max);
        CastVideoBinding durationBinding = activity.getBinding();
        String text = duration != null ? TimeFormatter.format(duration.longValue()) : null;
        durationBinding.tvDuration.setText(text);
        // The subscription comes after the max is set, so progress updates apply to a sized bar.
        CastSubscriptions.subscribe(mediaControl, new PreviewVideoCallback(1, mediaControl, activity));
    }
}
