package app.analytics;

import errors.ClientException;

/**
 * Removal and failure receive only the serial, never the device.
 */
public interface DeviceCallback {
	void onDeviceAdded(Device dev, Description desc, String serial)
			throws ClientException;

	void onDeviceUpdated(Device dev, Description desc, String serial)
			throws ClientException;

	void onDeviceRemoved(String serial);

	void onDeviceFailed(String serial) throws ClientException;
}
