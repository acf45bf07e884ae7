// Stands in for ConnectSDK's ServiceCommandError (not on Maven Central): why a command to a device
// failed (HTTP or protocol code, message).
package com.connectsdk.service.command;

public class ServiceCommandError extends Exception {
    private final int code;

    public ServiceCommandError(int code, String message, Object payload) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
