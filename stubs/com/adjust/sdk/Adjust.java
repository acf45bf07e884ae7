// Stand-in for the Adjust attribution SDK's entry point (see AdjustConfig): it keeps the configuration and the
// enabled / foreground state and logs them; it tracks nothing and talks to no server.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    private static AdjustConfig config;
    private static boolean enabled = true;
    private static boolean resumed;

    private Adjust() {}

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.i("Adjust", "stand-in started for " + adjustConfig.environment);
    }

    public static void setEnabled(boolean isEnabled) { enabled = isEnabled; }

    public static void onResume() { resumed = true; }

    public static void onPause() { resumed = false; }
}
