/*
 * Runnable that, when run, reads demandSourceName from the JSON params and passes it, with the
 * controller's b string, to the listener's b method.
 */
package app.bridge;

import com.ironsource.i3_2;
import com.ironsource.sdk.controller.n_2;

import org.json.JSONObject;

public final class DemandSourceNameSenderTask implements Runnable {
    public final n_2 controller;
    public final i3_2 listener;
    public final JSONObject params;

    public DemandSourceNameSenderTask(n_2 controller, i3_2 listener,
                                       JSONObject params) {
        this.controller = controller;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        // optString does not throw when the key is missing.
        final String demandSourceName = params.optString("demandSourceName");
        // b is read when the task runs, not when it is built, so a change made before the task
        // runs is seen.
        final String token = controller.b;
        listener.b(demandSourceName, token);
    }
}
