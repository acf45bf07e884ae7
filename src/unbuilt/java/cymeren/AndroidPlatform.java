/*
 * Starts and stops the Android side of the platform. start opens the auth database if its static
 * opened flag is clear, ensures a handler thread, and registers a network-state receiver and a
 * time-change receiver on that thread. It then feeds provider and startable service entries into
 * the DiscoveryManager registrar and opens the hash database on the task executor. stop closes the
 * auth database and clears its static flags, unregisters both receivers, quits the thread and
 * closes the hash database on the executor. Both methods require services to hold an
 * AuthDataStorage entry, and registerExternalRoutes separately adds channel routes to
 * channelRegistry.
 */
package cymeren;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.appcompat.widget.v3_2;

import app.analytics.AccessLevel;
import app.analytics.Description;
import app.analytics.Device;
import app.analytics.Route;

import app.auth.AuthDataStorage;
import app.auth.AuthVerifier;

import app.channel.Channel;

import app.clock.TimeChangeReceiver;

import app.core.DiscoveryManager;

import app.discovery.DiscoveryListener;
import app.discovery.DispatchTask;
import app.discovery.RegisteredService;
import app.discovery.ServiceProvider;

import app.hash.HashDatabaseHelper;

import app.rpc.TransportException;

import app.service.AuthDatabaseHelper;
import app.service.ServiceEntry;

