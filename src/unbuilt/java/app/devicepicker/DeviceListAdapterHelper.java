/*
 * Owns the adapter's link to a cached DeviceDataSource. It fetches a source for a list of service
 * ids, registers itself as a listener, sets the source's networks, and schedules setup and fill
 * work; on teardown it unregisters and drops the source from the cache. The running flag, which
 * the adapter sets and clears, decides whether setup is posted at once. Both data source methods
 * are synchronized on the helper, the same monitor the adapter locks.
 */
package app.devicepicker;

import android.os.Handler;
import android.os.Looper;

import app.transport.BackgroundTasks;
import app.transport.Log2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class DeviceListAdapterHelper
{
    public final ArrayList devices;
    public DeviceDataSource dataSource;
    /**
     * Written by setUp and tearDown under the helper lock. While it is true, a newly fetched data
     * source gets its setup task posted immediately.
     */
    public volatile boolean running = false;
    /**
     * Network names copied into the data source's supportedNetworks; null selects the default pair
     * inet and cloud.
     */
    public Set serviceIds;
    public final DeviceListAdapter adapter;

    public DeviceListAdapterHelper(final DeviceListAdapter adapter) {
        this.adapter = adapter;
        this.devices = new ArrayList();
    }
    
    public void addFilteredDevices(final ArrayList list)
    {
        Log2.w("DeviceListArrayAdapterHelper", "filterAndAddToAdapter - received device count:" + list.size(), null);
        // The received list goes to a task posted to the main looper, so this method returns
        // before that task runs.
        androidx.appcompat.widget.i_2 task = new androidx.appcompat.widget.i_2(20, this, list);
        new Handler(Looper.getMainLooper()).post(task);
    }
    
    public synchronized void setUpDataSource(final List serviceIds)
    {
        Log2.w("DeviceListArrayAdapterHelper", "setUpDefaultDataSource - set up new defaultDS", null);
        
        // Assigns the cached source for these ids and adds this helper as a listener only if it is
        // absent, so repeated setups do not register it twice.
        if ((dataSource = DataSourceCache.getDataSource(serviceIds)).listeners.contains(this) == false)
        {
            dataSource.listeners.add(this);
        }
        
        dataSource.includeLocal = false;
        DeviceDataSource defaultDS = dataSource;
        Set networks = this.serviceIds;
        
        synchronized (defaultDS)
        {
            // supportedNetworks is replaced rather than merged, under the source's lock. Its
            // contents come from the serviceIds field, not from the method parameter.
            defaultDS.supportedNetworks.clear();
            if (networks == null)
            {
                defaultDS.supportedNetworks.add("inet");
                defaultDS.supportedNetworks.add("cloud");
            } else
            {
                defaultDS.supportedNetworks.addAll(networks);
            }
        }

        if (running)
        {
            DeviceDataSourceTask task = new DeviceDataSourceTask(defaultDS, 1);
            BackgroundTasks.post("DefaultDeviceDataSource_setup", task);
        }
        
        DeviceDataSource defaultDS2 = dataSource;
        
        synchronized (defaultDS2)
        {
            // The fill is posted now only if the source is already running; otherwise needsFill
            // records that a fill is pending.
            if (defaultDS2.running)
            {
                DeviceDataSourceTask task = new DeviceDataSourceTask(defaultDS2, 0);
                BackgroundTasks.post("DefaultDeviceDataSource_fill", task);
            } else
            {
                defaultDS2.needsFill = true;
            }
        }
    }
    
    public synchronized void tearDownDataSource()
    {
        Log2.w("DeviceListArrayAdapterHelper", "tearDownDefaultDataSource - clean up old defaultDS", null);
        // Does nothing when no source is held. Otherwise the helper unregisters before the source
        // leaves the cache.
        if (dataSource != null)
        {
            dataSource.listeners.remove(this);
            DataSourceCache.removeDataSource(dataSource);
            dataSource = null;
        }
    }
}
