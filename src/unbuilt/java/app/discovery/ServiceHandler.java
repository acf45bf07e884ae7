/*
 * Lifecycle contract for one transport: started, paused, resumed and stopped, attached to a
 * controller and listener, told of connection and status changes, and identified by name and
 * label.
 */
package app.discovery;

import animation.parser.DiscoveryController;
import app.transport.NetworkEvent;

/**
 * Handles a specific transport.
 */
public interface ServiceHandler {

    void onStart();

    void onResume();

    void onPause();

    void stop();

    void attach(DiscoveryController controller, DiscoveryListener listener);

    void onDetach();

    void onConnect();

    void onReset();

    void onStatus(NetworkEvent event);

    void onDisconnect();

    String getLabel();

    String getName();
}
