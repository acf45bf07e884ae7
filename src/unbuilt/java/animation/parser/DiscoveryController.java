/*
 * Coordinates device discovery through one class whose constructor's mode decides what its five
 * untyped fields hold. A mode 2 controller owns a DeviceRegistry, a ConnectivityVerifier and a
 * mode 1 controller, and explorers call it back for found and lost devices and services. Network
 * and start events go to the mode 1 controller first and then to every explorer. The mode 1
 * controller keeps per-explorer routes in a ChannelTransportPair, a list of disabled transport
 * names and the last account hint, and pushes PendingChanges to its DiscoveryService. The static
 * helpers act on the explorer map held by DiscoveryManager2, and with the int constructor the
 * fields can be filled by hand and turned into ThreadData or FrameData.
 */
package animation.parser;

import crash.report.ErrorInfo;
import crash.report.FrameData;
import crash.report.ThreadData;
import app.analytics.Description;
import app.analytics.Device;
import app.analytics.DeviceServices;
import app.discovery.DeviceEntry;
import app.discovery.DeviceRegistry;
import app.discovery.DiscoveryCallback;
import app.discovery.DiscoveryListener;
import app.discovery.DiscoveryService;
import app.discovery.ExplorerEntry;
import app.discovery.PendingChanges;
import app.discovery.ServiceEvent;
import app.discovery.ServiceHandler;
import app.dispatch2.ChannelTransportPair;
import app.transport.Log2;
import app.transport.NetworkEvent;
import app.transport.ThreadLock;
import animation.effect.ListenerContext;
import app.text.ChannelLogger;
import app.core.DiscoveryManager2;
import animation.value.AnimatedValue;
import app.connectivity.ConnectivityVerifier;
import app.connectivity.DeviceValidator;
import app.connectivity.SearchThread;
import app.connectivity.ValidatedDevice;
import app.connectivity.ValidatorEntry;
import app.connectivity.ValidatorThread;
import app.connectivity.VerifierTask;
import app.connectivity.VerifierTaskPool;
import app.util.Strings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DiscoveryController implements DiscoveryCallback {
    /**
     * Fixed at construction: 0, 1 or 2 from the typed constructors, or any value from the int one.
     * onNetworkChanged, startExplorers and getServices branch on it.
     */
    public final int mode;
    /**
     * Each method casts these five Object fields to the types that its mode stores, so the mode
     * decides which methods apply to an instance.
     */
    public Object lock;
    public Object registry;
    public Object fallback;
    public Object state;
    public Object listener;

    /**
     * Leaves every Object field null, which is the starting point buildRecord and buildFrame
     * expect before a caller assigns the fields.
     */
    public DiscoveryController(int mode) {
        this.mode = mode;
    }

    // mode 0: holds a context and four animated values
    public DiscoveryController(ListenerContext listener, AnimatedValue position, AnimatedValue scale,
                               AnimatedValue rotation, AnimatedValue opacity) {
        // The context goes into listener, and position, scale, rotation and opacity go into
        // registry, state, lock and fallback in that order.
        this.mode = 0;
        this.listener = listener;
        this.registry = position;
        this.state = scale;
        this.lock = rotation;
        this.fallback = opacity;
    }

    // mode 1: tracks services per explorer for a DiscoveryService
    public DiscoveryController(DiscoveryService listener) {
        this.mode = 1;
        this.listener = listener;
        // state starts as the empty list of disabled transports, and fallback stays null until
        // startExplorers records an account hint.
        this.registry = new ChannelTransportPair();
        this.state = new ArrayList();
        this.lock = new Object();
        this.fallback = null;
    }

    // mode 2: manages explorers, connectivity verification and a mode 1 controller
    public DiscoveryController(DiscoveryListener listener, DiscoveryService service) {
        this.mode = 2;
        this.listener = listener;
        // Reuses the listener's own registry object instead of creating a new one.
        this.registry = listener.registry;
        ConnectivityVerifier verifier = new ConnectivityVerifier();
        // The task pool and the validator are both built against this controller, and the
        // validator also gets the pool. started is false until startExplorers launches their
        // threads.
        verifier.taskPool = new VerifierTaskPool(this);
        DeviceValidator validator = new DeviceValidator(this, verifier.taskPool);
        verifier.validator = validator;
        verifier.started = false;
        this.state = verifier;
        this.lock = android.support.v4.media.a_2.w();
        // This nested mode 1 controller receives every network and start event that this
        // controller handles.
        this.fallback = new DiscoveryController(service);
    }

    /**
     * Runs only after a loop has tried every id, so one failing explorer does not stop the others.
     * The message lists all failed ids together.
     */
    public static void checkFailures(String operation, HashSet<String> failed) {
        if (!failed.isEmpty()) {
            throw new IllegalStateException(operation + " failed on explorers, explorers ids=" + failed);
        }
    }
    /**
     * Calls onConnect when discoverable is true and onDisconnect otherwise. Unknown ids and ids
     * whose call throws both end up in the returned set; nothing is thrown here.
     */
    public static HashSet<String> applyDiscoverable(List<String> exploreIds, boolean discoverable) {
        HashSet<String> failed = new HashSet<>();
        for (String id : exploreIds) {
            ServiceHandler explore = findExplorer(id);
            if (explore != null) {
                try {
                    if (discoverable) {
                        explore.onConnect();
                    } else {
                        explore.onDisconnect();
                    }
                } catch (Throwable e) {
                    Log2.warning("DiscoveryManager",
                            "Failed to mark discoverable for explorer, explore id=" + id,
                            e);
                    failed.add(id);
                }
            } else {
                failed.add(id);
            }
        }
        return failed;
    }
    /**
     * Collects each explorer's label. stopSearch and startSearch use these labels as ids when they
     * are given no list.
     */
    public static ArrayList<String> listExplorerIds() {
        Collection<ServiceHandler> busy = getExplorers();
        ArrayList<String> explorerIds = new ArrayList<>(busy.size());
        for (ServiceHandler explorer : busy) {
            explorerIds.add(explorer.getLabel());
        }
        return explorerIds;
    }
    /**
     * A null list means every registered explorer. Each explorer gets onReset, and once all have
     * been tried, any failure raises IllegalStateException through checkFailures.
     */
    public static void stopSearch(ArrayList<String> exploreIds) {
        if (exploreIds == null) {
            exploreIds = listExplorerIds();
        }
        HashSet<String> failed = new HashSet<>();
        for (String id : exploreIds) {
            ServiceHandler explore = findExplorer(id);
            if (explore != null) {
                try {
                    explore.onReset();
                } catch (Throwable e) {
                    Log2.warning(
                            "DiscoveryManager",
                            "Failed to mark discoverable for explorer, explore id=" + id,
                            e);
                    failed.add(id);
                }
            } else {
                failed.add(id);
            }
        }
        checkFailures("Stop search", failed);
    }
    public static ServiceHandler findExplorer(String id) {
        // Returns null without a map lookup when the i_2.w check on id holds. Otherwise it returns
        // the map's result, which is null for an unknown id.
        if (com.facebook.appevents.i_2.w(id)) {
            return null;
        }
        return (ServiceHandler)
                DiscoveryManager2.getInstance().explorers.get(id);
    }
    /**
     * Same pattern as stopSearch, but calls onPause. A throwing explorer is recorded by its label,
     * and the exception is logged without the throwable because null is passed.
     */
    public static void startSearch(List<String> exploreIds, boolean discoverable) {
        if (exploreIds == null) {
            exploreIds = listExplorerIds();
        }
        HashSet<String> failed = new HashSet<>();
        for (String id : exploreIds) {
            ServiceHandler explore = findExplorer(id);
            if (explore != null) {
                try {
                    explore.onPause();
                } catch (Throwable e) {
                    Log2.warning(
                            "DiscoveryManager",
                            "Fail to search on explorer, explorer id=" + explore.getLabel(),
                            null);
                    failed.add(explore.getLabel());
                }
            } else {
                failed.add(id);
            }
        }
        checkFailures("Start search", failed);
    }
    public static Collection<ServiceHandler> getExplorers() {
        return DiscoveryManager2.getInstance().explorers.values();
    }
    /**
     * Keeps the explorers whose getName equals transportId. transportId must be non-null, since
     * equals is called on it.
     */
    public static HashSet<ServiceHandler> getExplorersByTransport(String transportId) {
        Collection<ServiceHandler> busy = getExplorers();
        HashSet<ServiceHandler> matchingList = new HashSet<>(busy.size() * 2);
        for (ServiceHandler explorer : busy) {
            if (transportId.equals(explorer.getName())) {
                matchingList.add(explorer);
            }
        }
        return matchingList;
    }
    /**
     * Reads the listener's current update, refreshes the account held by the mode 1 controller,
     * and then asks every explorer to re-add its records.
     */
    public final void reAnnounceRecords(boolean updateDiscoveryRecords) {
        androidx.appcompat.widget.z_2 dr = ((DiscoveryListener) this.listener).updates.current();
        Log2.warning(
                "DiscoveryManager",
                "reAnnounceDiscoveryRecords() update=" + dr,
                null);
        DiscoveryController registrar = (DiscoveryController) this.fallback;
        String previousAccount = (String) registrar.fallback;
        Device device = com.bumptech.glide.c_2.Q();
        String currentAccount = device.accountHint;
        // The new account is stored before the comparison, so the next call compares against this
        // one.
        registrar.fallback = currentAccount;
        if (!com.facebook.appevents.i_2.M(previousAccount, currentAccount)) {
            // The account changed: reset the "tcomm" explorer, then republish the local device.
            ServiceHandler tcomm = null;
            for (ServiceHandler dm :
                    DiscoveryManager2.getInstance()
                            .explorers
                            .values()) {
                if ("tcomm".equals(dm.getLabel())) {
                    tcomm = dm;
                    break;
                }
            }
            if (tcomm != null) {
                tcomm.onResume();
            }
            // The lock order here is registrar.lock and then service.pairCache. Holding the mode 1
            // lock keeps addServiceRecord from running between the device update and the drain.
            synchronized (registrar.lock) {
                DiscoveryService service = (DiscoveryService) registrar.listener;
                synchronized (service.pairCache) {
                    service.device = device;
                }
                ArrayList<PendingChanges> pendingList =
                        ((ChannelTransportPair) registrar.registry).drainPending();
                // Only a non-empty drain reaches the listeners.
                if (!pendingList.isEmpty()) {
                    ((DiscoveryService) registrar.listener).updateListeners(
                            pendingList);
                }
            }
        }
        // A failure in one explorer's onDetach is logged and swallowed, so the remaining explorers
        // still run.
        for (final ServiceHandler mgr : getExplorers()) {
            try {
                mgr.onDetach();
            } catch (Exception e) {
                Log2.error(
                        "DiscoveryManager",
                        "Explorer "
                                + (mgr != null ? mgr.getLabel() : "null")
                                + " failed adding discovery record for "
                                + (Set) dr.b,
                        e);
            }
        }
    }
    /**
     * Fetches the device's services before removing the explorer from its entry, so the lost
     * callbacks can still name them. Nothing is reported when the uuid is unknown or entry.remove
     * returns false.
     */
    public final void removeDevice(ServiceHandler explorer, Device device) {
        List<Description> services = ((DeviceRegistry) this.registry).servicesOf(device.uuid);
        DeviceRegistry registry = (DeviceRegistry) this.registry;
        boolean updated;
        synchronized (registry) {
            if (registry.devices.containsKey(device.uuid)) {
                DeviceEntry entry = registry.devices.get(device.uuid);
                updated = entry.remove(explorer);
            } else {
                updated = false;
            }
        }
        Log2.warning(
                "DiscoveryManager",
                "deviceLost(): uuid="
                        + com.bumptech.glide.c_2.M(device)
                        + " explorer="
                        + explorer.getLabel()
                        + " updated="
                        + updated,
                null);
        if (updated) {
            if (services != null) {
                for (Description service : services) {
                    ((DiscoveryListener) this.listener).serviceLost(explorer, service, device);
                }
            }
        }
    }

    public final boolean onDeviceFound(ServiceHandler explorer, Device device) {
        // A device that the c_2.i0 check rejects is logged and never enters the registry.
        if (com.bumptech.glide.c_2.i0(device)) {
            Log2.error("DiscoveryManager", "Local device re-discovered again! This should not happen", null);
            return false;
        }

        // Snapshot all known devices so we can inspect them for duplicates.
        DeviceRegistry registry = (DeviceRegistry) this.registry;
        List<Device> known;
        synchronized (registry) {
            // Copies the resolved devices while holding the registry lock, so the duplicate scan
            // below runs on a snapshot without the lock. Entries that resolve to null are skipped.
            known = new ArrayList<>(registry.devices.size());
            for (Map.Entry<String, DeviceEntry> entry : registry.devices.entrySet()) {
                Device deviceInList = registry.resolveEntry(entry);
                if (deviceInList != null) {
                    known.add(deviceInList);
                }
            }
        }

        // A known device with the same CDS id (ignoring case) counts as a duplicate.
        String cdsId = device.cdsId;
        Device fuzzyDup = null;
        // The scan is skipped when the new cdsId fails the i_2.w check or nothing is known. Only
        // the first match with a different uuid is used, so a device re-found under its own uuid
        // is not a duplicate.
        if (!com.facebook.appevents.i_2.w(cdsId) && known.size() != 0) {
            for (Device candidate : known) {
                String candidateCdsId = candidate.cdsId;
                if (!com.facebook.appevents.i_2.w(candidateCdsId) && cdsId.equalsIgnoreCase(candidateCdsId)
                        && !device.uuid.equals(candidate.uuid)) {
                    Log2.warning("WPDeviceUtil", "Found CdsId in list:" + com.bumptech.glide.c_2.M(candidate), null);
                    fuzzyDup = candidate;
                    break;
                }
            }
        }
        List<Description> transferredServices = null;

        if (fuzzyDup != null) {
            // Only duplicates with deviceType 5 are replaced. Their services are saved, the old
            // device is removed (firing serviceLost for each service), and the services are
            // re-added to the new device below. Other duplicates stay registered alongside the new
            // device.
            if (fuzzyDup.deviceType == 5) {
                Log2.info("DiscoveryManager",
                        "Found duplicate WhisperCast device - removing and transferring services", null);

                transferredServices = ((DeviceRegistry) this.registry).servicesOf(fuzzyDup.uuid);
                removeDevice(explorer, fuzzyDup);
            } else {
                Log2.warning(
                        "DiscoveryManager",
                        "Found CDS Duplicate that is not a WhisperCastDisplay! New Device="
                                + com.bumptech.glide.c_2.M(device)
                                + " duplicate="
                                + com.bumptech.glide.c_2.M(fuzzyDup),
                        null);
            }
        }

        registry = (DeviceRegistry) this.registry;
        boolean updated;
        synchronized (registry) {
            DeviceEntry entry = registry.devices.get(device.uuid);
            if (entry == null) {
                entry = new DeviceEntry(null, device);
                registry.devices.put(device.uuid, entry);
                updated = true;
            } else {
                updated = false;
            }
            // The |= still calls entry.update for a brand-new entry. For example, a new uuid whose
            // update returns false gives true, while a known uuid gives whatever update returns.
            updated |= entry.update(explorer, device);
        }

        Log2.info(
                "DiscoveryManager",
                "deviceFound(): uuid="
                        + com.bumptech.glide.c_2.M(device)
                        + " explorer="
                        + explorer.getLabel()
                        + " updated="
                        + updated,
            null);

        if (updated) {
            // Transferred services are re-added only if this call changed the registry. They go
            // through onServiceAdded, so they pass the same check and event as fresh services.
            if (transferredServices != null) {
                for (Description service : transferredServices) {
                    Log2.warning(
                            "DiscoveryManager",
                            "service transferred: device=" + com.bumptech.glide.c_2.M(device) + ", service=" + service.sid,
                            null);
                    onServiceAdded(explorer, service, device);
                }
            }
        }

        return updated;
    }

    public final void onNetworkChanged(NetworkEvent event) {
        // Mode 1 rebuilds the disabled-transport list. Cloud off disables inet and cloud, cloud on
        // with internet off disables inet only, and both on leave the list empty.
        // notifyServicesRemoved then strips the routes of the listed transports.
        if (mode == 1) {
            Log2.warning("DiscoveryManager2", "onNetworkEvent: " + event, null);
            synchronized (this.lock) {
                ((List) this.state).clear();
                if (!event.cloudEnabled) {
                    ((List) this.state).add("inet");
                    ((List) this.state).add("cloud");
                } else if (!event.internetEnabled) {
                    ((List) this.state).add("inet");
                }
                notifyServicesRemoved();
            }
            return;
        }

        Log2.warning("DiscoveryManager", "onNetworkEvent " + event.toString(), null);

        HashSet<String> disabledTransports = new HashSet<>();
        // The mode 1 controller is told of the event before any explorer gets onStatus.
        Collection<ServiceHandler> explorers = getExplorers();
        ((DiscoveryController) this.fallback).onNetworkChanged(event);

        // Replicate to all the explorers and collect the transports that are not enabled.
        for (ServiceHandler explorer : explorers) {
            explorer.onStatus(event);
            String transport = explorer.getName();

            // Transport names other than cloud, inet and bt never count as enabled, so their
            // explorers always land in disabledTransports.
            boolean enabled = false;
            if (("cloud".equals(transport) && event.cloudEnabled) ||
                    ("inet".equals(transport) && event.internetEnabled) ||
                    ("bt".equals(transport) && event.bluetoothEnabled)) {
                enabled = true;
            }

            if (!enabled) {
                disabledTransports.add(explorer.getName());
            }
        }

        // For each disabled transport, drops the queued verifier tasks, validated devices and
        // validator entries tagged with it, each under its own object's lock.
        for (String transport : disabledTransports) {
            ConnectivityVerifier verifier = (ConnectivityVerifier) this.state;
            if (com.facebook.appevents.i_2.w(transport)) {
                throw new IllegalArgumentException(Strings.concat("Invalid transport id=", transport));
            }
            VerifierTaskPool taskPool = verifier.taskPool;
            synchronized (taskPool) {
                Iterator iterator = taskPool.tasks.iterator();
                while (iterator.hasNext()) {
                    if (transport.equals(((VerifierTask) iterator.next()).transportId)) {
                        iterator.remove();
                    }
                }
            }
            DeviceValidator validator = verifier.validator;
            synchronized (validator) {
                Iterator iterator = validator.devices.iterator();
                while (iterator.hasNext()) {
                    if (transport.equals(((ValidatedDevice) iterator.next()).transportId)) {
                        iterator.remove();
                    }
                }
                Iterator entryIterator = validator.entries.entrySet().iterator();
                while (entryIterator.hasNext()) {
                    if (transport.equals(((ValidatedDevice) ((Map.Entry) entryIterator.next()).getKey()).transportId)) {
                        entryIterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Builder use of the int constructor: listener is the type, registry a second string, state
     * the frames, lock the ErrorInfo and fallback the overflowCount. registry and lock may stay
     * null. For example, a null listener and a null state give "Missing required properties: type
     * frames".
     */
    public final ThreadData buildRecord() {
        String missing = "";
        if (this.listener == null) {
            missing = missing + " type";
        }
        if (this.state == null) {
            missing = missing + " frames";
        }
        if (this.fallback == null) {
            missing = ChannelLogger.append(missing, " overflowCount");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new ThreadData((String) this.listener, (String) this.registry, (List) this.state, (ErrorInfo) this.lock, (Integer) this.fallback);
    }

    /**
     * Same pattern for FrameData: listener is the pc, registry the symbol, lock the offset and
     * fallback the importance. state is passed through unchecked and may be null.
     */
    public final FrameData buildFrame() {
        String missing = "";
        if (this.listener == null) {
            missing = missing + " pc";
        }
        if (this.registry == null) {
            missing = missing + " symbol";
        }
        if (this.lock == null) {
            missing = ChannelLogger.append(missing, " offset");
        }
        if (this.fallback == null) {
            missing = ChannelLogger.append(missing, " importance");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new FrameData((Long) this.listener, (String) this.registry, (String) this.state, (Long) this.lock, (Integer) this.fallback);
    }

    /**
     * Does nothing when the explorer's transport is in the disabled list. Otherwise the single
     * update is matched against pending searches under the lock, and any result goes to the
     * service's listeners.
     */
    public final void addServiceRecord(ServiceHandler explorer, DeviceServices services) {
        List<DeviceServices> updates = new ArrayList<>();
        updates.add(services);
        Object obj;
        synchronized (this.lock) {
            if (!((List) this.state).contains(explorer.getName())) {
                obj = ((ChannelTransportPair) this.registry).collectPendingSearches(explorer, updates);
                if (!((List<?>) obj).isEmpty()) {
                    ((DiscoveryService) this.listener).updateListeners((List) obj);
                }
            }
        }
    }

    public final void startExplorers() {
        // Mode 1 publishes the current Device to the service, records its account hint for
        // reAnnounceRecords to compare against, and clears the disabled list.
        if (mode == 1) {
            Device uiParams = com.bumptech.glide.c_2.Q();

            DiscoveryService service = (DiscoveryService) this.listener;
            synchronized (service.pairCache) {
                service.device = uiParams;
            }

            String type = uiParams.accountHint;
            this.fallback = type;

            synchronized (this.lock) {
                ((List) this.state).clear();
            }
            return;
        }

        Log2.warning("DiscoveryManager", "starting explorers", null);
        ConnectivityVerifier verifier = (ConnectivityVerifier) this.state;
        // The started flag means repeated calls launch each thread only once.
        if (verifier.started) {
            Log2.verbose("ConnectivityVerifier", "Already started, don't start again", null);
        } else {
            VerifierTaskPool taskPool = verifier.taskPool;
            synchronized (taskPool) {
                ThreadLock poolLock = taskPool.threadLock;
                synchronized (poolLock) {
                    // Each thread lock's state is set under that lock before its thread is created
                    // and started.
                    poolLock.setState(1, false);
                }
                (taskPool.thread = new SearchThread(taskPool, taskPool.owner, taskPool.threadLock)).start();
            }
            DeviceValidator validator = verifier.validator;
            synchronized (validator) {
                ThreadLock validatorLock = validator.threadLock;
                synchronized (validatorLock) {
                    validatorLock.setState(6, false);
                }
                (validator.thread = new ValidatorThread(validator, validator.taskPool, validator.threadLock, validator.owner)).start();
            }
            verifier.started = true;
        }
        ((DiscoveryController) this.fallback).startExplorers();
        ArrayList<ServiceHandler> removedExplorers = new ArrayList<>();
        Log2.warning("DiscoveryManager", "update=" + ((DiscoveryListener) this.listener).updates.current(), null);
        // Each explorer starts with this controller as its callback and the listener, after the
        // verifier and the mode 1 controller are running.
        for (ServiceHandler explorer : getExplorers()) {
            explorer.start(this, (DiscoveryListener) this.listener);
        }
        DiscoveryManager2 manager = DiscoveryManager2.getInstance();
        for (ServiceHandler explorer : removedExplorers) {
            String explorerId = explorer.getLabel();
            ((ServiceHandler) manager.explorers.remove(explorerId)).stop();
        }
    }

    /**
     * Works only when the disabled list is non-empty. For each explorer entry it removes the
     * routes of those transports and records one PendingChanges if any were removed. For example,
     * the list [inet, cloud] with routes {inet, bt} yields a change naming inet.
     */
    public final void notifyServicesRemoved() {
        if (!((List<?>) this.state).isEmpty()) {
            ChannelTransportPair pair = (ChannelTransportPair) this.registry;
            List<String> transports = (List<String>) this.state;
            ArrayList<PendingChanges> finalChanges = new ArrayList<>();
            // Routes are edited with the outer lock held and then the inner lock, and listeners
            // are called only after both locks are released.
            synchronized (pair.outerLock) {
                synchronized (pair.innerLock) {
                    for (ExplorerEntry entry : (Collection<ExplorerEntry>) ((Map) pair.explorers).values()) {
                        PendingChanges changes = new PendingChanges();
                        for (String transport : transports) {
                            if (entry.device.routes.remove(transport) != null) {
                                PendingChanges.addTransport(changes, transport);
                            }
                        }
                        // transports stays null unless addTransport ran, so an entry that lost
                        // nothing produces no change.
                        if (changes.transports != null) {
                            changes.snapshot = ChannelTransportPair.snapshot(entry);
                            finalChanges.add(changes);
                        }
                    }
                }
            }

            if (!finalChanges.isEmpty()) {
                ((DiscoveryService) this.listener).updateListeners(finalChanges);
            }
        }
    }

    /**
     * Mode 1 returns a new Device built from the stored entry under the inner lock, or null for an
     * unknown uuid. Other modes ask the DeviceRegistry, passing true as the second argument.
     */
    public final Device getServices(String uuid) {
        if (mode != 1) {
            return ((DeviceRegistry) this.registry).getDevice(uuid, true);
        }
        Device entry2 = null;
        synchronized (((ChannelTransportPair) this.registry).innerLock) {
            ExplorerEntry entry = (ExplorerEntry) ((ChannelTransportPair) this.registry).explorers.get(uuid);
            if (entry != null) {
                entry2 = new Device(entry.device);
            }
        }
        return entry2;
    }

    /**
     * The service is stored even when no event is sent. The ServiceEvent reaches the listener only
     * when the c_2.n0 check passes on the service and the device returned by c_2.O.
     */
    public final void onServiceAdded(ServiceHandler explorer, Description service, Device device) {
        ((DeviceRegistry) this.registry).addService(service, device);

        Device localDevice = com.bumptech.glide.c_2.O(device, com.bumptech.glide.c_2.Q());
        if (com.bumptech.glide.c_2.n0(service, localDevice)) {
            String explorerId = explorer.getLabel();
            ((DiscoveryListener) this.listener).dispatchEvent(new ServiceEvent(device, service, explorerId, 0));
        } else {
            Log2.warning("RegistrarService", "Service :" + service + ": from device :" + com.bumptech.glide.c_2.M(device) + " to be accessed from this device. Skipping serviceAdded callback", null);
        }
    }

    /**
     * The listener hears of the loss only when removeService reports that it removed the service
     * from the registry.
     */
    public final void onServiceLost(ServiceHandler explorer, Description service, Device device) {
        Log2.warning("DiscoveryManager", "serviceLost: device=" + device.uuid + ", service=" + service.sid + ", explorer=" + explorer.getLabel(), null);

        if (((DeviceRegistry) this.registry).removeService(device.uuid, service.sid)) {
            ((DiscoveryListener) this.listener).serviceLost(explorer, service, device);
        }
    }

    /**
     * Requires startExplorers to have started the verifier, otherwise it throws
     * IllegalStateException. A null or empty filter does nothing. Otherwise the validator's device
     * set is replaced, finished entries are dropped and all queued tasks are cleared, in that
     * order.
     */
    public final void survey(List<String> deviceFilter) {
        ConnectivityVerifier verifier = (ConnectivityVerifier) this.state;
        if (!verifier.started) {
            throw new IllegalStateException("Can't check devices before validator is started");
        }

        if (deviceFilter == null || deviceFilter.isEmpty()) {
            Log2.info("ConnectivityVerifier", "No devices to verifiy, return", null);
            return;
        }

        DeviceValidator validator = verifier.validator;
        synchronized (validator) {
            HashSet devices = DeviceValidator.toDeviceSet(deviceFilter);
            validator.devices.clear();
            validator.devices.addAll(devices);
        }
        DeviceValidator currentValidator = verifier.validator;
        synchronized (currentValidator) {
            Iterator iterator = currentValidator.entries.entrySet().iterator();
            while (iterator.hasNext()) {
                if (((ValidatorEntry) ((Map.Entry) iterator.next()).getValue()).isDone()) {
                    iterator.remove();
                }
            }
        }
        VerifierTaskPool taskPool = verifier.taskPool;
        synchronized (taskPool) {
            taskPool.tasks.clear();
        }
    }
}
