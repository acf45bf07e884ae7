// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform, not served): the
// consent SDK. It has no consent server to ask, so every consent-info update fails (see ConsentInformation).
package com.google.android.ump;

import android.content.Context;

public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }
}
