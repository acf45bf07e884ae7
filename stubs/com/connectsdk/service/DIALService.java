// Stands in for ConnectSDK's DIALService (not on Maven Central): a device found by the DIAL search target;
// its Application-URL is kept in the service description. The app calls nothing on it.
package com.connectsdk.service;

import com.connectsdk.service.config.ServiceDescription;

public class DIALService extends DeviceService {
    public static final String ID = "DIAL";
    public static final String SEARCH_TARGET = "urn:dial-multiscreen-org:service:dial:1";

    public DIALService(ServiceDescription serviceDescription) {
        super(serviceDescription);
    }
}
