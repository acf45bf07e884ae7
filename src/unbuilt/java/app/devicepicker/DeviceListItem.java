/*
 * Wraps a Device so that equality and hashing use only the wrapped device's uuid. Separately
 * created items for the same device therefore match in selectedItems.
 */
package app.devicepicker;

import app.analytics.Device;

public final class DeviceListItem extends Device
{
    public final Device device;
    
    public DeviceListItem(final Device device)
    {
        super(device);
        this.device = device;
    }

    @Override
    public boolean equals(final Object o)
    {
        // Any object that is not a DeviceListItem is unequal, even a plain Device with the same
        // uuid. A null uuid on this item throws NullPointerException.
        if (o != null && o instanceof DeviceListItem == true)
        {
            return this.device.uuid.equals(((DeviceListItem)o).device.uuid);
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        return this.device.uuid.hashCode();
    }
}
