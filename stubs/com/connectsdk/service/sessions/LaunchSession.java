// Stands in for ConnectSDK's LaunchSession (not on Maven Central): what a device answered to an app
// or media launch.
package com.connectsdk.service.sessions;

public class LaunchSession {
    private final String appId;
    private final String sessionId;

    public LaunchSession(String appId, String sessionId) {
        this.appId = appId;
        this.sessionId = sessionId;
    }

    public String getAppId() {
        return appId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
