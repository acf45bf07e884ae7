/*
 * Updates the audio preview's play/pause button from a play-state result. Playing shows the pause
 * icon and installs a mode 2 click listener. Finished only swaps back to the play icon. Every
 * other status, null included, shows the play icon with a mode 3 listener. Errors leave the button
 * as it is.
 */
package app.cast.preview;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.zalvevel.remotecontrol.universalcontrol.R;
import app.cast.PlaybackClickListener;
import ui.binding.CastAudioBinding;
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview.PreviewCastAudioActivity;

public final class PreviewAudioPlayStateListener implements MediaControl.PlayStateListener {
    public final PreviewCastAudioActivity activity;
    public final MediaControl mediaControl;

    public PreviewAudioPlayStateListener(PreviewCastAudioActivity activity, MediaControl mediaControl) {
        this.activity = activity;
        this.mediaControl = mediaControl;
    }

    @Override
    public final void onError(ServiceCommandError error) {
    }

    @Override
    public final void onSuccess(Object result) {
        MediaControl.PlayStateStatus status = (MediaControl.PlayStateStatus) result;
        // The status is compared with ==, so a null status matches neither check and takes the
        // last branch.
        if (status == MediaControl.PlayStateStatus.Playing) {
            activity.getBinding().btnPlayPause.setImageResource(R.drawable.ic_pause_cast);
            CastAudioBinding binding = activity.getBinding();
            // Mode 2 differs from the mode 3 used for non-playing states, so the button's click
            // action follows the current state.
            PlaybackClickListener listener = new PlaybackClickListener(mediaControl, 2);
            binding.btnPlayPause.setOnClickListener(listener);
        } else if (status == MediaControl.PlayStateStatus.Finished) {
            activity.getBinding().btnPlayPause.setImageResource(R.drawable.ic_play_cast);
        } else {
            CastAudioBinding binding = activity.getBinding();
            PlaybackClickListener listener = new PlaybackClickListener(mediaControl, 3);
            binding.btnPlayPause.setOnClickListener(listener);
            activity.getBinding().btnPlayPause.setImageResource(R.drawable.ic_play_cast);
        }
    }
}
