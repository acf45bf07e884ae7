package app.launch

import org.robolectric.RuntimeEnvironment
import app.connect.ConnectDeviceListener
import com.connectsdk.service.DeviceService
import com.zalvevel.remotecontrol.universalcontrol.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.tv.Found
import standin.tv.StandInTvs
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class RemoteDeviceControllerTest {
    private val device = Found.device(StandInTvs.lg)
    private val events = mutableListOf<String>()

    private fun connect() {
        device.listeners.clear()
        // The device's listeners are cleared first, so only this ConnectDeviceListener records
        // into events: "ready", "pin" when the TV asks for a PIN, or "failed".
        device.addListener(ConnectDeviceListener(Ref.BooleanRef(), { events += "ready" }, { events += "pin" }, null, { events += "failed" }))
        device.setPairingType(DeviceService.PairingType.PIN_CODE)
        device.connect()
    }

    @Test
    fun pairsWithThePinTheTvShowsOnly() {
        connect()
        Found.until { events.takeIf { "pin" in it } }
        device.sendPairingKey("wrong")
        Found.until { events.takeIf { "failed" in it } }
        connect()
        // Waiting for a second "pin" event shows that the new connect asked for the PIN again
        // rather than carrying on the failed attempt.
        Found.until { events.takeIf { it.count { e -> e == "pin" } == 2 } }
        device.sendPairingKey(StandInTvs.lg.record.pin)
        Found.until { events.takeIf { "ready" in it } }
        assertEquals(listOf("pin", "failed", "pin", "ready"), events)
    }

    @Test
    fun keysAndAnAppLaunchArriveAtTheTv() {
        connect()
        Found.until { events.takeIf { "pin" in it } }
        device.sendPairingKey(StandInTvs.lg.record.pin)
        Found.until { events.takeIf { "ready" in it } }
        val lg = RemoteDeviceController(RuntimeEnvironment.getApplication(), device)
        StandInTvs.lg.record.keys.clear()
        val keys = listOf("KEYCODE_DPAD_UP", "KEYCODE_DPAD_DOWN", "KEYCODE_DPAD_LEFT", "KEYCODE_DPAD_RIGHT", "KEYCODE_ENTER",
            "KEYCODE_BACK", "KEYCODE_HOME") + (0..9).map { "KEYCODE_$it" }
        keys.forEach { lg.sendKey(it) }
        lg.launchApp("youtube")
        Found.until { StandInTvs.lg.record.keys.takeIf { it.size == keys.size } }
        assertEquals(listOf("UP", "DOWN", "LEFT", "RIGHT", "ENTER", "BACK", "HOME") + (0..9).map { "$it" }, StandInTvs.lg.record.keys)
        // The keys are sent before the launch, but keys and apps are recorded separately, so each
        // is awaited on its own.
        assertNotNull(Found.until { StandInTvs.lg.record.apps.lastOrNull()?.takeIf { it == "youtube.leanback.v4" } })
        // There is no wait here, so the toast is expected to be up as soon as sendKey returns.
        lg.sendKey("KEYCODE_VOLUME_UP")
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.current_device_not_support_this_button),
            ShadowToast.getTextOfLatestToast())
    }
}
