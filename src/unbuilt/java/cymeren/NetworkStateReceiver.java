/*
 * Tracks which network the device uses and keeps one NetworkEvent, connectionState, in step with
 * broadcasts. handleIntent first updates connected, mobileAllowed or bluetoothEnabled from the
 * intent. For connectivity and mobile-permission actions it then checks whether lastNetworkType is
 * still connected, switches to the active network if not, and recomputes wifiConnected and
 * networkAvailable through updateStateForNetwork. Changes are published with postState, which
 * posts to handler, so handler must be set before the first post or broadcast. retryFuture holds a
 * task submitted when a wifi-type network becomes active, and it is cancelled when the network is
 * lost.
 */
package cymeren;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import androidx.appcompat.widget.i_2;

import app.dispatch.ActionRunnable;

import app.task.TaskAction;

import app.transport.NamedTask;
import app.transport.NetworkEvent;
import app.transport.TaskExecutor;
import app.transport.WhisperLog;

import java.util.concurrent.Future;

public final class NetworkStateReceiver extends BroadcastReceiver {
    /**
     * Mutated in place by each handler; postState is given a NetworkEvent built from it.
     */
    public NetworkEvent connectionState;
    /**
     * Set only from the noConnectivity extra of connectivity broadcasts; a mobile-permission
     * broadcast reuses the last value.
     */
    public boolean connected;
    public Handler handler;
    /**
     * Network type last seen as usable, or 8 after a loss.
     */
    public int lastNetworkType;
    public Future retryFuture;

    public NetworkStateReceiver() {
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context paramContext, Intent paramIntent) {
        handleIntent(paramContext, paramIntent);
    }

    /**
     * Types 1 and 9 are queried directly; type 0 is queried only while mobileAllowed is true, and
     * any other type returns false without a query. For example, type 0 with mobileAllowed false
     * returns false.
     */
    public final boolean isNetworkConnected(int i, ConnectivityManager connectivityManager) {
        if (!(i == 1 || i == 9)) {
            if (i != 0 || !this.connectionState.mobileAllowed) {
                return false;
            }
        }
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(i);
        if (networkInfo == null || !networkInfo.isConnected()) {
            return false;
        }
        return true;
    }

