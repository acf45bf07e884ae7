// Stands in for ConnectSDK's CastDiscoveryProvider (Google Cast discovery through mDNS and Play services,
// not on Maven Central). A plain stand-in: it finds nothing on its own.
package com.connectsdk.discovery.provider;

import android.content.Context;

import com.connectsdk.discovery.DiscoveryProvider;

public class CastDiscoveryProvider extends DiscoveryProvider {
    public CastDiscoveryProvider(Context context) {
        super(context);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
