/*
 * Reports the media position to a Long callback, using 0 on error or null. After each successful
 * reply it asks for the play state through PlayStateCallback, which decides whether polling goes
 * on.
 */
package app.media;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

import kotlin.jvm.functions.Function1;

public final class PositionCallbackAdapter implements MediaControl.PositionListener {
    public PositionCallbackAdapter(MediaControl mediaControl, Function1 callback) {
        this.callback = callback;
        this.mediaControl = mediaControl;
    }


    @Override
    public final void onError(ServiceCommandError error) {
        // No play-state request follows an error, so the loop stops at this point.
        callback.invoke(Long.valueOf(0L));
    }

    @Override
    public final void onSuccess(Object object) {
        Long position = (Long)object;
        this.callback.invoke(position != null ? position.longValue() : 0L);
        mediaControl.getPlayState(new PlayStateCallback(mediaControl, callback));
    }


    public final Function1 callback;
    public final MediaControl mediaControl;
}
