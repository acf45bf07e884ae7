/*
 * Runnable that, when run, reads demandSourceName from the JSON params and passes it, with the
 * controller's b string, to the listener's d method.
 */
package app.bridge;

import com.ironsource.j3_2;
import com.ironsource.sdk.controller.n_2;

import org.json.JSONObject;

public final class LoadDemandSourceTask implements Runnable {

    public final n_2 controller;
    public final j3_2 listener;
    public final JSONObject params;

    public LoadDemandSourceTask(n_2 controller, j3_2 listener,
                                 JSONObject params) {
        this.controller = controller;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        // optString does not throw when the key is missing.
        final String demandSourceName = params.optString("demandSourceName");
        // b is read at run time, so the listener gets its value at that moment.
        final String token = controller.b;
        listener.d(demandSourceName, token);
    }
}
