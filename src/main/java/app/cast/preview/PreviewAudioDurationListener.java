/*
 * Handles a cast device's answer to a media duration query for the audio preview screen. On
 * success it sizes the seek bar to the duration, shows the formatted length, and only then
 * subscribes a progress callback through CastSubscriptions. On error it disables seeking and shows
 * a placeholder time instead.
 */
package app.cast.preview;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;
import app.media.CastSubscriptions;
import app.time.TimeFormatter;
import ui.binding.CastAudioBinding;
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview.PreviewCastAudioActivity;

public final class PreviewAudioDurationListener implements MediaControl.DurationListener {
    public final PreviewCastAudioActivity activity;
    public final MediaControl mediaControl;

    public PreviewAudioDurationListener(PreviewCastAudioActivity activity, MediaControl mediaControl) {
        this.activity = activity;
        this.mediaControl = mediaControl;
    }

    @Override
    public final void onError(ServiceCommandError error) {
        // Seeking is turned off because there is no length to map seek bar positions against.
        activity.getBinding().seekBar.setEnabled(false);
        activity.getBinding().tvDuration.setText("--:--");
    }

    @Override
    public final void onSuccess(Object result) {
        Long duration = (Long) result;
        CastAudioBinding binding = activity.getBinding();
        // A null duration gives the seek bar a max of 0.
        int max = (int) (duration != null ? duration.longValue() : 0L);
        binding.seekBar.setMax(max);
        CastAudioBinding durationBinding = activity.getBinding();
        String text = duration != null ? TimeFormatter.format(duration.longValue()) : null;
        durationBinding.tvDuration.setText(text);
        // The progress subscription starts only after the max is set, so incoming positions land
        // on a bar that is already sized.
        CastSubscriptions.subscribe(mediaControl, new AudioProgressCallback(activity, mediaControl, 1));
    }
}
