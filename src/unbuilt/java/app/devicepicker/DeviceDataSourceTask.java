/*
 * Runs one step of a DeviceDataSource's life on a worker thread. Type 0 fills the device list from
 * the registrar, pushes it to the listeners and sends it back with updateDeviceList. Type 1
 * creates and starts the data source's service once, registers its callback, and schedules a fill
 * when needsFill is set. Any other type unregisters the callback, stops the service and marks the
 * source for a new fill.
 */
package app.devicepicker;

import app.analytics.Device;
import app.analytics.DeviceCallback.DeviceCallback2;
import app.analytics.DeviceRegistrar;
import app.rpc.ClientException;
import app.transport.Connection;
import app.transport.DeviceQuery;
import app.transport.Log2;
import app.transport.TaskRunner;

import com.bumptech.glide.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DeviceDataSourceTask implements Runnable {

    /**
     * 0 fills, 1 sets up, and any other value tears down.
     */
    public final int taskType;
    public final DeviceDataSource dataSource;

    public DeviceDataSourceTask(DeviceDataSource dataSource, int taskType) {
        this.taskType = taskType;
        this.dataSource = dataSource;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                DeviceDataSource source = this.dataSource;
                List serviceIds = source.serviceIds;
                Log2.debug("DefaultDeviceDataSource", "fillDeviceList", null);
                // Passed to isNewUsableDevice as the already-seen map, so a device returned under
                // several service ids is kept only under the first.
                HashMap found = new HashMap();
                Connection conn = null;
                try {
                    conn = c_2.W();
                    // A null or empty id list makes one findDevices(null) query, and each hit is
                    // stored with an empty service id.
                    if (serviceIds != null && !serviceIds.isEmpty()) {
                        for (String serviceId : (List<String>) serviceIds) {
                            DeviceRegistrar registrar = (DeviceRegistrar) conn.getClient();
                            for (Device device : (ArrayList<Device>) registrar.findDevices(new DeviceQuery(serviceId))) {
                                if (source.isNewUsableDevice(device, found)) {
                                    found.put(device.uuid, serviceId);
                                }
                            }
                        }
                    } else {
                        for (Device device : (ArrayList<Device>) ((DeviceRegistrar) conn.getClient()).findDevices(null)) {
                            if (source.isNewUsableDevice(device, found)) {
                                found.put(device.uuid, "");
                            }
                        }
                    }
                } catch (ClientException exception) {
                    Log2.error("DefaultDeviceDataSource", "Exception when filling device list:", exception);
                } finally {
                    if (conn != null) {
                        conn.close();
                    }
                }

                // Clear and refill happen under the source's monitor, and the includeLocal key is
                // added only if the fill did not already find it.
                synchronized (source) {
                    source.devices.clear();
                    source.devices.putAll(found);
                    if (source.includeLocal && !source.devices.containsKey(c_2.R())) {
                        source.devices.put(c_2.R(), "");
                    }
                }

                Log2.debug("DefaultDeviceDataSource", "Devices running, count=" + source.devices.size(), null);
                DeviceDataSource current = this.dataSource;
                // Each listener receives the whole current list from getDevices, not just the new
                // devices.
                for (DeviceListAdapterHelper helper : (CopyOnWriteArrayList<DeviceListAdapterHelper>) current.listeners) {
                    Log2.debug("DeviceListArrayAdapterHelper", "update", null);
                    helper.addDevices(current.getDevices());
                }

                // Failure of the registrar update is only logged, and the fill still counts as
                // done.
                ArrayList deviceList = this.dataSource.getDevices();
                Connection updateConn = null;
                try {
                    updateConn = c_2.W();
                    ((DeviceRegistrar) updateConn.getAsyncClient()).updateDeviceList(deviceList);
                } catch (ClientException exception) {
                    Log2.error("CymeRenUtil", "Could not connect to Registrar", exception);
                } finally {
                    if (updateConn != null) {
                        updateConn.close();
                    }
                }
                return;
            }
            case 1: {
                Log2.debug("DefaultDeviceDataSource", "setUp", null);
                // running is set true before the service exists or starts.
                this.dataSource.running = true;
                DeviceDataSource source = this.dataSource;
                // The service and its Message2 callback are created once per data source and kept
                // across tearDown, so a later setUp reuses them.
                if (source.service == null) {
                    Message2 callback = new Message2();
                    callback.dataSource = source;
                    source.serviceListener = callback;
                    source.service = c_2.r("DefaultDeviceDataSource", new app.device.Device[]{callback}, 10);
                }

                // start and addCallback happen only when the service is not already started. Their
                // ClientException is logged, and the fill below is still scheduled.
                if (!source.service.started) {
                    try {
                        Log2.debug("DefaultDeviceDataSource", "setUp - starting callback:" + source.service, null);
                        source.service.start();
                        DeviceCallback2 registrarCallback = source.serviceListener.callback;
                        Connection conn = c_2.W();
                        try {
                            ((DeviceRegistrar) conn.getClient()).addCallback(registrarCallback);
                        } finally {
                            conn.close();
                        }
                    } catch (ClientException exception) {
                        Log2.error("DefaultDeviceDataSource",
                                "Internal Error. Registrar down after got service up notification.", exception);
                    }
                }

                // needsFill is cleared after the fill is queued, so repeated setUp calls without a
                // tearDown queue one fill only.
                if (this.dataSource.needsFill) {
                    TaskRunner.execute("DefaultDeviceDataSource_fill",
                            new DeviceDataSourceTask(this.dataSource, 0));
                    this.dataSource.needsFill = false;
                }
                return;
            }
            default: {
                Log2.debug("DefaultDeviceDataSource", "tearDown", null);
                this.dataSource.running = false;
                DeviceDataSource source = this.dataSource;
                // The service is stopped even if removing the callback through c_2.B0 throws. The
                // service field is left set for reuse.
                if (source.service != null) {
                    Log2.debug("DefaultDeviceDataSource", "tearDown - regular tearDown", null);
                    try {
                        c_2.B0(source.serviceListener.callback);
                    } catch (ClientException exception) {
                        Log2.error("DefaultDeviceDataSource", "exception in tearDown", exception);
                    }
                    Log2.debug("DefaultDeviceDataSource", "tearDown - stopping callback:" + source.service, null);
                    source.service.stop();
                }
                // A later setUp schedules a fill, because needsFill is set true here.
                this.dataSource.needsFill = true;
                return;
            }
        }
    }
}
