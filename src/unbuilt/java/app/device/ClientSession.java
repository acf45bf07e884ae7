/*
 * Sets up a session with a separate item adapter and discovery table for input and for output. It
 * leaves the processor null and starts with the name "Unnamed" and a timeout of 20.
 */
package app.device;

import app.data.CastItemAdapter;
import app.discovery.DiscoveryTable;
import app.session.SessionBase;

import java.util.ArrayList;
import java.util.List;

public final class ClientSession extends SessionBase {
    public final List items;
    public String name;
    public int timeout;

    public ClientSession(ArrayList arrayList) {
        this.inputAdapter = new CastItemAdapter();
        this.outputAdapter = new CastItemAdapter();
        this.inputFactory = new DiscoveryTable();
        this.outputFactory = new DiscoveryTable();
        this.processor = null;
        this.name = "Unnamed";
        this.timeout = 20;
        // The caller's list is stored by reference, so later changes the caller makes to it show
        // through items.
        this.items = arrayList;
    }
}
