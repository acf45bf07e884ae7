// Stands in for ConnectSDK's RokuService (not on Maven Central): a Roku found by its ECP search target.
// The app talks to Roku (ECP, port 8060) with its own client, so the service offers no capability.
package com.connectsdk.service;

import com.connectsdk.service.config.ServiceDescription;

public class RokuService extends DeviceService {
    public static final String ID = "Roku";
    public static final String SEARCH_TARGET = "roku:ecp";

    public RokuService(ServiceDescription serviceDescription) {
        super(serviceDescription);
    }
}
