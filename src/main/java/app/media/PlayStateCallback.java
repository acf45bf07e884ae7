/*
 * Second half of a polling loop with PositionCallbackAdapter. Each play-state reply other than
 * Finished subscribes again with the same control and callback, while Finished or an error ends
 * this chain.
 */
package app.media;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

import kotlin.jvm.functions.Function1;

public final class PlayStateCallback implements MediaControl.PlayStateListener {
    public PlayStateCallback(MediaControl mediaControl, Function1 callback) {
        this.mediaControl = mediaControl;
        this.callback = callback;
    }

    // Keeps polling the position until playback has finished.
    @Override
    public final void onSuccess(Object object) {
        MediaControl.PlayStateStatus state = (MediaControl.PlayStateStatus)object;
        // A null status also differs from Finished, so it subscribes again too.
        if (state != MediaControl.PlayStateStatus.Finished) {
            CastSubscriptions.subscribe(mediaControl, callback);
        }
    }

    @Override
    public final void onError(ServiceCommandError error) {}

    public final Function1 callback;
    public final MediaControl mediaControl;
}
