/*
 * Forwards every onResult call, with its action, type and request, unchanged to g on the v_2
 * controller it holds.
 */
package app.bridge;

import com.ironsource.f7_2;
import com.ironsource.sdk.controller.v_2;
import com.ironsource.t3_2;

public final class ControllerEventRelayA implements ResultCallback {
    public final v_2 controller;

    public ControllerEventRelayA(v_2 controller) {
        this.controller = controller;
    }

    @Override
    public void onResult(String action, f7_2.e_2 type, t3_2 request) {
        controller.g(action, type, request);
    }
}
