/*
 * Simpler play-state handler for the audio preview with two outcomes. Playing shows the pause icon
 * with a mode 4 click listener. Any other status, null included, shows the play icon with a mode 5
 * listener. Finished gets no special case, so the click listener is replaced on every call. Errors
 * are ignored.
 */
package app.cast.preview;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.zalvevel.remotecontrol.universalcontrol.R;
import app.cast.PlaybackClickListener;
import ui.binding.CastAudioBinding;
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview.PreviewCastAudioActivity;

public final class PreviewAudioPlayStateSimpleListener implements MediaControl.PlayStateListener {
    public final PreviewCastAudioActivity activity;
    public final MediaControl mediaControl;

    public PreviewAudioPlayStateSimpleListener(PreviewCastAudioActivity activity, MediaControl mediaControl) {
        this.activity = activity;
        this.mediaControl = mediaControl;
    }

    @Override
    public final void onError(ServiceCommandError error) {
    }

    @Override
    public final void onSuccess(Object result) {
        MediaControl.PlayStateStatus status = (MediaControl.PlayStateStatus) result;
        // The null check comes first because a switch on a null enum throws NullPointerException.
        // A null status falls through to the not-playing code below.
        if (status != null) {
            switch (status) {
                case Playing: {
                    activity.getBinding().btnPlayPause.setImageResource(R.drawable.ic_pause_cast);
                    CastAudioBinding binding = activity.getBinding();
                    PlaybackClickListener listener = new PlaybackClickListener(mediaControl, 4);
                    binding.btnPlayPause.setOnClickListener(listener);
                    // Returning here skips the shared not-playing code below.
                    return;
                }
                default:
                    break;
            }
        }
        // Reached for every status other than Playing, and for null.
        CastAudioBinding binding = activity.getBinding();
        PlaybackClickListener listener = new PlaybackClickListener(mediaControl, 5);
        binding.btnPlayPause.setOnClickListener(listener);
        activity.getBinding().btnPlayPause.setImageResource(R.drawable.ic_play_cast);
    }
}
