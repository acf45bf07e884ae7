/*
 * Runnable that, when run, calls a on the listener with the type fixed to Interstitial, the id
 * from h() on the stored impression data, and the controller's b string.
 */
package app.bridge;

import com.ironsource.f7_2;
import com.ironsource.i3_2;
import com.ironsource.sdk.controller.n_2;
import com.ironsource.t3_2;

public final class ShowInterstitialTask implements Runnable {

    public final n_2 controller;
    public final i3_2 listener;
    public final t3_2 impressionData;

    public ShowInterstitialTask(n_2 controller, i3_2 listener,
                                 t3_2 impressionData) {
        this.controller = controller;
        this.listener = listener;
        this.impressionData = impressionData;
    }

    @Override
    public void run() {
        // The type is fixed here, so this task always reports the Interstitial kind, whatever the
        // impression data holds.
        final f7_2.e_2 type = f7_2.e_2.Interstitial;
        final String id = impressionData.h();
        final String token = controller.b;
        listener.a(type, id, token);
    }
}
