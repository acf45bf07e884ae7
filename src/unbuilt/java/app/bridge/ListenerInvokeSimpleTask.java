/*
 * Runnable that calls a with the stored request on the listener held in the controller's field b,
 * if that listener is not null.
 */
package app.bridge;

import com.ironsource.sdk.controller.e_2;
import com.ironsource.sdk.controller.l_2;
import com.ironsource.t3_2;

public final class ListenerInvokeSimpleTask implements Runnable {
    public final e_2 controller;
    public final t3_2 request;

    public ListenerInvokeSimpleTask(e_2 controller, t3_2 bid) {
        this.controller = controller;
        this.request = bid;
    }

    @Override
    public void run() {
        // The null check makes the task do nothing when no listener is registered at run time.
        l_2 listener = controller.b;
        if (listener != null) {
            listener.a(request);
        }
    }
}
