// Stands in for ConnectSDK's DeviceService (not on Maven Central): one protocol a device speaks. This base
// needs no connection: connect() makes it ready at once.
package com.connectsdk.service;

import com.connectsdk.core.Util;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;

import java.util.Collections;
import java.util.List;

public class DeviceService {
    public enum PairingType { NONE, FIRST_SCREEN, PIN_CODE, MIXED }

    /** The device that owns the service; called on the main thread. */
    public interface Listener {
        void onConnectionSuccess(DeviceService service);

        void onPairingRequired(DeviceService service, PairingType pairingType);

        void onConnectionFailure(DeviceService service, ServiceCommandError error);

        void onDisconnect(DeviceService service);
    }

    protected final ServiceDescription serviceDescription;
    protected Listener listener;
    protected PairingType pairingType = PairingType.NONE;
    protected volatile boolean connected;

    public DeviceService(ServiceDescription serviceDescription) {
        this.serviceDescription = serviceDescription;
    }

    public ServiceDescription getServiceDescription() {
        return serviceDescription;
    }

    public String getServiceName() {
        return serviceDescription.serviceId;
    }

    /**
     * This stub always gives an empty list, while ConnectSDK's services report the capabilities
     * they support, so no capability check passes here.
     */
    public List<String> getCapabilities() {
        return Collections.emptyList();
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        connected = true;
        Util.runOnUI(() -> {
            if (listener != null && connected) listener.onConnectionSuccess(this);
        });
    }

    public void disconnect() {
        connected = false;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setPairingType(PairingType pairingType) {
        this.pairingType = pairingType;
    }

    public void sendPairingKey(String pairingKey) {
    }
}
