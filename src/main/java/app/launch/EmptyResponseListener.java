/*
 * Connect SDK response listener that ignores both success and error, for calls whose outcome needs
 * no handling.
 */
package app.launch;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

public final class EmptyResponseListener implements ResponseListener {
    @Override
    public final void onError(ServiceCommandError error) {
    }

    @Override
    public final void onSuccess(Object object) {
    }
}
