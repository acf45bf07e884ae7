/*
 * Activity callbacks that increment fields a and b on the shared b_2. They queue notification
 * tasks via postMediationBackgroundTask only when a field reaches 1. Stopping an activity changes
 * nothing here.
 */
package app.lifecycle;

import android.app.Activity;

import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.k9_2;

import com.ironsource.lifecycle.b_2;

public final class LifecycleCallbacks implements ActivityCallback {


    public LifecycleCallbacks(b_2 manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        final b_2 lifecycleInstance = manager;
        // Example: with a at 0 and d set, a becomes 1, NotifyForegroundTask is queued, d clears
        // and e becomes STARTED. A second start then makes a equal 2 and queues nothing.
        lifecycleInstance.a++;
        // First started activity after a stop: report the return to the foreground.
        if (lifecycleInstance.a == 1 && lifecycleInstance.d) {
            IronSourceThreadManager.INSTANCE.postMediationBackgroundTask(new NotifyForegroundTask(lifecycleInstance));
            lifecycleInstance.d = false;
            lifecycleInstance.e = k9_2.STARTED;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) { }

    @Override
    public void onResume(Activity activity) {
        final b_2 lifecycleInstance = manager;
        lifecycleInstance.b++;
        // Only the step to 1 acts. Here c is the flag that BackgroundCheckTask sets when it
        // reported a pause.
        if (lifecycleInstance.b == 1) {
            if (lifecycleInstance.c) {
                IronSourceThreadManager.INSTANCE.postMediationBackgroundTask(new NotifyResumedTask(lifecycleInstance));
                lifecycleInstance.c = false;
                lifecycleInstance.e = k9_2.RESUMED;
            }
            else {
                // Resumed before the pause was reported: cancel the pending check.
                IronSourceThreadManager.INSTANCE.removeUiThreadTask(lifecycleInstance.g);
            }
        }
    }


    public final b_2 manager;
}
