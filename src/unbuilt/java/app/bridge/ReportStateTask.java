/*
 * Runnable that, when run, takes the id returned by h() on the stored request and passes it, with
 * the controller's b string, to the listener's c method.
 */
package app.bridge;

import com.ironsource.i3_2;
import com.ironsource.sdk.controller.n_2;
import com.ironsource.t3_2;

public final class ReportStateTask implements Runnable {
    public final n_2 controller;
    public final i3_2 listener;
    public final t3_2 request;

    public ReportStateTask(n_2 controller, i3_2 listener,
                            t3_2 impressionData) {
        this.controller = controller;
        this.listener = listener;
        this.request = impressionData;
    }

    @Override
    public void run() {
        // h() is called only when the task runs, so the request must still be usable then.
        final String adId = request.h();
        final String token = controller.b;
        listener.c(adId, token);
    }
}
