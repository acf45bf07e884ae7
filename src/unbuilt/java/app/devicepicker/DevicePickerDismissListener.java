/*
 * Handles the popup window's dismissal by logging the picker, adapter and helper detach steps. No
 * state changes, so the data source stays set up after dismissal.
 */
package app.devicepicker;

import android.widget.PopupWindow;

import app.transport.Log2;

public final class DevicePickerDismissListener implements PopupWindow.OnDismissListener
{
    public final DevicePicker picker;

    public DevicePickerDismissListener(final DevicePicker picker)
    {
        this.picker = picker;
    }

    @Override
    public void onDismiss()
    {
        Log2.w("DevicePicker", "OnDismissListener.onDismiss", null);
        picker.getClass();
        Log2.w("DevicePicker", "sendDismissEvent", null);
        // The adapter and helper are read here only for logging.
        DeviceListAdapter adapter = picker.adapter;
        adapter.getClass();
        Log2.w("DeviceListArrayAdapter", "onDetachFromWindow", null);
        DeviceListAdapterHelper adapterHelper = adapter.helper;
        adapterHelper.getClass();
        Log2.w("DeviceListArrayAdapterHelper", "onDetach", null);
    }
}
