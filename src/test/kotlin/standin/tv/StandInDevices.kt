package standin.tv

import android.os.Looper.getMainLooper
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import org.robolectric.Shadows.shadowOf

/** The device that discovery (started by App) finds for the stand-in [tv]. */
fun standInDevice(tv: StandInTv): ConnectableDevice {
    StandInTvs.start()
    return waitFor { DiscoveryManager.getInstance().allDevices[tv.address] }
}

/** Runs the main looper until [value] gives something, for up to 15 s. */
fun <T : Any> waitFor(value: () -> T?): T {
    val end = System.currentTimeMillis() + 15_000
    while (System.currentTimeMillis() < end) {
        shadowOf(getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}
