/*
 * Runnable that, when run, hands the stored JSON params to a on the listener in the controller's
 * field b, skipping the call when no listener is set.
 */
package app.bridge;

import com.ironsource.sdk.controller.e_2;
import com.ironsource.sdk.controller.l_2;

import org.json.JSONObject;

public final class ListenerInvokeJsonTask implements Runnable {
    public final e_2 controller;
    public final JSONObject params;

    public ListenerInvokeJsonTask(e_2 controller,
                                   JSONObject params) {
        this.controller = controller;
        this.params = params;
    }

    @Override
    public void run() {
        // Read fresh on each run, so a listener cleared before the task runs causes a silent
        // no-op.
        l_2 listener = controller.b;
        if (listener != null) {
            listener.a(params);
        }
    }
}
