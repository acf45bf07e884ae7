/*
 * Drives device discovery and mirrors the discovered devices into ConnectSession.devicesLiveData.
 * start2 registers this object with the DiscoveryManager singleton, turns pairing on, limits
 * discovery to devices that can play video, play audio or display images, and then starts
 * scanning. Every add, update or removal rebuilds a fresh list from manager.getAllDevices() and
 * hands it to g_2.postValue. A removal first disconnects the session if its current device is no
 * longer listed.
 */
package app.connect

import android.util.Log
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.CapabilityFilter
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.command.ServiceCommandError
import com.facebook.appevents.g_2

object ConnectDiscoveryListener : DiscoveryManagerListener {
    fun start2() {
        // The listener is registered before start() so that events fired as soon as scanning
        // begins reach this object.
        DiscoveryManager.getInstance().addListener(this)
        val videoFilter = CapabilityFilter(
            "MediaPlayer.Play.Video",
            "MediaControl.Seek",
            "VolumeControl.Set"
        )
        val audioFilter = CapabilityFilter(
            "MediaPlayer.Play.Audio",
            "MediaControl.Seek",
            "VolumeControl.Set"
        )
        val imageFilter = CapabilityFilter(
            "MediaPlayer.Display.Image"
        )

        DiscoveryManager.getInstance().pairingLevel=DiscoveryManager.PairingLevel.ON
        // Each filter is one alternative: a device qualifies if it offers every capability of any
        // one filter, so a device that can only show images passes through imageFilter alone.
        DiscoveryManager.getInstance().setCapabilityFilters(videoFilter, audioFilter, imageFilter);
        DiscoveryManager.getInstance().start();
    }

    override fun onDeviceAdded(manager: DiscoveryManager?, device: ConnectableDevice?) {
        // A null manager or device map yields an empty list, which clears the observed list.
        val devices = manager?.getAllDevices()?.values?.toMutableList() ?: ArrayList()
        g_2.postValue(ConnectSession.devicesLiveData,devices)
    }

    override fun onDeviceRemoved(manager: DiscoveryManager?, removedDevice: ConnectableDevice?) {
        val devices = manager?.getAllDevices()?.values?.toMutableList() ?: ArrayList()

        // Drop the session when the connected device is no longer among the discovered ones
        val deviceDetected = devices.any { device ->
            device.friendlyName == ConnectSession.currentDevice?.friendlyName &&
                    device.ipAddress == ConnectSession.currentDevice?.ipAddress
        }
        if (!deviceDetected){
            ConnectSession.disconnectDevice()
        }

        // The list is read again after the possible disconnect, so the posted list reflects the
        // manager's state at this point.
        val devices2 = manager?.getAllDevices()?.values?.toMutableList() ?: ArrayList()
        g_2.postValue(ConnectSession.devicesLiveData,devices2)
    }

    override fun onDeviceUpdated(manager: DiscoveryManager?, device: ConnectableDevice?) {
        val devices = manager?.getAllDevices()?.values?.toMutableList() ?: ArrayList()
        g_2.postValue(ConnectSession.devicesLiveData,devices)

    }

    override fun onDiscoveryFailed(manager: DiscoveryManager?, error: ServiceCommandError?) {
        Log.d("ConnectManager", "onDiscoveryFailed: ${error}")
    }
}
