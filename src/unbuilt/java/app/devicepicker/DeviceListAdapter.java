/*
 * Backs a device picker list with DeviceListItem rows, tracks which rows are selected, and drives
 * a shared device data source through DeviceListAdapterHelper. The connection listener calls setUp
 * and tearDown, and setServiceIds swaps or reuses the helper's data source. Click listeners call
 * toggleItem, which edits selectedItems and ends in notifyDataSetChanged. That override pushes the
 * new count back into the owning DevicePicker, enabling its container and informing its
 * DeviceListListener. getView chooses between a radio-button row and a text-and-icon row, and
 * reads the selection state from selectedItems each time a row is bound.
 */
package app.devicepicker;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.analytics.Device;
import app.analytics.ResourceHelper;
import app.network.LocalIpResolver;
import app.transport.BackgroundTasks;
import app.transport.Log2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class DeviceListAdapter extends ArrayAdapter
{
    /**
     * Set as a side effect of getRowLayout during construction, so every adapter shares the last
     * resolved layout id, and getView inflates from this field.
     */
    public static int rowLayout;

    // Listed devices use the popup row layout when its drawable is available.
    private static int getRowLayout()
    {
        // A resource id of 0 means the drawable was not found, so a listed device without it still
        // falls back to the plain row layout.
        boolean usePopupRow = Arrays.asList(LocalIpResolver.boardNames)
            .contains(Build.DEVICE) &&
            ResourceHelper.getResourceId("drawable", "popup_destination_picker_amazon_dark") != 0;
        
        if (usePopupRow)
        {
            rowLayout = ResourceHelper.getResourceId("layout", "devicepicker_popup_row");
        }
        else
        {
            rowLayout = ResourceHelper.getResourceId("layout", "devicepicker_row");
        }

        // The id is returned for the super constructor and is also kept in the static field that
        // getView depends on.
        return rowLayout;
    }
    
    public final Context context;

    /**
     * Holds DeviceListItem entries whose membership is decided by device uuid through
     * DeviceListItem.equals, so any wrapper around the same device counts as selected.
     */
    public final ArrayList selectedItems;

    public DevicePicker picker = null;
    /**
     * Zero or a negative value disables the cap applied in getCount.
     */
    public int maxCount = 0;
    /**
     * Chooses how toggleItem behaves: false replaces the selection with a single item, and true
     * toggles the clicked item's membership.
     */
    public boolean multiSelect = false;
    public Comparator comparator;
    
    public final DeviceListAdapterHelper helper;
    public final DevicePickerClickListener clickListener = new DevicePickerClickListener(this);
    
    public DeviceListAdapter(final Context context)
    {
        // getRowLayout runs before any instance field is set, which works because it is static and
        // touches only static state.
        super(context, getRowLayout());

        this.context = context;
        selectedItems = new ArrayList();
        this.helper = new DeviceListAdapterHelper(this);
    }
    
    public void toggleItem(final DeviceListItem item)
    {
        // Single-select empties the selection and then adds the clicked device. Selecting B while
        // A is selected leaves only B, and clicking A again keeps A selected.
        if (!multiSelect)
        {
            selectedItems.clear();
            
            setSelected(item.device, true);
            
            if (picker != null)
            {
                // A DevicePickerTask with argument 0 is posted to the main looper rather than run
                // inline, so it runs as a later message on the main thread.
                DevicePickerTask devicePickerTask = new DevicePickerTask(this, 0);
                new Handler(Looper.getMainLooper()).post(devicePickerTask);
            }
        } else
        {
            // Multi-select flips membership on each click. With [A] selected, clicking A gives []
            // and clicking B gives [A, B].
            if (selectedItems.contains(item))
            {
                selectedItems.remove(item);
            } else
            {
                selectedItems.add(item);
            }
            selectedItems.contains(item);
        }
        
        // Called on both paths so rows are rebound with the new checked state and the picker is
        // told the list changed.
        notifyDataSetChanged();
    }
    
    /**
     * Wraps the device in a fresh DeviceListItem. Because equality is by uuid, contains and remove
     * match an existing entry for the same device, and adding the same device twice leaves one
     * entry.
     */
    public void setSelected(final Device device, final boolean setSelected)
    {
        Log2.w("DeviceListArrayAdapter", "setSelected:" + com.bumptech.glide.c_2.M(device) + ";" + setSelected, null);
        
        DeviceListItem item = new DeviceListItem(device);
        if (setSelected)
        {
            if (!selectedItems.contains(item))
            {
                selectedItems.add(item);
            }
        } else
        {
            selectedItems.remove(item);
        }
    }
    
    public void setServiceIds(final List serviceIds)
    {
        Log2.w("DeviceListArrayAdapter", "setServiceIds", null);
        DeviceListAdapterHelper adapaterHelper = this.helper;
        
        // The helper's monitor is held while deciding. setUpDataSource and tearDownDataSource lock
        // the same monitor, which Java lets this thread re-enter.
        synchronized (adapaterHelper)
        {
            Log2.w("DeviceListArrayAdapterHelper", "setServiceIds : " + serviceIds, null);
            
            boolean restore = false;
            
            if (this.helper.dataSource != null)
            {
                List oldServices = helper.dataSource.serviceIds;

                // Null and empty count as the same filter. Old null with a new empty list reuses
                // the source, as does old [a] with new [a]; old [a] with new [b] or with null
                // builds a new source.
                if ((oldServices == null || oldServices.isEmpty()) &&
                    (serviceIds == null || serviceIds.isEmpty()))
                {
                    restore = true;
                } else if (oldServices != null && oldServices.equals(serviceIds))
                {
                    restore = true;
                }
            }
            
            if (restore)
            {
                Log2.w("DeviceListArrayAdapterHelper", "setServiceIds - reusing same defaultDS as sids are the same", null);
                
                DeviceDataSource defaultDS = this.helper.dataSource;
                
                // The data source's monitor guards running and needsFill. When the source is not
                // running, the flag defers the fill instead of posting it.
                synchronized (defaultDS)
                {
                    if (defaultDS.running)
                    {
                        // Argument 0 pairs with the _fill task name here, just as 1 pairs with the
                        // _setup name elsewhere in this file.
                        DeviceDataSourceTask task = new DeviceDataSourceTask(defaultDS, 0);
                        BackgroundTasks.post("DefaultDeviceDataSource_fill", task);
                    } else
                    {
                        defaultDS.needsFill = true;
                    }
                }
            } else
            {
                // Tearing down first makes the old source drop this helper as a listener and leave
                // the cache before the new source is fetched.
                this.helper.tearDownDataSource();
                
                this.helper.setUpDataSource(serviceIds);
            }

        }
    }
    
    @Override
    public void clear()
    {
        Log2.w("DeviceListArrayAdapter", "clear", null);
        // Selection is cleared together with the items, so no selected entry outlives its row.
        selectedItems.clear();
        super.clear();
    }
    
    public void setUp()
    {
        Log2.w("DeviceListArrayAdapter", "setUp", null);
        DeviceListAdapterHelper adapterHelper = helper;
        
        synchronized (adapterHelper)
        {
            Log2.w("DeviceListArrayAdapterHelper", "setUp", null);
            DeviceDataSource defaultDS = helper.dataSource;
            // With no data source yet, only the running flag is set. setUpDataSource later posts
            // the setup task itself because it sees running as true.
            if (defaultDS != null)
            {
                DeviceDataSourceTask task = new DeviceDataSourceTask(defaultDS, 1);
                BackgroundTasks.post("DefaultDeviceDataSource_setup", task);
            }
            
            helper.running = true;
        }
    }
    
    public void tearDown()
    {
        Log2.w("DeviceListArrayAdapter", "tearDown", null);
        DeviceListAdapterHelper adapterHelper = this.helper;
        
        synchronized (adapterHelper)
        {
            Log2.w("DeviceListArrayAdapterHelper", "tearDown", null);
            this.helper.tearDownDataSource();
            // Cleared after the teardown, so a later setUpDataSource posts no setup task until
            // setUp runs again.
            this.helper.running = false;
        }
    }

    @Override
    public int getCount()
    {
        int count = super.getCount();
        // Example: with maxCount 3 and five items the list reports 3, so only the first three
        // positions are requested. With maxCount 0 all five show.
        if (this.maxCount > 0 && count > this.maxCount)
        {
            return this.maxCount;
        }

        return count;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View convertRowView = null;
        View radioButton = null;
        // Only devices named in LocalIpResolver.chipNames probe the layout. A fresh row is
        // inflated just to check whether it has a radioBtn view, and that probe row is not
        // returned.
        List list = Arrays.asList(LocalIpResolver.chipNames);
        
        if (list.contains(Build.DEVICE))
        {
            convertRowView = ((LayoutInflater)this.context.getSystemService("layout_inflater")).inflate(rowLayout, null);
            radioButton = convertRowView.findViewById(ResourceHelper.getResourceId("id", "radioBtn"));
        }
        
        // A found radioBtn selects the radio-button row. Every other case, including a device not
        // in the list, uses the text row with a check icon.
        if (radioButton != null)
        {
            DeviceViewHolder deviceViewHolder = null;
            DeviceListItem item = (DeviceListItem)getItem(position);
            
            // A recycled view keeps the holder stored in its tag, so findViewById runs only on
            // first inflation.
            if (convertView == null)
            {
                LayoutInflater inflator = (LayoutInflater)this.context.getSystemService("layout_inflater");
                convertView = inflator.inflate(rowLayout, null);
                deviceViewHolder = new DeviceViewHolder();
                deviceViewHolder.checkBox = ((RadioButton)convertView.findViewById(ResourceHelper.getResourceId("id", "radioBtn")));
                convertView.setTag(deviceViewHolder);
            }
            
            deviceViewHolder = (DeviceViewHolder)convertView.getTag();
            if (deviceViewHolder.checkBox != null)
            {
                // The item is stored on the button's tag so a click can recover which device the
                // row shows.
                deviceViewHolder.checkBox.setTag(item);
                deviceViewHolder.checkBox.setText(item.device.friendlyName);
                
                // Checked state is recomputed on every bind, because a recycled row carries the
                // state of whatever item it last showed.
                boolean isChecked = selectedItems.contains(item);

                deviceViewHolder.checkBox.setChecked(isChecked);
                deviceViewHolder.checkBox.setOnClickListener(clickListener);
            }

            return convertView;
        } else
        {
            DeviceViewHolder deviceViewHolder = null;
            DeviceListItem item = (DeviceListItem)getItem(position);

            if (convertView == null)
            {
                LayoutInflater inflator = (LayoutInflater)this.context.getSystemService("layout_inflater");
                convertView = inflator.inflate(rowLayout, null);
                deviceViewHolder = new DeviceViewHolder();
                deviceViewHolder.title = ((TextView)convertView.findViewById(android.R.id.text1));
                deviceViewHolder.subtitle = ((TextView)convertView.findViewById(android.R.id.text2));
                deviceViewHolder.icon = ((ImageView)convertView.findViewById(android.R.id.checkbox));

                // The title's tag carries the item, and DevicePickerItemClickListener reads it
                // from there. The else branch refreshes the tag for recycled rows.
                deviceViewHolder.title.setTag(item);
                convertView.setTag(deviceViewHolder);
            } else
            {
                deviceViewHolder = (DeviceViewHolder)convertView.getTag();
                deviceViewHolder.title.setTag(item);
            }
            
            deviceViewHolder = (DeviceViewHolder)convertView.getTag();
            deviceViewHolder.title.setText(item.device.friendlyName);
            
            if (deviceViewHolder.subtitle != null)
            {
                // GONE removes the subtitle from the layout, so it takes no space.
                deviceViewHolder.subtitle.setVisibility(View.GONE);
            }
            if (deviceViewHolder.icon != null)
            {
                // Unselected rows use INVISIBLE rather than GONE, so the icon keeps its space and
                // the row text stays aligned whether or not the device is selected.
                deviceViewHolder.icon.setImageResource(ResourceHelper.getResourceId("drawable", "btn_check_buttonless_off_amazon_dark"));
                if (selectedItems.contains(item))
                {
                    deviceViewHolder.icon.setVisibility(View.VISIBLE);
                }
                else
                {
                    deviceViewHolder.icon.setVisibility(View.INVISIBLE);
                }
            }

            return convertView;
        }
    }
    
    @Override
    public void notifyDataSetChanged()
    {
        Log2.w("DeviceListArrayAdapter", "notifyDataSetChanged", null);
        super.notifyDataSetChanged();

        // Without an owning picker, only the list view is refreshed.
        if (picker != null)
        {
            picker.getClass();
            Log2.w("DevicePicker", "checkAndUpdateState", null);
            DeviceListAdapter adapter = picker.adapter;

            if (picker.container != null)
            {
                // The container is enabled only while the capped count is above zero.
                picker.container.setEnabled(adapter.getCount() > 0);
            }

            // The assignment inside this log message is what updates lastDeviceCount, so removing
            // the log line would also remove that store. The message shows the previous and the
            // new count.
            Log2.w("DevicePicker", "onDeviceListChanged, old:" + picker.lastDeviceCount + "; new:" + (picker.lastDeviceCount = adapter.getCount()), null);

            // Any Throwable from the listener is logged and swallowed, so it cannot propagate into
            // the adapter refresh or the toggle that triggered it.
            try
            {
                if (picker.deviceListListener != null) {
                    picker.deviceListListener.onDeviceListChanged();
                }
            } catch (Throwable e) {
                Log2.error("DevicePicker", "error invoking DeviceListListener event", e);
            }
        }
    }
}
