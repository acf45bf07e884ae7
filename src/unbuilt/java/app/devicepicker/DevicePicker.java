/*
 * Builds the picker's adapter and its click and dismiss listeners, links the adapter back to this
 * picker, and starts binding the service. Once bound, DevicePickerConnectionListener sets
 * connectionState and starts or stops the adapter's data source. Title and description text are
 * loaded from string resources looked up by name.
 */
package app.devicepicker;

import android.content.Context;
import android.view.View;

import app.analytics.ResourceHelper;
import app.events.DeviceListListener;
import app.service.ServiceBinder;
import app.transport.Log2;

import java.util.ArrayList;
import java.util.List;

public final class DevicePicker {
    public final Context context;
    public final View container;
    public final DeviceListAdapter adapter;
    public final DevicePickerItemClickListener itemClickListener;
    public final DevicePickerDismissListener dismissListener;
    public final ArrayList listeners = new ArrayList();
    /**
     * 0 until the connection listener reports a connection, then 1. The listener's callbacks write
     * this field.
     */
    public volatile int connectionState = 0;
    public int lastDeviceCount = 0;
    public final DevicePickerConnectionListener connectionListener = new DevicePickerConnectionListener(this);
    
    public boolean initialized = false;
    public String title;
    public String description;
    public List deviceFilter;
    public List serviceFilter;
    public DeviceListListener deviceListListener;
    public View anchorView;

    public DevicePicker(final Context context, final View container) {

        Log2.w("DevicePicker", "DevicePicker", null);
        this.context = context;
        this.container = container;
        connectionState = 0;
        adapter = new DeviceListAdapter(context);
        Log2.w("DeviceListArrayAdapter", "setContainer", null);
        // The back link makes the adapter's notifyDataSetChanged and toggleItem report to this
        // picker. Item clicks throw if the link is missing.
        adapter.picker = this;
        itemClickListener = new DevicePickerItemClickListener(this);
        dismissListener = new DevicePickerDismissListener(this);
        
        // A failed bind leaves connectionState at 0, the same value set just above.
        if (!ServiceBinder.bind(context, connectionListener))
        {
            connectionState = 0;
        }

        title = context.getResources().getString(ResourceHelper.getResourceId("string", "title_text"));
        description = context.getResources().getString(ResourceHelper.getResourceId("string", "title_description"));
    }
}
