package app.media;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

import kotlin.jvm.functions.Function1;

public final class DurationCallbackAdapter implements MediaControl.DurationListener {
    /**
     * Constructs a new {@code DurationCallbackAdapter} object with given {@code callback}.
     *
     * @param callback the callback function to be executed on the result.
     */
    public DurationCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ServiceCommandError error) {
        // A failed query is reported as 0, so the callback cannot tell an error from a zero
        // duration.
        callback.invoke(Long.valueOf(0));
    }

    @Override
    public final void onSuccess(Object object) {
        Long duration = (Long)object;
        // A null result also becomes 0. A non-Long result fails the cast.
        this.callback.invoke(duration != null ? duration.longValue() : 0L);
    }


    public final Function1 callback;
}
