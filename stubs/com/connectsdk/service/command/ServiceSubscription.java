// Stands in for ConnectSDK's ServiceSubscription (not on Maven Central): a listener's subscription to a
// device's state, which unsubscribe ends.
package com.connectsdk.service.command;

public interface ServiceSubscription<T> {
    void unsubscribe();
}
