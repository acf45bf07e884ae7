/*
 * Runnable that passes the stored request to b on the listener held in the e_2 controller's field
 * b, doing nothing if that field is null.
 */
package app.bridge;

import com.ironsource.sdk.controller.e_2;
import com.ironsource.sdk.controller.l_2;
import com.ironsource.t3_2;

public final class ListenerDispatchTask implements Runnable {
    public final e_2 controller;
    public final t3_2 request;

    public ListenerDispatchTask(e_2 controller, t3_2 bid) {
        this.controller = controller;
        this.request = bid;
    }

    @Override
    public void run() {
        // The listener is read at run time, so one set or cleared after scheduling is honoured.
        l_2 listener = controller.b;
        if (listener != null) {
            listener.b(request);
        }
    }
}
