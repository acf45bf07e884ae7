// Stands in for ConnectSDK's com.connectsdk.core.Util (not on Maven Central): callbacks reach the app on
// the main thread, network work runs off it.
package com.connectsdk.core;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import okhttp3.OkHttpClient;

public final class Util {
    /** HTTP and websocket client of all services. */
    public static final OkHttpClient HTTP = new OkHttpClient();
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(Util::daemon);

    private Util() {
    }

    public static void runOnUI(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    public static ScheduledExecutorService newTimer() {
        return Executors.newSingleThreadScheduledExecutor(Util::daemon);
    }

    public static <T> void postSuccess(final ResponseListener<T> listener, final T object) {
        if (listener != null) runOnUI(() -> listener.onSuccess(object));
    }

    public static void postError(final ResponseListener<?> listener, final ServiceCommandError error) {
        if (listener != null) runOnUI(() -> listener.onError(error));
    }

    private static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "ConnectSDK");
        thread.setDaemon(true);
        return thread;
    }
}
