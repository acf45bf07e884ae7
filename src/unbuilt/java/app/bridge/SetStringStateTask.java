/*
 * Runnable that, when run, passes its stored string and the controller's current b value to the
 * listener's c method.
 */
package app.bridge;

import com.ironsource.i3_2;
import com.ironsource.sdk.controller.n_2;

public final class SetStringStateTask implements Runnable {
    public final n_2 controller;
    public final i3_2 listener;
    public final String value;

    public SetStringStateTask(n_2 controller, i3_2 listener,
                               String value) {
        this.controller = controller;
        this.listener = listener;
        this.value = value;
    }

    @Override
    public void run() {
        // b is read on each run rather than at construction.
        final String token = controller.b;
        listener.c(this.value, token);
    }
}
