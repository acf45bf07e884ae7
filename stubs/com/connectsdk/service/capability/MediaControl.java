// Stands in for ConnectSDK's MediaControl capability (not on Maven Central): play, pause, stop, seek and
// the state of the media playing on a device.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceSubscription;

public interface MediaControl {
    enum PlayStateStatus { Unknown, Idle, Playing, Paused, Buffering, Finished }

    /** The play state (a PlayStateStatus); Java callers take it as Object, Kotlin callers as either. */
    interface PlayStateListener extends ResponseListener<Object> {
        @Override
        default void onSuccess(Object object) {
            onSuccess((PlayStateStatus) object);
        }

        default void onSuccess(PlayStateStatus status) {
        }
    }

    /** The duration in ms (a Long); Java callers take it as Object, Kotlin callers as Long. */
    interface DurationListener extends ResponseListener<Object> {
        @Override
        default void onSuccess(Object object) {
            onSuccess((Long) object);
        }

        default void onSuccess(Long duration) {
        }
    }

    interface PositionListener extends ResponseListener<Object> {
    }

    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void stop(ResponseListener<Object> listener);

    void seek(long position, ResponseListener<Object> listener);

    void getDuration(DurationListener listener);

    void getPosition(PositionListener listener);

    void getPlayState(PlayStateListener listener);

    ServiceSubscription<PlayStateListener> subscribePlayState(PlayStateListener listener);
}
