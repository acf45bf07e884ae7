/*
 * Calls c() on each observer in b_2.f, walking a CopyOnWriteArrayList snapshot. LifecycleCallbacks
 * queues this task when a first activity starts while d is set.
 */
package app.lifecycle;

import com.ironsource.j9_2;

import com.ironsource.lifecycle.b_2;

import java.util.concurrent.CopyOnWriteArrayList;

public final class NotifyForegroundTask implements Runnable {

    public NotifyForegroundTask(b_2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        final b_2 lifecycleInstance = manager;
        for (j9_2 lifecycleObserver : (CopyOnWriteArrayList<j9_2>) lifecycleInstance.f) {
            lifecycleObserver.c();
        }
    }


    public final b_2 manager;
}
