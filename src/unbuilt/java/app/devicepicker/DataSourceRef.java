/*
 * Pairs a DeviceDataSource with the number of callers that currently hold it, for DataSourceCache.
 * Each count change is made under the entry's own monitor and logged with a copy of the service
 * ids.
 */
package app.devicepicker;

import app.transport.Log2;

import java.util.ArrayList;
import java.util.List;

public final class DataSourceRef {

    public DeviceDataSource dataSource;
    public int refCount;

    /**
     * Callers hold the cache map lock as well. The entry lock is the same one removeDataSource
     * takes when it reads the count.
     */
    public static void incrementRefCount(DataSourceRef dsRef) {
        synchronized (dsRef) {
            dsRef.refCount++;

            List serviceIds = dsRef.dataSource.serviceIds;
            String msg = "incrementRefCount: sid " + (serviceIds == null ? null : new ArrayList(serviceIds)) + " new refCount " + dsRef.refCount;
            Log2.debug("DefaultDeviceDataSourceCache", msg, null);
        }
    }

    /**
     * The count is not bounded below here; DataSourceCache treats any value of 0 or less as
     * unused.
     */
    public static void decrementRefCount(DataSourceRef dsRef) {
        synchronized (dsRef) {
            dsRef.refCount--;

            List serviceIds = dsRef.dataSource.serviceIds;
            String msg = "decrementRefCount: sid " + (serviceIds == null ? null : new ArrayList(serviceIds)) + " new refCount " + dsRef.refCount;
            Log2.debug("DefaultDeviceDataSourceCache", msg, null);
        }
    }
}
