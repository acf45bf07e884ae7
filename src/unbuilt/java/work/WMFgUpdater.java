/*
 * Holds what foreground updates need: the ForegroundProcessor and TaskExecutor passed in, plus a
 * ListenerRegistry taken from the WorkDatabase at construction.
 */
package work;

import androidx.work.ForegroundUpdater;
import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;

import foreground.ForegroundProcessor;
import model.ListenerRegistry;
import tasks.TaskExecutor;

public final class WMFgUpdater implements ForegroundUpdater {
    static {
        // The tag returned here is not stored; the call only runs once, when the class loads.
        Logger.tagWithPrefix("WMFgUpdater");
    }

    public final ForegroundProcessor foregroundProcessor;
    public final TaskExecutor taskExecutor;
    public final ListenerRegistry workSpecDao;

    public WMFgUpdater(WorkDatabase workDatabase,
                       ForegroundProcessor foregroundProcessor,
                       TaskExecutor taskExecutor) {
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        workSpecDao = workDatabase.n();
    }
}
