package standin.tv

import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import app.connect.ConnectDiscoveryListener
import app.connect.ConnectSession
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider
import com.connectsdk.service.DIALService
import com.connectsdk.service.DLNAService
import com.connectsdk.service.RokuService
import com.connectsdk.service.WebOSTVService
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test plumbing: the app's discovery started anew, as App.onCreate starts it in a new process (Robolectric keeps
 * the discovery of earlier tests, but drops what they had posted to the main looper), the stand-in TVs it finds,
 * and waiting on the main looper.
 */
object Found {
    private val ssdp = System.getProperty(SSDPDiscoveryProvider.ADDRESS_PROPERTY)

    /** [tv] with all its services, as a new discovery finds it. */
    fun device(tv: StandInTv): ConnectableDevice {
        StandInTvs.start()
        restartDiscovery()
        return until { DiscoveryManager.getInstance().allDevices[tv.address]?.takeIf { it.services.size == tv.searchTargets.size } }
    }

    /** Stops the running discovery and starts a new one that searches at [address] (none when [start] is false). */
    fun restartDiscovery(address: String = ssdp, start: Boolean = true) {
        val instance = DiscoveryManager::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (instance.get(null) as DiscoveryManager?)?.run { stop(); removeListener(ConnectDiscoveryListener) }
        instance.set(null, null)
        val notSet = LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }.set(ConnectSession.devicesLiveData, notSet)
        ConnectSession.devicesLiveData.value = ArrayList()
        System.setProperty(SSDPDiscoveryProvider.ADDRESS_PROPERTY, address)
        if (!start) return
        DiscoveryManager.init(RuntimeEnvironment.getApplication())
        listOf(DIALService::class.java, RokuService::class.java, DLNAService::class.java, WebOSTVService::class.java)
            .forEach { DiscoveryManager.getInstance().registerDeviceService(it, SSDPDiscoveryProvider::class.java) }
        ConnectDiscoveryListener.start2()
    }

    /** Runs the main looper until [value] gives something (at most [seconds]). */
    fun <T : Any> until(seconds: Int = 15, value: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}

/** Measures and lays out [this] 1080 px wide and [height] px high, as a screen does, so that a list makes its rows. */
fun View.layOut(height: Int) {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, height)
}
