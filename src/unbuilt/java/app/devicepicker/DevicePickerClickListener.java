/*
 * Handles clicks for two kinds of target, chosen by mode. In mode 0 it toggles the device list row
 * whose item is stored in the clicked view's tag. In any other mode the target is a
 * DeviceListButton: it records the button as the picker's anchor and posts a show task to the main
 * looper unless a picker dialog is already showing.
 */
package app.devicepicker;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.events.DeviceListListener;
import app.transport.Log2;

import com.amazon.whisperlink.devicepicker.android.DeviceListButton;

public final class DevicePickerClickListener implements View.OnClickListener {

    /**
     * 0 means target is a DeviceListAdapter; any other value means a DeviceListButton.
     */
    public int mode = 0;
    public final Object target;

    public DevicePickerClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Leaves mode at 0, the adapter row-click mode.
     */
    public DevicePickerClickListener(DeviceListAdapter adapter) {
        this.target = adapter;
    }

    @Override
    public final void onClick(View v) {
        if (mode == 0) {
            Log2.debug("DeviceListArrayAdapter", "ClickListener:onClick:" + v, null);
            DeviceListAdapter adapter = (DeviceListAdapter) target;
            adapter.toggleItem((DeviceListItem) v.getTag());
        } else {
            DeviceListButton ab = (DeviceListButton) target;
            DevicePicker picker = ab.a;
            // The anchor is set before the show task runs, so the popup form is placed against
            // this button.
            picker.anchorView = ab;
            Log2.debug("DevicePicker", "invokeDeviceDialog", null);
            DeviceListListener deviceListListener = picker.deviceListListener;
            // The show task checks again when it runs, because two quick clicks can both post
            // before either dialog appears.
            if (deviceListListener == null || !deviceListListener.isShowing()) {
                DevicePickerTask task = new DevicePickerTask(picker, 2);
                // Show the dialog from the main looper
                new Handler(Looper.getMainLooper()).post(task);
            }
        }

    }
}
