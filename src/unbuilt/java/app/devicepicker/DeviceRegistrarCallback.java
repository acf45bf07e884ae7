/*
 * Receives discovery callbacks for one DeviceDataSource and keeps its uuid-to-service-id map
 * current. onDeviceUpdated adds usable devices that pass the service id filter and notifies the
 * source. onDeviceAdded drops a registered device whose service and network match, then posts work
 * for each listening helper to the main looper. dataSource must be assigned before any callback
 * arrives, since each callback dereferences it; its monitor guards the map and the filter.
 */
package app.devicepicker;

import android.os.Handler;
import android.os.Looper;

import app.analytics.Description;
import app.analytics.Device;
import app.analytics.DeviceCallback;
import app.device.DescribedDevice;
import app.dispatch.Dispatcher;
import app.processing.Processor;
import app.transport.Log2;

import java.util.Iterator;

public final class DeviceRegistrarCallback extends DescribedDevice implements DeviceCallback {
    public DeviceDataSource dataSource;

    @Override
    public final Object getUserData() {
        return this;
    }
    
    @Override
    public final void onDeviceFailed(final String explorer)
    {
        Log2.w("RegistrarCB", "RegistrarCb: search complete using explorer=" + explorer, null);
        // Only logs; the data source's state is left unchanged.
        dataSource.getClass();
        Log2.w("DefaultDeviceDataSource", "searchComplete", null);
    }
    
    @Override
    public final void onDiscoveryComplete(final String explorer)
    {
        Log2.w("RegistrarCB", "RegistrarCb: discovery complete using explorer=" + explorer, null);
    }
    
    @Override
    public final Processor getProcessor()
    {
        Log2.w("RegistrarCB", "RegistrarCb: create processor", null);
        // Each call builds a new Dispatcher bound to this callback.
        return new Dispatcher(this, 13);
    }
    
    @Override
    public final void onDeviceAdded(final Device device, final Description description, final String explorer)
    {
        Log2.w("RegistrarCB", "RegistrarCb: new service removed. Device=" + device.uuid + ", description=" + description.sid, null);

        // The outer and inner locks are the same monitor, which Java lets this thread re-enter.
        // The check and the removal below therefore run as one step relative to other callbacks
        // that lock this source.
        synchronized (dataSource) {
            boolean matchingDeviceRegistered = false;
            Log2.w("DefaultDeviceDataSource", "serviceRemoved - " + description.toString() + " ; " + com.bumptech.glide.c_2.M(device) + ", explorer=" + explorer, null);
            String serviceId = description.sid;
            
            
            synchronized (dataSource) {
                // All three tests must hold: the uuid is registered, the service id passes the
                // filter (a null or empty filter passes any id), and the explorer's network is
                // supported. Example: with filter {a, b} and sid c, the device stays in place.
                if (dataSource.devices.containsKey(device.uuid)
                    && (dataSource.serviceIds == null || dataSource.serviceIds.isEmpty() ||
                        dataSource.serviceIds.contains(serviceId)) && dataSource.isNetworkSupported(explorer))
                {
                    matchingDeviceRegistered = true;
                }
            }
            
            if (matchingDeviceRegistered)
            {
                Log2.w("DefaultDeviceDataSource", "serviceRemoved - removing matching device:" + com.bumptech.glide.c_2.M(device) + ", explorer=" + explorer, null);
                dataSource.devices.remove(device.uuid);

                // One task per listening helper is posted to the main looper with the removed
                // device.
                Iterator arrayList = dataSource.listeners.iterator();
                
                while (arrayList.hasNext())
                {
                    DeviceListAdapterHelper helper = (DeviceListAdapterHelper)arrayList.next();
                    helper.getClass();
                    androidx.appcompat.widget.i_2 task = new androidx.appcompat.widget.i_2(19, helper, device);
                    new Handler(Looper.getMainLooper()).post(task);
                }
            }
        }
        
    }
    
    @Override
    public final void onDeviceUpdated(final Device device, final Description description, final String explorer)
    {
        Log2.w("RegistrarCB", "service Added. Device=" + device.uuid + ", description=" + description.sid, null);

        
        synchronized (dataSource) {
            Log2.w("DefaultDeviceDataSource", "serviceAdded - " + description.toString() + " ; " + com.bumptech.glide.c_2.M(device) + ", explorer=" + explorer, null);
            // Only devices the source judges new and usable are considered; all others are
            // ignored.
            if (dataSource.isNewUsableDevice(device, dataSource.devices))
            {
                // With no filter, the device is stored with an empty service id.
                if (dataSource.serviceIds == null || dataSource.serviceIds.isEmpty())
                {
                    dataSource.devices.put(device.uuid, "");
                    dataSource.notifyDeviceAdded(device);
                } else
                {
                    // With a filter, the first id equal to the description's sid is stored and
                    // notified once. Example: filter [a, b] with sid b maps the uuid to b, while
                    // sid c stores nothing.
                    Iterator serviceIdIterator = dataSource.serviceIds.iterator();
                    
                    while (serviceIdIterator.hasNext())
                    {
                        String serviceId = (String)serviceIdIterator.next();
                        if (serviceId.equals(description.sid))
                        {
                            dataSource.devices.put(device.uuid, serviceId);
                            dataSource.notifyDeviceAdded(device);
                            break;
                        }
                    }
                }
            }
        }
    }
}
