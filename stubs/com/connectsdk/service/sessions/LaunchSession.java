// Stands in for ConnectSDK's LaunchSession (not on Maven Central): the handle a device answers an app or media
// launch with; the app keeps it and reads nothing from it.
package com.connectsdk.service.sessions;

public class LaunchSession {
}
