// Stands in for ConnectSDK's LG-cast Logger (not on Maven Central): debug lines to the Android log.
package com.connectsdk.service.webos.lgcast.common.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void debug(String format, Object... args) {
        Log.d("LGCast", args == null || args.length == 0 ? format : String.format(format, args));
    }
}
