/*
 * Keeps a table of search filters and the callbacks registered for each, works out which registrar
 * services pass a filter, and pushes the resulting lists to those callbacks on their cached
 * executors. addListener and refreshSearch record or check a filter/callback pair, start the
 * any-account and timed searches, then notify at once with the result of findServicesForFilter.
 * updateListeners later edits each filter's stored service list from device changes. Timed
 * searches put explorer ids in refreshingIds and PendingSearch entries in activeExplorers, which
 * onSearchComplete retires before sending REFRESH_COMPLETE. addListener and refreshSearch take the
 * controller lock before pairCache.
 */
package app.discovery;

import androidx.appcompat.widget.z_2;
import animation.parser.DiscoveryController;
import app.analytics.DataStoreImpl;
import app.analytics.Description;
import app.analytics.Device;
import app.analytics.DeviceCallback.DeviceCallback2;
import app.analytics.DeviceServices;
import app.analytics.EndpointDiscoveryApi;
import app.analytics.ServiceUpdateClient;
import app.callback.ListenerNotification;
import app.dispatch2.ChannelTransportPair;
import app.dispatch2.DiscoveryProcessor;
import app.filter.CastItemAdapter;
import app.service.BaseService;
import app.support.CompatHelper;
import app.transport.Log2;
import app.transport.TaskRunner;
import rpc.ClientException;
import rpc.Processor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.RejectedExecutionException;

public final class DiscoveryService extends BaseService implements EndpointDiscoveryApi {
    /**
     * Used by scheduleSearchTimer as a one-shot delay, not a repeating period, because
     * Timer.schedule(task, delay) fires once.
     */
    public static final int TIMER_PERIOD_MS = 60 * 1000; //60 seconds

    /**
     * Its context controller supplies the lock taken before pairCache, and it runs searches and
     * connectivity checks.
     */
    public final DiscoveryListener registrar;        // Talks to the registrar.
    /**
     * Holds the per-callback registrations and the cached executor data that notifyListener needs;
     * a callback with no cached data here is dropped from its filter.
     */
    public final ChannelTransportPair callbackRegistry;
    /**
     * Read here through two ConcurrentMaps keyed by filter: one holding each filter's callback
     * list, the other the last service list passed to notifyCallbacks; updateListeners expects
     * every filter in the first to have an entry in the second.
     */
    public final z_2 pairCache; // Map of filter + listeners
    /**
     * Explorer ids whose timed search is still running; onSearchComplete ignores any non-null scan
     * id not found here. Its monitor also guards activeExplorers.
     */
    public final ArrayList refreshingIds = new ArrayList<>();

    /**
     * Replaced on each scheduleSearchTimer call after the previous timer is cancelled, so at most
     * one timer is waiting.
     */
    public Timer searchTimer = null;
    /**
     * The required block locks refreshingIds, as every access in this class does; each entry is a
     * PendingSearch.
     */
    public final ArrayList activeExplorers = new ArrayList<>(); //use only in syncronized block
    /**
     * This service's own device, passed along with each candidate device to the account comparison
     * in matchFilter.
     */
    public Device device;

    /**
     * Returned by getDescription to identify this service.
     */
    public static final Description CHANNEL_TYPE = new Description("amzn.endpoint", 3, (short) 1);

    /**
     * Passed with every registration that addSystemListener makes.
     */
    public static final CompatHelper DEFAULT_LIMIT = new CompatHelper(25, null);

    /**
     * Creates a DiscoveryService that will communicate with the registrar.
     */
    public DiscoveryService(DiscoveryListener registrar, ChannelTransportPair callbackRegistry) {
        this.registrar = registrar;
        this.callbackRegistry = callbackRegistry;
        pairCache = new z_2(17, null);
    }

    @Override
    public Class[] getCallbackClasses() {
        // ServiceUpdateClient is the only callback type, the same class addSystemListener
        // registers against.
        return new Class[] { ServiceUpdateClient.class };
    }

    @Override
    public Description getDescription() {
        return CHANNEL_TYPE;
    }

    @Override
    public Object getImplementation() {
        return this;
    }

