/*
 * Opens or closes the platform's hash database off the caller's thread, chosen by mode;
 * AndroidPlatform queues mode 0 from start and mode 1 from stop.
 */
package cymeren;

import app.hash.HashDatabaseHelper;
import app.transport.WhisperLog;

public final class HashServiceTask implements Runnable {
    public final AndroidPlatform platform;
    public final int mode;

    public HashServiceTask(AndroidPlatform platform2, int mode2) {
        this.mode = mode2;
        this.platform = platform2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        AndroidPlatform platform2 = this.platform;
        switch (i) {
            // Any open database is closed before a new writable one is fetched, so a repeated
            // start leaves a single handle; on failure the error is logged and database keeps its
            // previous value.
            case 0:
                HashDatabaseHelper openHelper = platform2.hashDatabase;
                try {
                    if (openHelper.database != null) {
                        openHelper.close();
                    }
                    openHelper.database = openHelper.getWritableDatabase();
                } catch (Exception e) {
                    WhisperLog.error("AndroidHashServicesProvider", "Failed to get the database", e);
                }
                return;
            // Every mode other than 0 closes the helper and clears its handle.
            default:
                HashDatabaseHelper closeHelper = platform2.hashDatabase;
                closeHelper.close();
                closeHelper.database = null;
                return;
        }
    }
}
