/*
 * Runnable carrying two strings, a request and a callback, which it passes in one call to a on the
 * listener in the controller's field b when run, if that listener exists.
 */
package app.bridge;

import com.ironsource.h3_2;
import com.ironsource.sdk.controller.e_2;
import com.ironsource.sdk.controller.l_2;
import com.ironsource.t3_2;

public final class ListenerInvokeTaskA implements Runnable {

    public final e_2 controller;
    public final String adId;
    public final t3_2 request;
    public final String instanceId;
    public final h3_2 callback;

    public ListenerInvokeTaskA(e_2 controller, String adId, String instanceId, t3_2 bid, h3_2 callback) {
        this.controller = controller;
        this.adId = adId;
        this.instanceId = instanceId;
        this.request = bid;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The listener is looked up when the task runs rather than captured at construction.
        l_2 listener = controller.b;
        if (listener != null) {
            // The arguments go in the order adId, instanceId, request, callback, which differs
            // from the constructor order of instanceId and request.
            listener.a(adId, instanceId, request, callback);
        }
    }
}