import app.transport.NetworkEvent;
import app.transport.TaskExecutor;
import app.transport.WhisperLog;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class AndroidPlatform implements PlatformService {
    /**
     * Keyed by Class; start and stop both fetch AuthDataStorage.class from here and dereference
     * it, so that entry must be present before either is called.
     */
    public HashMap services;
    public Context context;
    public Handler handler;
    /**
     * Supplies the looper behind handler; both receivers are registered with that handler, so
     * their onReceive runs on this thread, and stop quits it.
     */
    public HandlerThread handlerThread;
    public AuthDataStorage authStorage;
    public Device channelRegistry;
    /**
     * start reads its field b as the list of ServiceEntry items to start and its field c as the
     * list of providers.
     */
    public v3_2 serviceLists;
    /**
     * Non-null only while registered; start treats null as the cue to register, and stop sets it
     * back to null after unregistering.
     */
    public NetworkStateReceiver networkReceiver;
    public TimeChangeReceiver timeChangeReceiver;
    public HashDatabaseHelper hashDatabase;

    public final void start() {
        boolean opened;
        WhisperLog.debug("GenericAndroidPlatform", "Starting.", null);
        // The opened flag is read under the helper's lock, the same lock stop holds while closing,
        // but open itself is called outside that lock.
        AuthDataStorage authHelper = (AuthDataStorage) services.get(AuthDataStorage.class);
        synchronized (authHelper.helper) {
            opened = AuthDatabaseHelper.opened;
        }
        if (!opened) {
            authHelper.helper.open();
        }
        if (context != null) {
            // A restart replaces an earlier handler thread only when no receiver is still bound to
            // it, so receivers are not bound to a quit looper.
            if (handlerThread == null || (networkReceiver == null && timeChangeReceiver == null)) {
                if (handlerThread != null) {
                    handlerThread.quit();
                    handlerThread.interrupt();
                    handlerThread = null;
                }
                handlerThread = new HandlerThread("GenericAndroidPlatform");
                handlerThread.start();
                handler = new Handler(handlerThread.getLooper());
            }
            WhisperLog.debug("GenericAndroidPlatform", "Seting up network state change listener, listner=" + networkReceiver, null);
            if (networkReceiver == null) {
                Context appContext = context;
                NetworkStateReceiver receiver = new NetworkStateReceiver();
                // Type 8 is kept when no connectivity manager or no active network is found, and
                // the receiver uses it as its no-network marker.
                int networkType = 8;
                receiver.lastNetworkType = 8;
                receiver.connected = false;
                receiver.retryFuture = null;
                receiver.handler = handler;
                NetworkEvent state = new NetworkEvent();
                state.mobileAllowed = false;
                state.bluetoothEnabled = false;
                state.wifiConnected = false;
                state.networkAvailable = false;
                receiver.connectionState = state;
                if (appContext != null) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService("connectivity");
                    if (connectivityManager == null) {
                        WhisperLog.error("NetworkStateChangeListener",
                                "isWifiOrEthernetConnected: returning false: No connectivity manager found", null);
                    } else {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        if (activeNetworkInfo == null) {
                            WhisperLog.debug("NetworkStateChangeListener",
                                    "isWifiOrEthernetConnected: returning false: No active network", null);
                        } else {
                            networkType = activeNetworkInfo.getType();
                            WhisperLog.debug("NetworkStateChangeListener",
                                    "isWifiOrEthernetConnected: current active network: " + networkType, null);
                        }
                    }
                }
                receiver.lastNetworkType = networkType;
                // Derives wifiConnected and networkAvailable from the detected type while mobile
                // use is still disallowed, so a detected type 0 gives networkAvailable false.
                receiver.updateStateForNetwork(networkType);
                receiver.connectionState.bluetoothEnabled = false;
                receiver.setMobileConnectionAllowed(false);
                // A first state is queued on the handler before registration, so one is posted
                // even if no broadcast ever arrives.
                receiver.postState(new NetworkEvent(receiver.connectionState));
                // Assigned before registering so the catch can reset it; a null field lets a later
                // start try registration again.
                networkReceiver = receiver;
                try {
                    WhisperLog.info("GenericAndroidPlatform", "Registering network state change listener, listener=" + networkReceiver, null);
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("com.amazon.whisperplay.intent.mobile");
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    // Passing handler makes onReceive run on the handler thread; this filter holds
                    // only the connectivity and mobile-permission actions, so the receiver's
                    // bluetooth branch is not fed by this registration.
                    context.registerReceiver(networkReceiver, filter, null, handler);
                } catch (Exception e) {
                    networkReceiver = null;
                    throw new RuntimeException("Starting NetworkStateChangeListener failed", e);
                }
            }
            if (timeChangeReceiver == null) {
                // Created before the try so a failed registration can reset the field to null and
                // a later start retries.
                timeChangeReceiver = new TimeChangeReceiver();
                try {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.intent.action.TIME_SET");
                    filter.addAction("android.intent.action.TIMEZONE_CHANGED");
                    context.registerReceiver(timeChangeReceiver, filter, null, handler);
                } catch (Exception e) {
                    timeChangeReceiver = null;
                    throw new RuntimeException("Starting timeChangeListener failed");
                }
            }
        }
        DiscoveryListener n = DiscoveryManager.getInstance().getRegistrar();
        List startable = (List) serviceLists.b;
        List providers = (List) serviceLists.c;
        // Providers are keyed by their description sid, a later provider with the same sid
        // replaces an earlier one, and the cast means each provider must also be a ServiceEntry.
        for (ServiceProvider provider : (List<ServiceProvider>) providers) {
            if (provider != null) {
                n.providerServices.put(((ServiceEntry) provider).getDescription().sid, provider);
            }
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = startable.iterator();
        while (it.hasNext()) {
            ServiceEntry entry = (ServiceEntry) it.next();
            Description description = entry.getDescription();
            String str = description.sid;
            String str2 = entry.packageName;
            // An entry whose access level passes the check against RESTRICTED is skipped with a
            // warning when DiscoveryManager has no AuthVerifier provider.
            if (com.bumptech.glide.d_2.q(entry.getDescription().accessLevel, AccessLevel.RESTRICTED)
                    && (AuthVerifier) DiscoveryManager.getInstance().getProvider(AuthVerifier.class) == null) {
                WhisperLog.warn("RegistrarService", String.format("Ignoring invalid service %s from package %s", str, str2), null);
            } else {
                RegisteredService registered = (RegisteredService) n.registeredServices.get(str);
                // A service already registered with a matching description is left alone, so
                // reinstalling an unchanged service adds nothing to the announcement list.
                if (registered == null || !registered.description.matches(description)) {
                    WhisperLog.info("RegistrarService", String.format("Adding startable service %s from package %s", str, str2), null);
                    n.startableServices.put(str, entry);
                    n.serviceStore.add(description, com.bumptech.glide.c_2.Q());
                    arrayList.add(description);
                } else {
                    WhisperLog.debug("RegistrarService", "Re-installing with no change, ignore, sid=" + str, null);
                }
            }
        }
        WhisperLog.debug("RegistrarService", "services added for announcement=" + arrayList.size(), null);
        // The re-announce task is queued only when at least one description was added and the
        // announcer reports the list needs announcing; an empty list skips that check.
        if (!arrayList.isEmpty() && n.announcer.needsAnnouncement(arrayList)) {
            TaskExecutor.execute("RegistrarService_reAnnounce", new DispatchTask(1, n, false));
        }
        // Mode 0 opens the hash database on the executor, so start can return before it is open.
        TaskExecutor.execute("GenericAndroidPlatform_hashStart", new HashServiceTask(this, 0));
        WhisperLog.debug("GenericAndroidPlatform", "Started.", null);
    }

    public final void stop() {
        // The auth database is closed first, under the lock start uses to read the opened flag; a
        // close failure is logged and the static fields are still reset.
        SQLiteOpenHelper helper = ((AuthDataStorage) services.get(AuthDataStorage.class)).helper;
        synchronized (helper) {
            try {
                helper.close();
            } catch (Exception e) {
                WhisperLog.error("AuthDataStorageProviderImpl", "Unable to close database!", e);
            }
            // Clearing these statics makes the next start see opened as false and reopen the
            // helper.
            AuthDatabaseHelper.database = null;
            AuthDatabaseHelper.opened = false;
        }
        WhisperLog.debug("GenericAndroidPlatform", "Stopping.", null);
        // With no context, start registered nothing and created no thread, so only the database
        // steps run.
        if (context != null) {
            WhisperLog.info("GenericAndroidPlatform", "Tearing down network state change listener, listner=" + networkReceiver, null);
            if (networkReceiver != null) {
                unregisterReceiver(context, networkReceiver);
                networkReceiver = null;
            }
            WhisperLog.info("GenericAndroidPlatform", "Tearing down time change listener", null);
            if (timeChangeReceiver != null) {
                unregisterReceiver(context, timeChangeReceiver);
                timeChangeReceiver = null;
            }
            if (handlerThread != null) {
                handlerThread.quit();
                handlerThread.interrupt();
                handlerThread = null;
            }
        }
        // Mode 1 closes the hash database and clears its handle on the executor.
        TaskExecutor.execute("GenericAndroidPlatform_hashStop", new HashServiceTask(this, 1));
        WhisperLog.debug("GenericAndroidPlatform", "Stopped.", null);
    }

    /**
     * Null inputs are logged and ignored, and an exception from Android, such as for a receiver
     * that was never registered, is logged as a warning, so stop continues with the next teardown
     * step.
     */
    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        if (context == null || receiver == null) {
            WhisperLog.debug("GenericAndroidPlatform", "Fail to deregister receiver due to invalid input, context=" + context + ", receiver=" + receiver, null);
            return;
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            WhisperLog.warn("GenericAndroidPlatform", "Could not deregister receiver", e);
        }
    }

    /**
     * Copies the current channel values into an array, then, for each available channel whose
     * getRoute returns non-null, adds that route to channelRegistry under the channel name. A null
     * or empty channel collection logs an error and adds nothing; a TransportException from one
     * channel is logged and the loop goes on to the rest.
     */
    public final void registerExternalRoutes() {
        ArrayList list = CollectionUtils.toArrayList(ChannelManager.getInstance().channels.values());
        Channel[] channels;
        if (list == null) {
            channels = null;
        } else {
            channels = new Channel[list.size()];
            list.toArray(channels);
        }
        if (channels == null || channels.length == 0) {
            WhisperLog.error("GenericAndroidPlatform", "No external channel is available", null);
            return;
        }
        for (Channel channel : channels) {
            if (channel.isAvailable()) {
                try {
                    Route route = channel.getRoute();
                    if (route != null) {
                        channelRegistry.addRoute(route, channel.getName());
                    }
                } catch (TransportException e) {
                    WhisperLog.warn("GenericAndroidPlatform", "Couldn't add route for channel: " + channel.getName() + ". Reason :" + e.getMessage(), null);
                }
            }
        }
    }
}
