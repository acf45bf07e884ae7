// Stands in for ConnectSDK's DiscoveryProvider (not on Maven Central): a way of finding services. Each
// provider is made with the Context, holds search target -> service id, and reports what it finds to
// the DiscoveryManager on the main thread.
package com.connectsdk.discovery;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class DiscoveryProvider {
    protected final Context context;
    protected final Map<String, String> filters = new ConcurrentHashMap<>();
    protected DiscoveryManager manager;

    protected DiscoveryProvider(Context context) {
        this.context = context;
    }

    public abstract void start();

    public abstract void stop();
}
