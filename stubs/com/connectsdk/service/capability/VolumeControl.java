// Stands in for ConnectSDK's VolumeControl capability (not on Maven Central): a device's volume as a
// fraction 0..1 (a Float).
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceSubscription;

public interface VolumeControl {
    interface VolumeListener extends ResponseListener<Object> {
    }

    void getVolume(VolumeListener listener);

    void setVolume(float volume, ResponseListener<Object> listener);

    void volumeUp(ResponseListener<Object> listener);

    void volumeDown(ResponseListener<Object> listener);

    ServiceSubscription<VolumeListener> subscribeVolume(VolumeListener listener);
}
