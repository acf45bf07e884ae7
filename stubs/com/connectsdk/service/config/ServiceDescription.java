// Stands in for ConnectSDK's ServiceDescription (not on Maven Central): what discovery learnt about one
// service of a device (from the SSDP answer and the device description XML).
package com.connectsdk.service.config;

import java.util.HashMap;
import java.util.Map;

public class ServiceDescription {
    public String serviceId;
    public String ipAddress;
    public int port;
    public String uuid;
    public String friendlyName;
    public String manufacturer;
    public String modelName;
    /** The LOCATION of the device description. */
    public String locationURL;
    /** DIAL's Application-URL header. */
    public String applicationURL;
    /** UPnP service type to absolute control URL. */
    public final Map<String, String> controlURLs = new HashMap<>();
}
