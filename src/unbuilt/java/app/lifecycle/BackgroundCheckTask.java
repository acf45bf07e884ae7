/*
 * Runnable that acts when field b of the shared b_2 is 0: it sets c, queues NotifyPausedTask via
 * postMediationBackgroundTask and sets e to PAUSED. It then calls f() whether or not that branch
 * ran.
 */
package app.lifecycle;

import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.k9_2;

import com.ironsource.lifecycle.b_2;

public final class BackgroundCheckTask implements Runnable {

    public BackgroundCheckTask(b_2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        final b_2 lifecycleInstance = manager;
        // No activity is resumed any more: mark the pause and notify the listeners.
        if (lifecycleInstance.b == 0) {
            // Setting c lets the next onResume in LifecycleCallbacks queue NotifyResumedTask.
            lifecycleInstance.c = true;
            IronSourceThreadManager.INSTANCE.postMediationBackgroundTask(new NotifyPausedTask(lifecycleInstance));
            lifecycleInstance.e = k9_2.PAUSED;
        }
        lifecycleInstance.f();
    }

    public final b_2 manager;
}