    /**
     * Registers the callback with callbackRegistry for ServiceUpdateClient; an
     * IllegalArgumentException is logged and swallowed, so addListener still records the pair even
     * when this registration fails.
     */
    public void addSystemListener(DeviceCallback2 callback) {
        try {
            callbackRegistry.registerCallback(callback, DEFAULT_LIMIT, ServiceUpdateClient.class);
        } catch (IllegalArgumentException e) {
            Log2.warning(
                    "EndpointDiscoveryService",
                    "Illegal add listener argument: " + com.bumptech.glide.c_2.L(callback) + " Reason:" + e.getMessage(),
                    null);
        }
    }

    /**
     * Registers a listener for the filter and notifies it of the current state of services.
     *
     * @throws IllegalArgumentException if callback or filter are null.
     */
    public void addListener(HashMap map, DeviceCallback2 callback) {
        if (map == null) {
            throw new IllegalArgumentException("filter cannot be null.");
        }
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null.");
        }

        // Controller lock first, then pairCache, the same order refreshSearch uses;
        // findServicesForFilter takes the controller lock again, which Java monitors allow on the
        // same thread.
        synchronized (((DiscoveryController) registrar.context.controller).lock) {
            synchronized (pairCache) {
                // A new filter is built from the map on each call, so pairCache lookups depend on
                // filters built from equal maps being equal keys, as refreshSearch also assumes.
                CastItemAdapter filter = new CastItemAdapter(map);
                List registered = (List) ((ConcurrentMap) pairCache.b).get(filter);
                if (registered == null) {
                    registered = Collections.emptyList();
                }
                // Adding the same pair again skips registration but still starts both searches and
                // sends the current services again.
                if (!registered.contains(callback)) {
                    addSystemListener(callback);
                    pairCache.l(filter, callback);
                }

                turnOnAnyAccountSearch(filter);
                turnOnTimedSearch(filter, callback);

                // Notify back immediately with current services.
                notifyCallbacks(filter, findServicesForFilter(filter));
            }
        }
    }

    /**
     * Sends one event to one listener as a task on that listener's cached executor. The task is
     * built around a deep copy, so the listener itself is left untouched while the copy may carry
     * a refreshed device; services may be null, as it is for REFRESH_COMPLETE.
     */
    public void notifyListener(final DeviceCallback2 listener, final CastItemAdapter filter, final ListenerEvent event,
                               final List services) {
        final DeviceCallback2 callback = listener.deepCopy();
        // If a device comes back for the callback's device uuid, the copy takes it; otherwise the
        // copy keeps its old device and only a debug line is written.
        Device refreshDevice = com.bumptech.glide.c_2.E(callback.device.uuid);
        if (refreshDevice == null) {
            Log2.debug("CymeRenUtil",
                    "Cannot refresh device " + com.bumptech.glide.c_2.M(callback.device) + " as it is not present in Registrar.", null);
        } else {
            callback.device = refreshDevice;
        }

        // The task carries both the copy and the original listener, together with the filter,
        // event and services.
        ListenerNotification task = new ListenerNotification();
        task.service = this;
        task.event = event;
        task.callback = callback;
        task.filter = filter;
        task.services = services;
        task.listener = listener;

        // 1: invoked, 2: rejected by the executor, 3: no callback data
        ChannelTransportPair registry = callbackRegistry;
        CachedCallback cached = registry.getCachedCallback(callback);
        int result;
        if (cached != null) {
            try {
                // When the listener actually runs is up to that executor; this method may return
                // first.
                cached.executor.execute(new ActivityActionCallback(registry, callback, task, cached, 0));
                result = 1;
            } catch (RejectedExecutionException e) {
                Log2.info("CallbackConnectionCache", "couldn't invoke callback on executor. reason: " + e.getMessage(),
                        null);
                result = 2;
            }
        } else {
            Log2.info("CallbackConnectionCache",
                    "No callback data found when trying to invoke callback: " + com.bumptech.glide.c_2.L(callback), null);
            result = 3;
        }

        // Result 3 removes the original listener from this filter, so a callback with no cached
        // data is not tried again for it; a rejected executor (2) is only logged and the listener
        // stays registered.
        if (result == 3) {
            removeListener(filter, listener);
        } else if (result == 2) {
            Log2.warning(
                    "EndpointDiscoveryService",
                    "RejectedExecutionException when invokeCachedCallbackForDevice for " + com.bumptech.glide.c_2.L(listener),
                    null);
        }
    }

    /**
     * Stops notifications from the given listener/search filter combination.
     */
    public void removeListener(CastItemAdapter filter, DeviceCallback2 callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null.");
        }

        // The pair is dropped first; the callback is unregistered from callbackRegistry only when
        // no filter's list still holds it, so a callback shared by two filters stays registered
        // until its last filter goes.
        synchronized (pairCache) {
            pairCache.y(filter, callback);
            boolean found = false;

            for (Object cbs : ((ConcurrentMap) pairCache.b).values()) {
                if (((List) cbs).contains(callback)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                try {
                    callbackRegistry.unregisterCallback(callback);
                } catch (IllegalArgumentException e) {
                    Log2.warning(
                            "EndpointDiscoveryService",
                            "Illegal remove listener argument: " + com.bumptech.glide.c_2.L(callback) + " Reason:" + e.getMessage(),
                            null);
                }
            }
        }

        // only remove the same filter and callback
        synchronized (refreshingIds) {
            // Guarded by refreshingIds as activeExplorers requires; the callback is matched with
            // fieldsEqual, so an equal copy of it matches too.
            Iterator i = activeExplorers.iterator();
            while (i.hasNext()) {
                PendingSearch explorer = (PendingSearch) i.next();
                if (explorer.filter.equals(filter) && callback.fieldsEqual(explorer.callback)) {
                    i.remove();
                }
            }
        }
    }

    /**
     * Updates all PendingSearch filters after a search has completed.
     */
    public void onSearchComplete(String scanId) {
        // Pending searches whose ids have all finished are gathered here and notified only after
        // the lock is released.
        ArrayList completedSearch = new ArrayList();
        synchronized (refreshingIds) {
            // A null scanId clears the ids of every pending search but leaves refreshingIds
            // unchanged; a non-null id is acted on only if it was in refreshingIds, so a repeated
            // or unknown completion returns without side effects.
            if (scanId != null) {
                if (!refreshingIds.remove(scanId)) {
                    return;
                }
            }

            Log2.debug("EndpointDiscoveryService", String.format("searchComplete with %s, refreshingExplorerIds is now: %s", scanId, refreshingIds), null);

            Iterator i = activeExplorers.iterator();
            while (i.hasNext()) {
                PendingSearch pending = (PendingSearch) i.next();
                if (scanId == null) {
                    pending.activeIds.clear();
                } else {
                    pending.activeIds.remove(scanId);
                }
                Log2.debug("EndpointDiscoveryService", String.format("updated activeExplorerIds to %s for filter %s", pending.activeIds, pending.filter), null);
                // Example: pending A waits on [x, y] and B on [x]; completing x leaves A waiting
                // on [y] and moves B to completedSearch.
                if (pending.activeIds.isEmpty()) {
                    completedSearch.add(pending);
                    i.remove();
                }
            }
        }

        Iterator j = completedSearch.iterator();
        while (j.hasNext()) {
            PendingSearch pending = (PendingSearch) j.next();
            // Sent with null as the service list.
            notifyListener(pending.callback, pending.filter, ListenerEvent.REFRESH_COMPLETE, null);
        }
    }

    /**
     * Records that a callback's refresh for a filter waits on the given explorer ids. The ids are
     * copied into a new list, so removals made by onSearchComplete never change the caller's list.
     */
    public static void addPendingSearch(DiscoveryService service, DeviceCallback2 callback,
                                        CastItemAdapter filter, List ids) {
        synchronized (service.refreshingIds) {
            ArrayList searches = service.activeExplorers;
            PendingSearch search = new PendingSearch();
            ArrayList activeIds = search.activeIds = new ArrayList();
            search.filter = filter;
            search.callback = callback;
            activeIds.addAll(ids);
            searches.add(search);
        }
    }

    /**
     * Replaces any earlier timer, so only the latest call's task fires, once, TIMER_PERIOD_MS
     * after the call; Timer.cancel discards the old timer's scheduled task.
     */
    public static void scheduleSearchTimer(DiscoveryService service) {
        if (service.searchTimer != null) {
            service.searchTimer.cancel();
        }

        service.searchTimer = new Timer("ServiceDiscoveryTimer");
        service.searchTimer.schedule(new PhotoActivityCallback(service), (long) TIMER_PERIOD_MS);
        Log2.debug("EndpointDiscoveryService", String.format("scheduled search complete, %d", TIMER_PERIOD_MS), null);
    }

    /**
     * Collects the registrar's services that pass the filter, each with its device,
     * description and matching channels.
     */
    public List findServicesForFilter(CastItemAdapter filter) {
        String sid = filter.getSid();

        // When this check on the sid holds, the result is an empty immutable list and the registry
        // is not queried.
        if (com.facebook.appevents.i_2.w(sid)) {
            return Collections.emptyList();
        }

        DiscoveryController controller = (DiscoveryController) registrar.context.controller;
        ArrayList servicesList;
        // Only the lookup runs under the controller lock; matching and the connectivity check run
        // after it is released, unless the caller already holds it, as addListener and
        // refreshSearch do.
        synchronized (controller.lock) {
            servicesList = ((ChannelTransportPair) controller.registry).findServices(sid);
        }

        ArrayList services = new ArrayList();
        ArrayList devices = new ArrayList();

        for (DeviceServices info : (ArrayList<DeviceServices>) servicesList) {
            Device service = info.device;
            // Only the first description of each entry is used, so every entry must have at least
            // one.
            Description desc = (Description) info.descriptions.get(0);
            // An empty channel list with removeChannels false means only the account rules and the
            // channel match decide, and no unmatched-channel list is built.
            RegistryProvider match = matchFilter(filter, service, Collections.emptyList(), false);

            if (RegistryProvider.hasResults(match)) {
                Log2.debug("EndpointDiscoveryService", String.format("getServicesForFilter: adding: Device: %s, Description: %s, channel: %s", com.bumptech.glide.c_2.M(service), desc, (List) match.registry), null);
                services.add(new DataStoreImpl(service, desc, (List) match.registry));

                // Each passing device is listed once for the connectivity check, even when it has
                // several entries.
                if (!devices.contains(service)) {
                    devices.add(service);
                }
            } else {
                Log2.debug("EndpointDiscoveryService", "getServicesForFilter: did not pass filter, uuid=" + service.uuid, null);
            }
        }

        try {
            if (false) {
                throw (ClientException) null;
            }
            // A ClientException here is only logged; the matched services are still returned.
            registrar.verifyConnectivity(devices);
        } catch (ClientException e) {
            Log2.error("EndpointDiscoveryService", "Exception in verifying connectivity with registrar", e);
        }

        return services;
    }

    /**
     * Stores list as the filter's current services before looking for listeners, so the store is
     * updated even when nobody is notified, and updateListeners later starts from it. The same
     * list object reaches every listener, so callers must not change it afterwards.
     */
    public void notifyCallbacks(CastItemAdapter filter, List list) {
        z_2 holder = pairCache;
        ((ConcurrentMap) holder.c).put(filter, list);
        ListenerEvent event = ListenerEvent.SERVICE_UPDATE;

        List viewers = (List) ((ConcurrentMap) holder.b).get(filter);
        if (viewers == null) {
            viewers = Collections.emptyList();
        }

        if (viewers.isEmpty()) {
            Log2.warning("EndpointDiscoveryService",
                    String.format("There is no callback for filter:%s", filter), null);
            return;
        }

        Log2.debug("EndpointDiscoveryService",
                String.format("Listener count for %s is %d", filter, viewers.size()), null);

        Iterator i = viewers.iterator();
        while (i.hasNext()) {
            DeviceCallback2 callback = (DeviceCallback2) i.next();
            notifyListener(callback, filter, event, list);
        }
    }

    /**
     * Matches the device's routes against the filter's channels.
     *
     * @return an empty result if the device is rejected by the filter's account rules,
     * otherwise the filter channels and the device channels that match them; when
     * removeChannels is set, also the matching channels not contained in channels.
     */
    public RegistryProvider matchFilter(CastItemAdapter filter, Device service, List channels, boolean removeChannels) {
        // activeSearchOnly is a Boolean that is unboxed here, so it must not be null.
        Boolean isActiveSearchOnly = filter.activeSearchOnly;
        if (isActiveSearchOnly) {
            Device myself = this.device;
            if (isActiveSearchOnly) {
                // With activeSearchOnly, a device with a "cloud" route passes without the account
                // comparison; any other device must give the constant from that comparison.
                if (!service.routes.containsKey("cloud") && 1337 != com.bumptech.glide.c_2.O(service, myself)) {
                    // The no-argument RegistryProvider has enabled false, so hasResults reports no
                    // match.
                    return new RegistryProvider();
                }
            }
        } else {
            Device myself = this.device;
            // Without activeSearchOnly, the account comparison applies only when sameAccountOnly
            // is set.
            if (filter.sameAccountOnly && 1337 != com.bumptech.glide.c_2.O(service, myself)) {
                return new RegistryProvider();
            }
        }

        List filterChannels = CastItemAdapter.parseChannels((String) filter.params.get("Channels"));
        // When the filter names no channels, every route of the device is a candidate.
        ArrayList deviceChannels = filterChannels.isEmpty()
                ? new ArrayList<>(service.routes.keySet())
                : new ArrayList<>(filterChannels);

        // Walking backwards lets entries be removed without skipping the next index.
        for (int index = deviceChannels.size() - 1; index >= 0; --index) {
            if (!service.routes.containsKey(deviceChannels.get(index))) {
                deviceChannels.remove(index);
            }
        }

        // Example: filter channels [a, b, c] and device routes {b, c} give deviceChannels [b, c],
        // and filterChannels becomes [b, a, c], with the first match moved to the front. With one
        // or no filter channel the order is left alone.
        if (filterChannels.size() > 1 && !deviceChannels.isEmpty()) {
            filterChannels.remove(deviceChannels.get(0));
            filterChannels.add(0, deviceChannels.get(0));
        }

        // registry holds the filter channels (empty when the filter names none) and becomes the
        // channel list of each DataStoreImpl; cache holds the device's matching channels and is
        // what hasResults tests.
        RegistryProvider provider = new RegistryProvider();
        provider.enabled = true;
        provider.registry = filterChannels;
        provider.cache = deviceChannels;

        // owner is filled only here, as deviceChannels minus the given channels: [b, c] with
        // channels [c] leaves [b]. updateListeners reads it only when it passed true.
        if (removeChannels) {
            List copy = new ArrayList(deviceChannels);
            provider.owner = copy;
            for (int index = copy.size() - 1; index >= 0; --index) {
                if (channels.contains(((List) provider.owner).get(index))) {
                    ((List) provider.owner).remove(index);
                }
            }
        }

        return provider;
    }

    /**
     * Removes and returns only the first entry whose device uuid equals id, or null when none
     * does; id must not be null. Returning right after the removal keeps the cached size valid.
     */
    public static DataStoreImpl removeEntryById(String id, ArrayList entries) {
        int index = 0;
        int size = entries.size();
        while (index < size) {
            if (id.equals(((DataStoreImpl) entries.get(index)).device.uuid)) {
                return (DataStoreImpl) entries.remove(index);
            }
            ++index;
        }
        return null;
    }

    /**
     * Rebuilds the service list of every registered filter from the given changes
     * and notifies the filter's listeners when it changed.
     *
     * @param list the device changes to apply
     */
    public void updateListeners(ArrayList list) {
        // pairCache stays locked for the whole pass, so the per-filter lists read and written here
        // cannot interleave with addListener, removeListener or refreshSearch.
        synchronized (pairCache) {
            for (CastItemAdapter filter : (Set<CastItemAdapter>) ((ConcurrentMap) pairCache.b).keySet()) {
                ArrayList existing = new ArrayList();
                // Starts from a copy of the filter's stored services, which must exist;
                // addListener stores them through notifyCallbacks.
                existing.addAll((List) ((ConcurrentMap) pairCache.c).get(filter));
                ArrayList skipped = new ArrayList();
                // matched records whether any change touched this filter; if none did, its
                // listeners get no notification.
                boolean matched = false;
                for (DeviceChange change : (ArrayList<DeviceChange>) list) {
                    Map ids = change.removedServices;
                    if (ids == null) {
                        ids = Collections.emptyMap();
                    }
                    // A removed service drops the device's entry; matched is set only if there was
                    // an entry to drop.
                    if (ids.containsKey(filter.getSid())) {
                        if (removeEntryById(change.deviceServices.device.uuid, existing) != null) {
                            matched = true;
                        }
                        continue;
                    }

                    Map descs = change.addedServices;
                    if (descs == null) {
                        descs = Collections.emptyMap();
                    }
                    Description desc = (Description) descs.get(filter.getSid());
                    // A newly added service is appended when the device passes the filter, without
                    // first looking for an earlier entry for the same device.
                    if (desc != null) {
                        Device device = change.deviceServices.device;
                        List channels = change.changedChannels;
                        if (channels == null) {
                            channels = Collections.emptyList();
                        }
                        RegistryProvider result = matchFilter(filter, device, channels, false);
                        if (!RegistryProvider.hasResults(result)) {
                            continue;
                        }
                        existing.add(new DataStoreImpl(change.deviceServices.device, desc, (List) result.registry));
                        matched = true;
                        continue;
                    }

                    // Otherwise the change counts only if the device's routes or channels changed
                    // or this sid's service was updated.
                    boolean transport = change.routesChanged ||
                            !((change.changedChannels != null) ? change.changedChannels : Collections.emptyList()).isEmpty();
                    Map aliases = change.updatedServices;
                    if (aliases == null) {
                        aliases = Collections.emptyMap();
                    }
                    if (!transport && !aliases.containsKey(filter.getSid())) {
                        continue;
                    }

                    List descriptions = change.deviceServices.descriptions;
                    int i = 0;
                    int size = descriptions.size();
                    // desc is still null from the added-services lookup, so only a description
                    // with the filter's sid sets it.
                    while (i < size) {
                        Description candidate = (Description) descriptions.get(i);
                        if (candidate.sid.equals(filter.getSid())) {
                            desc = candidate;
                            break;
                        }
                        i++;
                    }
                    if (desc == null) {
                        continue;
                    }

                    // The old entry is taken out first; removeChannels is true only when there was
                    // one, so result.owner exists exactly then.
                    DataStoreImpl removed = removeEntryById(change.deviceServices.device.uuid, existing);
                    if (removed != null) {
                        matched = true;
                    }
                    Device device = change.deviceServices.device;
                    List channels = change.changedChannels;
                    if (channels == null) {
                        channels = Collections.emptyList();
                    }
                    RegistryProvider result = matchFilter(filter, device, channels, removed != null);
                    // If the device no longer passes, its old entry stays removed and matched
                    // already reflects that.
                    if (RegistryProvider.hasResults(result)) {
                        DataStoreImpl info = new DataStoreImpl(change.deviceServices.device, desc, (List) result.registry);
                        // For a device that was already listed: if some matching channels lie
                        // outside the changed ones and the service itself was not updated, the new
                        // entry goes straight back; otherwise it waits in skipped. Example: listed
                        // with [b, c] and changed channels [b, c] gives an empty owner, so the
                        // entry is skipped.
                        if (removed != null) {
                            if (!((List) result.owner).isEmpty()) {
                                if (!aliases.containsKey(filter.getSid())) {
                                    existing.add(info);
                                } else {
                                    skipped.add(info);
                                }
                            } else {
                                skipped.add(info);
                            }
                        } else {
                            existing.add(info);
                        }
                        matched = true;
                    }
                }

                if (!matched) {
                    continue;
                }

                // Skipped entries give listeners two updates: first a copy without them, then the
                // full list, so such a device appears to leave and come back. The copy is needed
                // because notifyCallbacks keeps the list it is given and existing is extended
                // afterwards.
                if (!skipped.isEmpty()) {
                    ArrayList snapshot = new ArrayList();
                    snapshot.addAll(existing);
                    notifyCallbacks(filter, snapshot);
                    existing.addAll(skipped);
                }

                notifyCallbacks(filter, existing);
            }
        }
    }

    /**
     * @throws IllegalArgumentException if filter is null.
     */
    public boolean refreshSearch(HashMap map, DeviceCallback2 callback) {
        Log2.info("EndpointDiscoveryService", String.format("refresh: %s", map), null);
        if (map == null) {
            throw new IllegalArgumentException("filter cannot be null.");
        }

        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null.");
        }

        CastItemAdapter filter = new CastItemAdapter(map);
        // Only timed searches can be refreshed, meaning a filter with a "Proximity" parameter or
        // at least one transport; any other filter returns false.
        boolean skip = false;
        boolean isProximityFilter = filter.params.containsKey("Proximity");
        if (isProximityFilter) {
            skip = true;
        } else {
            List transports = filter.getTransports();
            if (transports == null || transports.isEmpty()) {
                skip = false;
            } else {
                skip = true;
            }
        }

        if (!skip) {
            Log2.debug("EndpointDiscoveryService", "Skip refresh. Not a timed search", null);
            return false;
        }

        // Same lock order as addListener.
        synchronized (((DiscoveryController) registrar.context.controller).lock) {
            synchronized (pairCache) {
                // The pair must already be registered; a refresh never registers a new one.
                List registered = (List) ((ConcurrentMap) pairCache.b).get(filter);
                if (registered == null) {
                    registered = Collections.emptyList();
                }
                if (!registered.contains(callback)) {
                    Log2.debug("EndpointDiscoveryService", "Skip refresh. Do not know the filter/callback", null);
                    return false;
                }

                ((ConcurrentMap) pairCache.c).remove(filter);

                // The stored services were dropped just above; with pairCache still held,
                // notifyCallbacks stores the new list before updateListeners can read this filter
                // again.
                turnOnTimedSearch(filter, callback);

                // Notify back immediately with current services.
                notifyCallbacks(filter, findServicesForFilter(filter));

                return true;
            }
        }
    }

    /**
     * Turns on the any account search when a registered filter is not restricted
     * to the same account.
     */
    public void turnOnAnyAccountSearch(CastItemAdapter filter) {
        Object[] objArr = new Object[1];
        List channels = CastItemAdapter.parseChannels((String) filter.params.get("Channels"));
        objArr[0] = channels;

        Log2.debug("FilterMatcher", String.format("isActiveSearchOnly gets channels: %s", objArr), null);

        // A filter that names channels, none of them an any-account channel, skips the search,
        // since removeAll returns false exactly when nothing was removed; a filter with no
        // channels goes on.
        if (channels != null && !channels.isEmpty() && !channels.removeAll(CastItemAdapter.ANY_ACCOUNT_CHANNELS)) {
            Log2.debug("EndpointDiscoveryService", String.format("skip passive all account search: %s", filter), null);
            return;
        }

        boolean found = false;

        // Every registered filter is checked, not only this one, for one that is not limited to
        // the same account.
        synchronized (pairCache) {
            for (CastItemAdapter key : (Set<CastItemAdapter>) ((ConcurrentMap) pairCache.b).keySet()) {
                if (!key.sameAccountOnly) {
                    found = true;
                    break;
                }
            }
        }

        Log2.debug("EndpointDiscoveryService", String.format("turnOnAnyAccountSearch, any account: %b", found), null);

        // This only switches the search on; when no such filter exists nothing is sent.
        // DispatchTask kind 0 then calls startSearches with !found, which is false.
        if (found) {
            TaskRunner.runInBackground("EndpointDiscoveryService_acctOn", new DispatchTask(0, this, found));
        }
    }

    /**
     * Starts a timed search on the filter's transports that are not already refreshing.
     */
    public void turnOnTimedSearch(final CastItemAdapter filter, final DeviceCallback2 callback) {
        // skip is true for a timed search, not a skipped one: a "Proximity" parameter or at least
        // one transport.
        boolean skip = false;
        boolean isProximityFilter = filter.params.containsKey("Proximity");
        if (isProximityFilter) {
            skip = true;
        } else {
            List transports = filter.getTransports();
            if (transports == null || transports.isEmpty()) {
                skip = false;
            } else {
                skip = true;
            }
        }

        List activeTransports = filter.getTransports();
        Log2.debug("EndpointDiscoveryService", String.format("turn on timed search, filter: %s, isTimedSearch %b, activeTransports %s", filter, skip, activeTransports), null);

        // Because of how skip is set, this condition equals skip alone; a proximity filter without
        // transports gets an empty id list.
        if (skip || (activeTransports != null && !activeTransports.isEmpty())) {
            List networks;
            if (activeTransports != null && !activeTransports.isEmpty()) {
                ArrayList explorerIds = new ArrayList(activeTransports.size());
                networks = explorerIds;
                for (String transport : (List<String>) activeTransports) {
                    // Each transport maps to one explorer id through Log2.toExplorerId.
                    explorerIds.add(Log2.toExplorerId(transport));
                }
            } else {
                networks = Collections.emptyList();
            }
            ArrayList copy = new ArrayList(networks);
            // Each id joins refreshingIds only once, which lets onSearchComplete accept its
            // completion; the task still receives every derived id, including ones already
            // refreshing.
            synchronized (refreshingIds) {
                Iterator it = copy.iterator();
                while (it.hasNext()) {
                    String id = (String) it.next();
                    if (!refreshingIds.contains(id)) {
                        refreshingIds.add(id);
                    }
                }
            }

            // The background task gets its own copy of the id list.
            TaskRunner.runInBackground("EndpointDiscoveryService_tmdOn", new ActivityActionCallback(this, callback, filter, copy));
        }
    }

    @Override
    public Processor createProcessor() {
        // Each processor is bound to this service.
        return new DiscoveryProcessor(this);
    }
}
