/*
 * Sends transport log calls to Android's Log under the single tag "CymeRen", folding the caller's
 * tag into the message as "tag - msg". Debug output is written only when the application's flags
 * mark it debuggable, a value read once in the constructor. warn, error and info always write, and
 * flush and close do nothing.
 */
package cymeren;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import app.transport.TransportLogger;

public final class CymeRenLogger implements TransportLogger {
    public final boolean debugEnabled;

    public CymeRenLogger(Context context) {
        this.debugEnabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override // app.transport.TransportLogger
    public final void flush() {
    }

    @Override // app.transport.TransportLogger
    public final void warn(String tag, String msg, Throwable t) {
        Log.w("CymeRen", String.format("%s - %s", tag, msg), t);
    }

    @Override // app.transport.TransportLogger
    public final void close() {
    }

    @Override // app.transport.TransportLogger
    public final void debug(String tag, String msg, Throwable t) {
        if (this.debugEnabled) {
            Log.d("CymeRen", String.format("%s - %s", tag, msg), t);
        }
    }

    @Override // app.transport.TransportLogger
    public final void error(String tag, String msg, Throwable t) {
        Log.e("CymeRen", String.format("%s - %s", tag, msg), t);
    }

    @Override // app.transport.TransportLogger
    public final void info(String tag, String msg, Exception t) {
        Log.i("CymeRen", String.format("%s - %s", tag, msg), t);
    }
}
