package com.facebook.appevents

import com.connectsdk.device.ConnectableDevice

/**
 * The app's own device helpers, kept under the name the shipped build gave them: what kind of TV a device
 * found on the network is, from what discovery learnt of it (services, manufacturer, model, name).
 */
object i_2 {
    /** Whether the device speaks the service [name] (ConnectSDK's service id, e.g. "webOS", "Roku"). */
    @JvmStatic
    fun hasService(device: ConnectableDevice?, name: String): Boolean = device?.getServiceByName(name) != null

    /** Whether the device's description (manufacturer, model or friendly name) names [name]. */
    @JvmStatic
    fun mentions(device: ConnectableDevice?, name: String): Boolean =
        listOf(device?.manufacturer, device?.modelName, device?.friendlyName).any { it?.contains(name, true) == true }

    /**
     * The device's brand label: "Samsung TV", "LG TV", "Roku TV", "Sony TV", "Android TV", "ChromeCast TV",
     * else its model name ("TV" when it has none).
     */
    @JvmStatic
    fun brandLabel(device: ConnectableDevice?): String = when {
        mentions(device, "Samsung") -> "Samsung TV"
        hasService(device, "webOS") || mentions(device, "LG Electronics") -> "LG TV"
        hasService(device, "Roku") || mentions(device, "Roku") -> "Roku TV"
        mentions(device, "Sony") || mentions(device, "BRAVIA") -> "Sony TV"
        hasService(device, "AndroidTV") || mentions(device, "Android TV") || mentions(device, "Google TV") -> "Android TV"
        hasService(device, "Chromecast") || mentions(device, "Chromecast") -> "ChromeCast TV"
        else -> device?.modelName ?: "TV"
    }
}
