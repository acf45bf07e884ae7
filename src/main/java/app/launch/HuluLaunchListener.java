/*
 * Final listener of the retry in HuluFallbackListener, so a second failure ends silently; a
 * success is cast to LaunchSession and otherwise discarded.
 */
package app.launch;

import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

public final class HuluLaunchListener implements Launcher.AppLaunchListener {
    @Override
    public final void onError(ServiceCommandError error) {
    }

    @Override
    public final void onSuccess(Object object) {
        // The cast throws ClassCastException if the result is not a LaunchSession.
        LaunchSession launchSession = (LaunchSession) object;
    }
}
