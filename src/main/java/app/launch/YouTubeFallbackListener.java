package app.launch;

import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

/**
 * A failed launch leads to exactly one more try on the same device.
 */
public final class YouTubeFallbackListener implements Launcher.AppLaunchListener {
    public final app.launch.RemoteDeviceController device;

    public YouTubeFallbackListener(app.launch.RemoteDeviceController remoteDeviceController) {
        this.device = remoteDeviceController;
    }

    @Override
    public final void onError(ServiceCommandError error) {
        // Launches YouTube again; the follow-up listener ignores errors, so there are at
        // most two attempts in all.
        this.device.getDevice().getCapability(Launcher.class)
                .launchYouTube("", new YouTubeLaunchListener());
    }

    @Override
    public final void onSuccess(Object object) {
        LaunchSession launchSession = (LaunchSession) object;
    }
}
