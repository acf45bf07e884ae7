// Stands in for ConnectSDK's Launcher capability (not on Maven Central): starts an app on a device by
// its id; success gives a LaunchSession.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface Launcher {
    interface AppLaunchListener extends ResponseListener<Object> {
    }

    void launchApp(String appId, AppLaunchListener listener);

    void launchYouTube(String contentId, AppLaunchListener listener);

    void launchNetflix(String contentId, AppLaunchListener listener);

    void launchHulu(String contentId, AppLaunchListener listener);
}
