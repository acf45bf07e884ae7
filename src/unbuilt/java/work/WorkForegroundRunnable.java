/*
 * Decides whether a worker needs a foreground step before it runs and exposes the outcome through
 * future.
 */
package work;

import android.content.Context;

import androidx.work.ForegroundUpdater;
import androidx.work.ListenableWorker;
import androidx.work.Logger;

import app.dispatch2.ChannelTransportPair;
import futures.SettableFuture;
import model.WorkSpec;
import power.PowerManagerHelper;
import tasks.TaskExecutor;

import java.util.concurrent.Executor;

public final class WorkForegroundRunnable implements Runnable {
    public static final String TAG = Logger.tagWithPrefix("WorkForegroundRunnable");
    /**
     * run completes this with null directly when no foreground step is needed; otherwise it leaves
     * completion to the queued steps.
     */
    public final SettableFuture future = new SettableFuture();

    public final Context context;
    public final WorkSpec workSpec;
    public final ListenableWorker worker;
    public final ForegroundUpdater foregroundUpdater;
    public final TaskExecutor taskExecutor;

    public WorkForegroundRunnable(
            Context context,
            WorkSpec workSpec,
            ListenableWorker worker,
            WMFgUpdater foregroundUpdater,
            TaskExecutor taskExecutor) {

        this.context = context;
        this.workSpec = workSpec;
        this.worker = worker;
        this.foregroundUpdater = foregroundUpdater;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public final void run() {
        // Nothing to do in the foreground: complete right away
        if (!workSpec.expedited || PowerManagerHelper.isSupported()) {
            future.set(null);
            return;
        }
        final SettableFuture settable = new SettableFuture();
        ((Executor) ((ChannelTransportPair) taskExecutor).executor).execute(new ForegroundStepRunnable(this, settable, 0));
        settable.addListener(new ForegroundStepRunnable(this, settable, 1),
                (Executor) ((ChannelTransportPair) taskExecutor).executor);
    }
}
