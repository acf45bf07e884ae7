/*
 * Runs one of several small jobs chosen by kind, so one Runnable type can carry different
 * background work. Kind 0 starts registrar searches for a DiscoveryService, kind 1 sets a
 * DiscoveryListener's searching flag, kind 2 updates connectivity state on the main thread, and
 * kind 3 passes the target to ChannelLogger.report. Any other kind, including the 4 set by the
 * second constructor, hands target and flag to a helper under CrashReporter guards. Each branch
 * casts target, so its type must match kind.
 */
package app.discovery;

import app.connectivity.ConnectivityListener;
import app.crash.CrashReporter;
import app.logging.ChannelLogger;
import app.network.ConnectivityReceiver;
import app.transport.Log2;
import app.util.Threads;
import com.facebook.internal.p0_2;
import com.facebook.internal.q0_2;
import rpc.ClientException;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public DispatchTask(int kind, Object target, boolean enabled) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean enabled = this.enabled;
        Object target = this.target;
        switch (kind) {
            case 0:
                // The flag is inverted: turnOnAnyAccountSearch passes true, so startSearches
                // receives false as its third argument; a ClientException is logged, not rethrown.
                try {
                    if (false) {
                        throw (ClientException) null;
                    }
                    ((DiscoveryService) target).registrar.startSearches(null, null, !enabled);
                } catch (ClientException e) {
                    Log2.error("EndpointDiscoveryService", "Exception in making specific searches", e);
                }
                return;
            case 1:
                ((DiscoveryListener) target).setSearching(enabled);
                return;
            case 2:
                {
                    ConnectivityReceiver holder = (ConnectivityReceiver) target;
                    // getClass() throws a NullPointerException on a null holder before any state
                    // is read.
                    holder.getClass();
                    Threads.assertMainThread();
                    RegistryProvider provider = (RegistryProvider) holder.state;
                    boolean wasEnabled = provider.enabled;
                    provider.enabled = enabled;
                    // The listener hears only actual changes; setting the same value twice
                    // notifies it once.
                    if (wasEnabled != enabled) {
                        ((ConnectivityListener) provider.registry).onConnectivityChanged(enabled);
                    }
                    return;
                }
            case 3:
                ChannelLogger.report(target);
                throw null;
            default:
                // Each guard returns early when CrashReporter reports this task as crashing. Any
                // Throwable from the call, or from handling an earlier one, goes to
                // CrashReporter.handleThrowable, and the nesting sends a failure inside that
                // handling to it again one level out.
                if (!CrashReporter.isObjectCrashing(this)) {
                    Throwable outerError;
                    outer: {
                        Throwable innerError;
                        inner: {
                            try {
                                if (CrashReporter.isObjectCrashing(this)) {
                                    return;
                                }
                                try {
                                    if (CrashReporter.isObjectCrashing(this)) {
                                        return;
                                    }
                                } catch (Throwable caught) {
                                    innerError = caught;
                                    break inner;
                                }
                            } catch (Throwable caught) {
                                outerError = caught;
                                break outer;
                            }
                            try {
                                q0_2.b((p0_2) target, enabled);
                                return;
                            } catch (Throwable caught) {
                                try {
                                    CrashReporter.handleThrowable(this, caught);
                                    return;
                                } catch (Throwable caught2) {
                                    innerError = caught2;
                                }
                            }
                        }
                        try {
                            CrashReporter.handleThrowable(this, innerError);
                            return;
                        } catch (Throwable caught) {
                            outerError = caught;
                        }
                    }
                    CrashReporter.handleThrowable(this, outerError);
                }
                return;
        }
    }

    /**
     * Kind 4 has no case of its own, so run takes the default branch.
     */
    public DispatchTask(p0_2 target, boolean enabled) {
        kind = 4;
        this.target = target;
        this.enabled = enabled;
    }
}
