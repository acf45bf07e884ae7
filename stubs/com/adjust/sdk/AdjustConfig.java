// Stand-in for the Adjust attribution SDK's AdjustConfig (com.adjust.sdk:adjust-android; no served version has
// every member the app calls). It only holds the settings; nothing is sent anywhere.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";
    public static final String ENVIRONMENT_SANDBOX = "sandbox";

    final Context context;
    final String appToken;
    final String environment;
    LogLevel logLevel = LogLevel.INFO;
    String fbAppId;
    String defaultTracker;
    boolean sendInBackground;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) { this.logLevel = logLevel; }

    public void setFbAppId(String fbAppId) { this.fbAppId = fbAppId; }

    public void setDefaultTracker(String defaultTracker) { this.defaultTracker = defaultTracker; }

    public void setSendInBackground(boolean sendInBackground) { this.sendInBackground = sendInBackground; }
}
