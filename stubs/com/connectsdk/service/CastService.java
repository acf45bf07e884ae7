// Stands in for ConnectSDK's CastService (Google Cast, not on Maven Central). A plain stand-in: Google Cast
// needs Play services and Cast device authentication, so this service offers no capability, and
// CastDiscoveryProvider finds no Cast device on its own.
package com.connectsdk.service;

import com.connectsdk.service.config.ServiceDescription;

public class CastService extends DeviceService {
    public static final String ID = "Chromecast";
    public static final String SEARCH_TARGET = "_googlecast._tcp";

    public CastService(ServiceDescription serviceDescription) {
        super(serviceDescription);
    }
}
