/*
 * Runnable that, when run, gives the stored JSON object and callback to a on the listener held in
 * the controller's field b, and does nothing when that field is null.
 */
package app.bridge;

import com.ironsource.h3_2;
import com.ironsource.sdk.controller.e_2;
import com.ironsource.sdk.controller.l_2;

import org.json.JSONObject;

public final class ListenerInvokeWithJsonTask implements Runnable {

    public final e_2 controller;
    public final JSONObject jsonObject;
    public final h3_2 callback;

    public ListenerInvokeWithJsonTask(e_2 controller, JSONObject jsonObject, h3_2 callback) {
        this.controller = controller;
        this.jsonObject = jsonObject;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Checked at run time, so the task is harmless if it runs after the listener has been
        // removed.
        l_2 listener = controller.b;
        if (listener != null) {
            listener.a(jsonObject, callback);
        }
    }
}
