// Stand-in for UMP's ConsentDebugSettings: the test geography and test devices of consent requests.
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a debug geography and test device IDs, filled in by its Builder; the Builder's context is
 * ignored.
 */
public class ConsentDebugSettings {
    private int debugGeography;
    private final List<String> testDeviceHashedIds = new ArrayList<>();

    public static class Builder {
        private final ConsentDebugSettings settings = new ConsentDebugSettings();

        public Builder(Context context) {
        }

        public Builder setDebugGeography(int debugGeography) {
            settings.debugGeography = debugGeography;
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            settings.testDeviceHashedIds.add(hashedId);
            return this;
        }

        public ConsentDebugSettings build() {
            return settings;
        }
    }
}