    public final void handleIntent(final Context paramContext, Intent paramIntent) {
        ConnectivityManager connectivityManager = null;
        String str = paramIntent.getAction();
        WhisperLog.info("NetworkStateChangeListener", "onReceive intent : " + str, null);
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(str)) {
            // connected is the negation of the noConnectivity extra, so a broadcast lacking the
            // extra counts as connected.
            this.connected = (paramIntent.getBooleanExtra("noConnectivity", false) ^ true);
        } else if ("com.amazon.whisperplay.intent.mobile".equals(str)) {
            setMobileConnectionAllowed(paramIntent.getBooleanExtra("com.amazon.whisperplay.intent.mobile.extra", false));
        } else if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(str)) {
            // A missing extra defaults to -1, so only state 12 sets bluetoothEnabled.
            if (paramIntent.getIntExtra("android.bluetooth.adapter.extra.STATE", -1) == 12) {
                this.connectionState.bluetoothEnabled = true;
            } else {
                this.connectionState.bluetoothEnabled = false;
            }
        }
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(str) || "com.amazon.whisperplay.intent.mobile".equals(str)) {
            if (this.connected) {
                // The connectivity manager is fetched only while connected; otherwise it stays
                // null and control falls to the no-connectivity branch below.
                connectivityManager = (ConnectivityManager) paramContext.getSystemService("connectivity");
                if (connectivityManager == null) {
                    WhisperLog.error("NetworkStateChangeListener", "No connectivity manager found on platform", null);
                }
            }
            if (this.connected && connectivityManager != null) {
                boolean isNetworkConnected = isNetworkConnected(this.lastNetworkType, connectivityManager);
                StringBuilder sb = new StringBuilder();
                sb.append("lastActiveNetwork, ");
                sb.append(this.lastNetworkType);
                sb.append(", is connected? ");
                sb.append(isNetworkConnected);
                WhisperLog.debug("NetworkStateChangeListener", sb.toString(), null);
                // When the last network is still connected nothing changes and nothing is posted.
                if (!isNetworkConnected) {
                    // The loss is posted once: a type already at 8 is not reset or posted again,
                    // and any pending wifi task is cancelled first.
                    if (this.lastNetworkType != 8) {
                        this.lastNetworkType = 8;
                        updateStateForNetwork(8);
                        if (this.retryFuture != null) {
                            this.retryFuture.cancel(true);
                            this.retryFuture = null;
                        }
                        postState(new NetworkEvent(this.connectionState));
                    }
                    // After a loss, the currently active network is adopted only if
                    // isNetworkConnected accepts its type.
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("currActiveNetwork: ");
                        sb2.append(activeNetworkInfo.getType());
                        sb2.append(" ");
                        sb2.append(activeNetworkInfo.getTypeName());
                        WhisperLog.debug("NetworkStateChangeListener", sb2.toString(), null);
                        if (isNetworkConnected(activeNetworkInfo.getType(), connectivityManager)) {
                            StringBuilder sb3 = new StringBuilder();
                            sb3.append("currActiveNetwork: ");
                            sb3.append(activeNetworkInfo.getType());
                            sb3.append(" ");
                            sb3.append(activeNetworkInfo.getTypeName());
                            sb3.append(" is connected");
                            WhisperLog.debug("NetworkStateChangeListener", sb3.toString(), null);
                            this.lastNetworkType = activeNetworkInfo.getType();
                            updateStateForNetwork(this.lastNetworkType);
                            // For a wifi-type network, an ActionRunnable task is submitted and the
                            // method returns without posting here; the future is kept so a later
                            // loss can cancel it.
                            if (this.connectionState.wifiConnected) {
                                TaskAction action = new TaskAction();
                                action.runnable = new ActionRunnable(this, 19);
                                this.retryFuture = TaskExecutor.executor.submit(new NamedTask("NetworkStateChangeListener", action));
                                return;
                            }
                            postState(new NetworkEvent(this.connectionState));
                        }
                    }
                }
            } else {
                // Runs when not connected or when no connectivity manager was found. A change is
                // posted only if the last type had counted as available; for example, last type 0
                // with mobileAllowed false posts nothing but is still reset to 8.
                int i = this.lastNetworkType;
                if (i == 9 || i == 1 || (this.connectionState.mobileAllowed && i == 0)) {
                    updateStateForNetwork(8);
                    if (this.retryFuture != null) {
                        this.retryFuture.cancel(true);
                        this.retryFuture = null;
                    }
                    postState(new NetworkEvent(this.connectionState));
                }
                this.lastNetworkType = 8;
                WhisperLog.debug("NetworkStateChangeListener", "No connectivity, returning", null);
            }
        } else if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(str)) {
            // Bluetooth changes only post the state; they never touch network type or
            // availability.
            postState(new NetworkEvent(this.connectionState));
        }
    }

    /**
     * Types 1 and 9 set both flags; type 0 sets only networkAvailable, and only while
     * mobileAllowed is true. For example, type 0 with mobileAllowed true gives wifiConnected false
     * and networkAvailable true, and type 8 clears both.
     */
    public final void updateStateForNetwork(int i) {
        if (i == 1 || i == 9) {
            this.connectionState.wifiConnected = true;
        } else {
            this.connectionState.wifiConnected = false;
        }
        if (i == 1 || i == 9 || (i == 0 && this.connectionState.mobileAllowed)) {
            this.connectionState.networkAvailable = true;
        } else {
            this.connectionState.networkAvailable = false;
        }
    }

    public final void postState(final NetworkEvent networkEvent) {
        // Delivery happens on the handler's thread, not the caller's.
        this.handler.post(new i_2(21, this, networkEvent));
    }

    /**
     * Only records the flag; availability is recomputed by the next updateStateForNetwork call,
     * not here.
     */
    public final void setMobileConnectionAllowed(boolean z) {
        WhisperLog.info("NetworkStateChangeListener", "setIsMobileConnectionAllowed " + z, null);
        this.connectionState.mobileAllowed = z;
    }
}
