/*
 * Relays service connection events to a DevicePicker. Connecting sets its state to 1 and starts
 * the adapter's data source work, and disconnecting sets it to 0 and tears that work down. Both
 * failure callbacks only log.
 */
package app.devicepicker;

import app.connection.ConnectionCallback;
import app.transport.Log2;

public final class DevicePickerConnectionListener implements ConnectionCallback
{
    public final DevicePicker picker;
    public DevicePickerConnectionListener(final DevicePicker picker)
    {
        this.picker = picker;
    }
    
    @Override
    public void onDisconnectFailed()
    {
        Log2.w("DevicePicker", "onDisconnectFailed", null);
    }

    @Override
    public void onConnectFailed()
    {
        Log2.w("DevicePicker", "onConnectFailed", null);
    }
    
    @Override
    public void onConnected()
    {
        Log2.w("DevicePicker", "onConnected", null);
        picker.getClass();
        Log2.w("DevicePicker", "onWhisperPlayReady", null);
        picker.connectionState = 1;
        // setUp posts the setup task if a data source exists, and marks the helper running either
        // way.
        picker.adapter.setUp();
    }

    @Override
    public void onDisconnected()
    {
        Log2.w("DevicePicker", "onDisconnected", null);
        picker.getClass();
        Log2.w("DevicePicker", "onWhisperPlayDisconnected", null);
        picker.connectionState = 0;
        picker.adapter.tearDown();
    }
}
