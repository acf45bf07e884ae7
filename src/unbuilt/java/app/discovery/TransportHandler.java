/*
 * A named, labelled transport handler that keeps the controller and listener given to attach and
 * stops through ViewBindingUtils with them; it also stops when a status event reports the network
 * unavailable.
 */
package app.discovery;

import animation.parser.DiscoveryController;
import app.analytics.DeviceRegistrar;
import app.transport.NetworkEvent;
import coroutines.ViewBindingUtils;

import java.util.HashMap;

public final class TransportHandler extends AbstractServiceHandler {
    public final String name;
    public final String label;

    public DiscoveryCallback handler;
    public DeviceRegistrar host;

    /**
     * Maps the transport names "inet" and "cloud" to alternate names.
     */
    public static final HashMap TRANSPORT_ALIASES = new HashMap();

    static {
        TRANSPORT_ALIASES.put("inet", "icinet");
        TRANSPORT_ALIASES.put("cloud", "ictcomm");
    }

    public TransportHandler(String name, String label) {
        this.name = name;
        this.label = label;
    }

    @Override
    public final void onStatus(NetworkEvent status) {
        if (!status.available) {
            stop();
        }
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String getLabel() {
        return label;
    }

    @Override
    public final void attach(DiscoveryController controller, DiscoveryListener listener) {
        // The controller is kept as the DiscoveryCallback that stop passes on; before attach, stop
        // passes null for both.
        handler = controller;
        host = listener;
    }

    @Override
    public final void stop() {
        ViewBindingUtils.stopHandler(this, handler, host);
    }
}
