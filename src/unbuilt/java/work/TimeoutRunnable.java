/*
 * Scheduled by WorkTimer for one work spec id: when it fires it takes the timer's lock and, if the
 * id is still registered, removes its entry and listener and stops that worker; if stopTimer
 * already removed the id, it only logs.
 */
package work;

import androidx.work.Logger;

import worker.WorkerWrapper;

public final class TimeoutRunnable implements Runnable {
    public final WorkTimer workTimer;
    public final String workSpecId;

    public TimeoutRunnable(WorkTimer workTimer, String workSpecId) {
        this.workTimer = workTimer;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        synchronized (workTimer.lock) {
            if (workTimer.timeouts.remove(workSpecId) != null) {
                TimeoutListener timeoutListener = (TimeoutListener)
                    workTimer.listeners.remove(workSpecId);
                if (timeoutListener != null) {
                    // The listener is cast to WorkerWrapper, so a listener of any other type would
                    // throw ClassCastException here.
                    WorkerWrapper workerWrapper = (WorkerWrapper) timeoutListener;
                    Logger.get().c(WorkerWrapper.TAG,
                        String.format("Exceeded time limits on execution for %s", workSpecId));
                    workerWrapper.stopWork();
                }
            } else {
                Logger.get().c("WrkTimerRunnable",
                    String.format("Timer with %s is already marked as complete.", workSpecId));
            }
        }
    }
}
