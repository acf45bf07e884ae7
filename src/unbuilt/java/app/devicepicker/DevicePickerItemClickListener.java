/*
 * Turns a tap on a list row into a selection toggle on the picker's adapter, recovering the tapped
 * item from the row's DeviceViewHolder tag.
 */
package app.devicepicker;

import android.view.View;
import android.widget.AdapterView;

import app.transport.Log2;

public final class DevicePickerItemClickListener
    implements AdapterView.OnItemClickListener
{
    public final DevicePicker picker;
    
    public DevicePickerItemClickListener(final DevicePicker picker)
    {
        this.picker = picker;
    }

    @Override
    public void onItemClick(final AdapterView parent, final View view, final int position, final long id)
    {
        DeviceListItem item = null;;
        Log2.w("DevicePicker", "onItemClick:" + position + ";" + id, null);
        DeviceListAdapter adapter = picker.adapter;
        adapter.getClass();
        Log2.w("DeviceListArrayAdapter", "handleOnClick", null);
        // The adapter must be linked to a picker; otherwise a NullPointerException with the
        // message below is thrown and nothing is toggled.
        if (adapter.picker != null)
        {
            // Text rows keep the item on title and radio rows keep it on checkBox, matching the
            // tags set in getView. The clicked view must be a row built by that method.
            if (((DeviceViewHolder)view.getTag()).title != null)
            {
                item = (DeviceListItem)((DeviceViewHolder)view.getTag()).title.getTag();
            } else
            {
                item = (DeviceListItem)((DeviceViewHolder)view.getTag()).checkBox.getTag();
            }
            
            adapter.toggleItem(item);
        } else
        {
            throw new NullPointerException("DeviceListContainer is null");
        }
    }
}
