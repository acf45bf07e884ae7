/*
 * Runs ten-minute timeouts keyed by work spec id: startTimer records a TimeoutRunnable and its
 * listener under the id and schedules the runnable, stopTimer removes both entries, and the
 * runnable acts only if its id is still present. The maps change under lock in startTimer,
 * stopTimer and TimeoutRunnable.run.
 */
package work;

import androidx.work.Logger;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import threads.BackgroundThreadFactory;

public final class WorkTimer {
    public static final String TAG = Logger.tagWithPrefix("WorkTimer");

    /**
     * A single thread, so timeouts that come due fire one after another.
     */
    public final ScheduledExecutorService executor;
    public final HashMap timeouts;
    public final HashMap listeners;
    public final Object lock;

    public WorkTimer() {
        BackgroundThreadFactory threadFactory = new BackgroundThreadFactory(this);
        timeouts = new HashMap();
        listeners = new HashMap();
        lock = new Object();
        executor = Executors.newSingleThreadScheduledExecutor(threadFactory);
    }

    public final void startTimer(String workSpecId, TimeoutListener listener) {
        synchronized (lock) {
            Logger.get().c(TAG,
                String.format("Starting timer for %s", workSpecId));
            // Calling stopTimer while already holding lock works because Java monitors are
            // reentrant; it clears any earlier entry for the same id first.
            stopTimer(workSpecId);

            TimeoutRunnable runnable = new TimeoutRunnable(this, workSpecId);
            timeouts.put(workSpecId, runnable);
            listeners.put(workSpecId, listener);

            // Fires after ten minutes
            executor.schedule(runnable, 600000L, TimeUnit.MILLISECONDS);
        }
    }

    public final void stopTimer(String workSpecId) {
        synchronized (lock) {
            // Removing entries does not cancel the scheduled task; after a plain stop that task
            // still runs later, finds no entry and only logs.
            if (timeouts.remove(workSpecId) != null) {
                Logger.get().c(TAG,
                    String.format("Stopping timer for %s", workSpecId));
                listeners.remove(workSpecId);
            }
        }
    }
}
