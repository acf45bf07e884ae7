/*
 * Forwards native session calls to a NativeSessionSink held in an AtomicReference that starts
 * empty. The constructor registers a CallbackAdapter through the provider's whenAvailable. While
 * the reference is empty, getSession returns the shared noopSession, and isEnabled and hasSession
 * return false. openNativeSession never reads the reference: it logs, then hands an
 * OpenNativeSessionTask to the provider's whenAvailable.
 */
package crashlytics;

import sessions.SessionConfig;

import android.util.Log;

import com.facebook.internal.w0_2;

import tasks.OpenNativeSessionTask;

import app.diagnostics.CallbackAdapter;

import java.util.concurrent.atomic.AtomicReference;

import providers.DeferredSinkProvider;

import messages.UpdateMsg;

import text.StringUtils;

public final class CrashlyticsNativeBridge implements NativeSessionSink {
    public static final w0_2 noopSession = new w0_2();
    /**
     * Read with get on every call, so a value set from another thread is seen by later calls
     * without locking.
     */
    public final AtomicReference delegate;
    public final DeferredSinkProvider sink;

    public CrashlyticsNativeBridge(DeferredSinkProvider sinkProvider) {
        this.sink = sinkProvider;
        this.delegate = new AtomicReference(null);
        CallbackAdapter callback = new CallbackAdapter(this, 6);
        ((UpdateMsg) sinkProvider).whenAvailable(callback);
    }

    @Override
    public final w0_2 getSession(String id) {
        NativeSessionSink current = (NativeSessionSink) this.delegate.get();
        if (current == null) {
            return noopSession;
        }
        return ((CrashlyticsNativeBridge) current).getSession(id);
    }

    @Override
    public final boolean isEnabled() {
        NativeSessionSink it = (NativeSessionSink) this.delegate.get();
        return it != null && ((CrashlyticsNativeBridge) it).isEnabled();
    }

    @Override
    public final boolean hasSession(String sessionId) {
        NativeSessionSink it = (NativeSessionSink) this.delegate.get();
        return it != null && ((CrashlyticsNativeBridge) it).hasSession(sessionId);
    }

    @Override
    public final void openNativeSession(String sessionId, String sessionFilePaths, long sessionBeginTime, SessionConfig throwable) {
        String onFailure = StringUtils.concatPrefix("Deferring native open session: ", sessionId);
        // Level 2 is Log.VERBOSE. The message string is always built, but it is logged only when
        // verbose logging is on for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", onFailure, null);
        }
        OpenNativeSessionTask openNativeSessionTask = new OpenNativeSessionTask(sessionId, sessionFilePaths, sessionBeginTime, throwable, 3);
        DeferredSinkProvider deferredSink = this.sink;
        ((UpdateMsg) deferredSink).whenAvailable(openNativeSessionTask);
    }
}
