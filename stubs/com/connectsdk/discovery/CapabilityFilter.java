// Stands in for ConnectSDK's CapabilityFilter (not on Maven Central): a device matches when it offers all
// of the filter's capabilities.
package com.connectsdk.discovery;

import java.util.Arrays;
import java.util.List;

public class CapabilityFilter {
    final List<String> capabilities;

    public CapabilityFilter(String... capabilities) {
        this.capabilities = Arrays.asList(capabilities);
    }
}
