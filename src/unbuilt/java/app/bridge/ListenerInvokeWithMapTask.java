/*
 * Runnable that, when run, forwards a request, a raw Map of extras and a callback to a on the
 * listener in the controller's field b, if a listener is set.
 */
package app.bridge;

import com.ironsource.h3_2;
import com.ironsource.sdk.controller.e_2;
import com.ironsource.sdk.controller.l_2;
import com.ironsource.t3_2;

import java.util.Map;

public final class ListenerInvokeWithMapTask implements Runnable {

    public final e_2 controller;
    public final t3_2 request;
    /**
     * A raw Map, passed through as is with no type checks.
     */
    public final Map extras;
    public final h3_2 callback;

    public ListenerInvokeWithMapTask(e_2 controller, t3_2 bid, Map map, h3_2 callback) {
        this.controller = controller;
        this.request = bid;
        this.extras = map;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A null listener turns the run into a no-op.
        l_2 listener = controller.b;
        if (listener != null) {
            listener.a(request, extras, callback);
        }
    }
}
