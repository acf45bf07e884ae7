// Stands in for ConnectSDK's ResponseListener (not on Maven Central): the result or the error of a
// command, delivered on the main thread.
package com.connectsdk.service.capability.listeners;

import com.connectsdk.service.command.ServiceCommandError;

public interface ResponseListener<T> {
    void onSuccess(T object);

    void onError(ServiceCommandError error);
}
