package com.facebook.appevents

import com.connectsdk.device.ConnectableDevice

/**
 * The app's own device helpers, kept under the name the shipped build gave them: what kind of TV a device
 * found on the network is, from what discovery learnt of it (services, manufacturer, model, name).
 */
object i_2 {
    /** Whether the device speaks the service [name] (ConnectSDK's service id, e.g. "webOS", "Roku"). */
    @JvmStatic
    fun A(device: ConnectableDevice?, name: String): Boolean = device?.getServiceByName(name) != null

    /** Whether the device's description (manufacturer, model or friendly name) names [name]. */
    @JvmStatic
    fun z(device: ConnectableDevice?, name: String): Boolean =
        listOf(device?.manufacturer, device?.modelName, device?.friendlyName).any { it?.contains(name, true) == true }

    /**
     * The device's brand label: "Samsung TV", "LG TV", "Roku TV", "Sony TV", "Android TV", "ChromeCast TV",
     * else its model name ("TV" when it has none).
     */
    @JvmStatic
    fun r(device: ConnectableDevice?): String = when {
        z(device, "Samsung") -> "Samsung TV"
        A(device, "webOS") || z(device, "LG Electronics") -> "LG TV"
        A(device, "Roku") || z(device, "Roku") -> "Roku TV"
        z(device, "Sony") || z(device, "BRAVIA") -> "Sony TV"
        A(device, "AndroidTV") || z(device, "Android TV") || z(device, "Google TV") -> "Android TV"
        A(device, "Chromecast") || z(device, "Chromecast") -> "ChromeCast TV"
        else -> device?.modelName ?: "TV"
    }
}
