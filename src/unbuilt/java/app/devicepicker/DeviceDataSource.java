/*
 * Keeps the devices found for one set of service ids, as a map from device uuid to the service id
 * it was found under. getDevices resolves that map into Device objects, with one chosen device
 * moved to the front. isNewUsableDevice filters registrar results by route network and channel
 * availability. The fill, setUp and tearDown work is done by DeviceDataSourceTask, which writes
 * the devices map and the running, needsFill and service fields. Listeners are
 * DeviceListAdapterHelper instances that receive device lists.
 */
package app.devicepicker;

import app.analytics.Device;
import app.channel.Channel;
import app.device.DeviceService;
import app.transport.Log2;
import cymeren.TransportRegistry;

import com.bumptech.glide.c_2;
import com.facebook.appevents.i_2;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DeviceDataSource {

    public DeviceService service;
    /**
     * Written by setUp and tearDown tasks on other threads, hence volatile.
     */
    public volatile boolean running;
    /**
     * Starts true so the first setUp schedules a fill. setUp clears it after scheduling, and
     * tearDown sets it again.
     */
    public volatile boolean needsFill;
    /**
     * When true, a fill also adds the key returned by c_2.R(), with an empty service id.
     */
    public boolean includeLocal;
    public final List serviceIds;
    /**
     * Network names accepted by isNetworkSupported; the constructor adds only inet and cloud.
     */
    public final HashSet supportedNetworks;
    public final CopyOnWriteArrayList listeners;
    /**
     * uuid to service id. The service id is "" when the fill queried all services.
     */
    public final ConcurrentHashMap devices;
    public Message2 serviceListener;

    /**
     * Builds a new list on each call, so callers can change it freely.
     */
    public final ArrayList getDevices() {
        ArrayList devices = new ArrayList();
        Set keys = this.devices.keySet();
        HashSet temp = new HashSet();
        Iterator i = keys.iterator();

        String uuid;
        while (i.hasNext()) {
            uuid = (String) i.next();
            // Uuids that c_2.E does not resolve to a Device are dropped. The HashSet removes equal
            // devices, so the order before the move below is the set's iteration order.
            Device device = c_2.E(uuid);
            if (device != null) {
                temp.add(device);
            }
        }

        devices.addAll(temp);
        int index = -1;
        int position = 0;

        for (int size = devices.size(); position < size; ++position) {
            // Only the first device for which c_2.i0 returns true is moved to index 0; the rest
            // keep their positions.
            if (c_2.i0((Device) devices.get(position))) {
                index = position;
                break;
            }
        }

        if (index >= 0) {
            devices.add(0, devices.remove(index));
        }

        return devices;
    }

    /**
     * Maps a route transport id to a network name and checks it against supportedNetworks: mdns
     * and tclocal map to inet, tcomm to cloud, and bt, dial and ssdp to themselves. For example,
     * with the default set, tcomm maps to cloud and passes, while bt maps to bt and fails. Any
     * other id, or one for which i_2.w is true, leaves the name null and returns false.
     */
    public final boolean isNetworkSupported(String transportId) {
        String networkId = null;
        if (!i_2.w(transportId)) {
            if ("mdns".equals(transportId)) {
                networkId = "inet";
            } else if (!"bt".equals(transportId) && !"dial".equals(transportId) && !"ssdp".equals(transportId)) {
                if ("tcomm".equals(transportId)) {
                    networkId = "cloud";
                } else if ("tclocal".equals(transportId)) {
                    networkId = "inet";
                }
            } else {
                networkId = transportId;
            }
        }

        return !supportedNetworks.contains(networkId) ? false : true;
    }

    /**
     * Each listener gets its own one-element list.
     */
    public final void notifyDeviceAdded(Device device) {
        Iterator i = listeners.iterator();

        while (i.hasNext()) {
            DeviceListAdapterHelper helper = (DeviceListAdapterHelper) i.next();
            Log2.debug("DeviceListArrayAdapterHelper", "deviceAdded", null);
            ArrayList added = new ArrayList();
            added.add(device);
            helper.addDevices(added);
        }
    }

    /**
     * True only when the uuid is not yet in oldDevices, the device has routes, and some route key
     * whose network is supported has an existing, available channel.
     */
    public final boolean isNewUsableDevice(Device device, AbstractMap oldDevices) {
        // A uuid already in oldDevices is rejected before any route is checked, so the first
        // service a device was found under is the one kept.
        if (!oldDevices.containsKey(device.uuid) && device.routesSize() != 0) {
            Set keys = device.routes.keySet();
            Iterator i = keys.iterator();

            String transportId;
            while (i.hasNext()) {
                transportId = (String) i.next();
                if (isNetworkSupported(transportId)) {
                    // A null registry skips that route rather than failing, so with no registry
                    // every device is rejected.
                    TransportRegistry trm = TransportRegistry.getInstance();
                    if (trm != null) {
                        Channel channel = trm.getChannel(transportId);
                        if (channel != null && channel.isAvailable()) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * The service and listener fields start null. The first setUp task creates them.
     */
    public DeviceDataSource(List serviceIds) {
        this.serviceIds = serviceIds;
        this.listeners = new CopyOnWriteArrayList();
        this.devices = new ConcurrentHashMap();
        this.supportedNetworks = new HashSet();
        this.supportedNetworks.add("inet");
        this.supportedNetworks.add("cloud");
        this.running = false;
        this.needsFill = true;
    }
}
