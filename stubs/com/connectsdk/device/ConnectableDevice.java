// Stands in for ConnectSDK's ConnectableDevice (not on Maven Central): one TV found on the network with the
// services it speaks. connect() connects every service (and one found while it connects); the device is ready when all are.
package com.connectsdk.device;

import com.connectsdk.core.Util;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectableDevice implements DeviceService.Listener {
    private final String ipAddress;
    private final String friendlyName;
    private final String modelName;
    private final String manufacturer;
    private final Map<String, DeviceService> services = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private DeviceService.PairingType pairingType = DeviceService.PairingType.NONE;
    private boolean connecting;

    public ConnectableDevice(ServiceDescription description) {
        ipAddress = description.ipAddress;
        friendlyName = description.friendlyName;
        modelName = description.modelName;
        manufacturer = description.manufacturer;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public Collection<DeviceService> getServices() {
        return new ArrayList<>(services.values());
    }

    public DeviceService getServiceByName(String serviceName) {
        return services.get(serviceName);
    }

    public void addService(DeviceService service) {
        service.setListener(this);
        service.setPairingType(pairingType);
        services.put(service.getServiceName(), service);
        // a service found while the device connects is connected too, so the device still becomes ready
        if (connecting && !service.isConnected()) service.connect();
        for (ConnectableDeviceListener listener : listeners)
            listener.onCapabilityUpdated(this, new ArrayList<>(service.getCapabilities()), new ArrayList<>());
    }

    public void removeService(String serviceName) {
        DeviceService service = services.remove(serviceName);
        if (service == null) return;
        service.disconnect();
        for (ConnectableDeviceListener listener : listeners)
            listener.onCapabilityUpdated(this, new ArrayList<>(), new ArrayList<>(service.getCapabilities()));
    }

    /** The service that offers the capability, or null. */
    public <T> T getCapability(Class<T> capability) {
        for (DeviceService service : getServices()) {
            if (capability.isInstance(service)) return capability.cast(service);
        }
        return null;
    }

    public boolean hasCapability(String capability) {
        for (DeviceService service : getServices()) {
            if (service.getCapabilities().contains(capability)) return true;
        }
        return false;
    }

    public boolean hasCapabilities(List<String> capabilities) {
        for (String capability : capabilities) {
            if (!hasCapability(capability)) return false;
        }
        return true;
    }

    public void connect() {
        connecting = true;
        if (isConnected()) {
            Util.runOnUI(() -> onConnectionSuccess(null));
            return;
        }
        for (DeviceService service : getServices()) {
            if (!service.isConnected()) service.connect();
        }
    }

    public void disconnect() {
        connecting = false;
        for (DeviceService service : getServices()) service.disconnect();
        Util.runOnUI(() -> {
            for (ConnectableDeviceListener listener : listeners) listener.onDeviceDisconnected(this);
        });
    }

    public boolean isConnected() {
        // In this stub, a device with no services is not connected, and every service must report
        // isConnected(). ConnectSDK's device counts as connected when it has no services, and it
        // counts services that cannot connect as connected.
        if (services.isEmpty()) return false;
        for (DeviceService service : getServices()) {
            if (!service.isConnected()) return false;
        }
        return true;
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    public List<ConnectableDeviceListener> getListeners() {
        return listeners;
    }

    public void setPairingType(DeviceService.PairingType pairingType) {
        this.pairingType = pairingType;
        for (DeviceService service : getServices()) service.setPairingType(pairingType);
    }

    public void sendPairingKey(String pairingKey) {
        for (DeviceService service : getServices()) service.sendPairingKey(pairingKey);
    }

    // DeviceService.Listener, on the main thread

    @Override
    public void onConnectionSuccess(DeviceService service) {
        // once per connect(), when the last service is ready
        if (!connecting || !isConnected()) return;
        connecting = false;
        for (ConnectableDeviceListener listener : listeners) listener.onDeviceReady(this);
    }

    @Override
    public void onPairingRequired(DeviceService service, DeviceService.PairingType pairingType) {
        for (ConnectableDeviceListener listener : listeners) listener.onPairingRequired(this, service, pairingType);
    }

    @Override
    public void onConnectionFailure(DeviceService service, ServiceCommandError error) {
        connecting = false;
        for (ConnectableDeviceListener listener : listeners) listener.onConnectionFailed(this, error);
    }

    @Override
    public void onDisconnect(DeviceService service) {
        for (ConnectableDeviceListener listener : listeners) listener.onDeviceDisconnected(this);
    }
}
