/*
 * Shares one DeviceDataSource per service id list among callers by reference counting.
 * getDataSource finds or creates the entry and counts one more user. removeDataSource counts one
 * fewer. When no users remain, it drops the entry and schedules a DevicePickerTask of type 1,
 * which runs the data source's teardown. The shared map and its counts are changed only while the
 * map's monitor is held, so each getDataSource call must be matched by one removeDataSource call.
 */
package app.devicepicker;

import app.transport.Log2;
import app.transport.TaskRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class DataSourceCache {

    /**
     * Keys are service id lists, or null meaning all services; values are DataSourceRef entries.
     * Keys use List equality, so the same ids in a different order form a separate entry.
     */
    public static final HashMap dataSources = new HashMap();

    public static DeviceDataSource getDataSource(List serviceIds) {
        HashMap dataSourcesLocal = dataSources;
        Log2.debug("DefaultDeviceDataSourceCache", "getDataSource: dataSourceMap instance:" + dataSourcesLocal, null);
        // An empty list is turned into null so that empty and null requests share the single
        // all-services entry.
        if (serviceIds != null) {
            if (serviceIds.isEmpty()) {
                serviceIds = null;
            }
        }

        DeviceDataSource ds;
        synchronized (dataSourcesLocal) {
            // Lookup, creation and the count increment all happen under the map lock, so two
            // callers with equal keys can never create two data sources.
            DataSourceRef dsRef = (DataSourceRef) dataSourcesLocal.get(serviceIds);
            if (dsRef == null) {
                Log2.debug("DefaultDeviceDataSourceCache", "getDataSource: creating new data source:" + serviceIds, null);
                dsRef = new DataSourceRef();
                dsRef.dataSource = null;
                dsRef.refCount = 0;
                dsRef.dataSource = new DeviceDataSource(serviceIds);
                dataSourcesLocal.put(serviceIds, dsRef);
            }

            // The count is raised even for a new entry, so the first caller holds a count of 1.
            DataSourceRef.incrementRefCount(dsRef);
            ds = dsRef.dataSource;
        }
        return ds;
    }

    public static void removeDataSource(DeviceDataSource dataSource) {
        if (dataSource == null) {
            return;
        }

        // The key is rebuilt as an ArrayList copy of the source's own ids. A null id list stays
        // null, matching the normalised all-services key.
        List ids = dataSource.serviceIds;
        ArrayList serviceIds;
        if (ids == null) {
            serviceIds = null;
        } else {
            serviceIds = new ArrayList(ids);
        }

        HashMap dataSourcesLocal = dataSources;
        synchronized (dataSourcesLocal) {
            DataSourceRef dsRef = (DataSourceRef) dataSourcesLocal.get(serviceIds);
            // A data source with no entry in the map is ignored, so an extra removal for an
            // already-removed source does nothing.
            if (dsRef != null) {
                DataSourceRef.decrementRefCount(dsRef);
                boolean inUse;
                synchronized (dsRef) {
                    inUse = dsRef.refCount > 0;
                }

                // Once the count drops to 0 or below, the entry leaves the map at once, so a later
                // getDataSource builds a fresh DeviceDataSource while teardown of the old one runs
                // later through TaskRunner.schedule.
                if (!inUse) {
                    dataSourcesLocal.remove(serviceIds);
                    TaskRunner.schedule("DefaultDeviceDataSourceCache_tearDn",
                            new DevicePickerTask(dsRef, 1));
                }

                String msg = "removeDataSource: after remove dataSourceMap instance:" + dataSourcesLocal;
                Log2.debug("DefaultDeviceDataSourceCache", msg, null);
                return;
            }
        }
    }
}
