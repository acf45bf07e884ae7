// Stands in for ConnectSDK's DiscoveryManager (not on Maven Central): runs the discovery providers of the
// registered services, joins the services they find into one ConnectableDevice per IP address, and
// reports to its listeners the devices that match one of the capability filters (all, without
// filters). Everything here runs on the main thread.
package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class DiscoveryManager {
    public enum PairingLevel { OFF, ON }

    private static DiscoveryManager instance;

    private final Context context;
    private final Map<Class<? extends DiscoveryProvider>, DiscoveryProvider> providers = new LinkedHashMap<>();
    private final Map<String, Class<? extends DeviceService>> serviceClasses = new HashMap<>();
    private final Map<String, ConnectableDevice> devices = new LinkedHashMap<>();
    private final Set<ConnectableDevice> reported = new HashSet<>();
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private List<CapabilityFilter> capabilityFilters = new ArrayList<>();
    private PairingLevel pairingLevel = PairingLevel.OFF;
    private boolean started;

    private DiscoveryManager(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        if (instance == null) instance = new DiscoveryManager(context);
    }

    public static synchronized DiscoveryManager getInstance() {
        // When init has not been called, this stub throws IllegalStateException; ConnectSDK throws
        // an Error with the same message.
        if (instance == null) throw new IllegalStateException("Call DiscoveryManager.init(Context) first");
        return instance;
    }

    /** Services name their id and search target in the static fields ID and SEARCH_TARGET. */
    public void registerDeviceService(Class<? extends DeviceService> serviceClass, Class<? extends DiscoveryProvider> providerClass) {
        try {
            DiscoveryProvider provider = providers.get(providerClass);
            if (provider == null) {
                provider = providerClass.getConstructor(Context.class).newInstance(context);
                provider.manager = this;
                providers.put(providerClass, provider);
            }
            // This stub reads a service's id and search target from its public static String
            // fields ID and SEARCH_TARGET, unlike ConnectSDK, which calls the service class's
            // static discoveryFilter() method. A service class without these fields fails here
            // with IllegalArgumentException.
            String id = staticField(serviceClass, "ID");
            provider.filters.put(staticField(serviceClass, "SEARCH_TARGET"), id);
            serviceClasses.put(id, serviceClass);
            if (started) provider.start();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String staticField(Class<?> type, String name) throws ReflectiveOperationException {
        return (String) type.getField(name).get(null);
    }

    public void addListener(DiscoveryManagerListener listener) {
        if (listeners.contains(listener)) return;
        listeners.add(listener);
        for (ConnectableDevice device : reported) listener.onDeviceAdded(this, device);
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public void setCapabilityFilters(CapabilityFilter... filters) {
        capabilityFilters = Arrays.asList(filters);
    }

    public PairingLevel getPairingLevel() {
        return pairingLevel;
    }

    public void setPairingLevel(PairingLevel pairingLevel) {
        this.pairingLevel = pairingLevel;
    }

    public void start() {
        started = true;
        for (DiscoveryProvider provider : providers.values()) provider.start();
    }

    public void stop() {
        started = false;
        for (DiscoveryProvider provider : providers.values()) provider.stop();
    }

    /** Every device found, by IP address. */
    public Map<String, ConnectableDevice> getAllDevices() {
        return new LinkedHashMap<>(devices);
    }

    // from the providers, on the main thread

    public void onServiceAdded(DiscoveryProvider provider, ServiceDescription description) {
        Class<? extends DeviceService> serviceClass = serviceClasses.get(description.serviceId);
        if (serviceClass == null) return;
        ConnectableDevice device = devices.get(description.ipAddress);
        if (device == null) {
            device = new ConnectableDevice(description);
            devices.put(description.ipAddress, device);
        }
        if (device.getServiceByName(description.serviceId) != null) return;
        try {
            device.addService(serviceClass.getConstructor(ServiceDescription.class).newInstance(description));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        report(device);
    }

    public void onServiceRemoved(DiscoveryProvider provider, ServiceDescription description) {
        ConnectableDevice device = devices.get(description.ipAddress);
        if (device == null) return;
        device.removeService(description.serviceId);
        if (device.getServices().isEmpty()) devices.remove(description.ipAddress);
        report(device);
    }

    public void onServiceDiscoveryFailed(DiscoveryProvider provider, ServiceCommandError error) {
        for (DiscoveryManagerListener listener : listeners) listener.onDiscoveryFailed(this, error);
    }

    private void report(ConnectableDevice device) {
        boolean matches = devices.get(device.getIpAddress()) == device && matches(device);
        if (matches && reported.add(device)) {
            for (DiscoveryManagerListener listener : listeners) listener.onDeviceAdded(this, device);
        } else if (matches) {
            for (DiscoveryManagerListener listener : listeners) listener.onDeviceUpdated(this, device);
        } else if (reported.remove(device)) {
            for (DiscoveryManagerListener listener : listeners) listener.onDeviceRemoved(this, device);
        }
    }

    private boolean matches(ConnectableDevice device) {
        if (capabilityFilters.isEmpty()) return true;
        for (CapabilityFilter filter : capabilityFilters) {
            if (device.hasCapabilities(filter.capabilities)) return true;
        }
        return false;
    }
}
