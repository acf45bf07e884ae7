/*
 * Registers SonyRemoteController with the TV from StandInTvs, first with a blank PIN and then with
 * the PIN the TV recorded. It then sends ten control keys and ten digit keys and launches the
 * first app in SonyTv.APPS. The TV must record each key once under its own name; both lists are
 * sorted before comparing, so arrival order is not checked.
 */
package sony.remote

import org.robolectric.RuntimeEnvironment
import app.remote.Key
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.tv.Found
import standin.tv.SonyTv
import standin.tv.StandInTvs

@RunWith(RobolectricTestRunner::class)
class SonyRemoteControllerTest {
    private val sony = SonyRemoteController(RuntimeEnvironment.getApplication(), Found.device(StandInTvs.sony))

    /**
     * RegisterRequest is invoked directly on the controller's manager, with null as its third
     * argument.
     */
    private fun register(pin: String) = RegisterRequest(sony.manager, pin, null).invoke()

    @Test
    fun keysAndAnAppLaunchArriveAtTheTv() {
        register("")
        register(StandInTvs.sony.record.pin!!)
        // Keys recorded earlier are cleared so that only this test's twenty remain to compare.
        StandInTvs.sony.record.keys.clear()
        val keys = listOf(Key.KEY_POWER, Key.KEY_VOLUP, Key.KEY_VOLDOWN, "KEYCODE_DPAD_UP", "KEYCODE_DPAD_DOWN", "KEYCODE_DPAD_LEFT",
            "KEYCODE_DPAD_RIGHT", "KEYCODE_ENTER", Key.KEY_RETURN, Key.KEY_HOME) + (0..9).map { "KEYCODE_$it" }
        keys.forEach { sony.sendKey(it) }
        sony.launchApp(SonyTv.APPS[0].second)
        // Waits until all twenty keys have arrived before comparing.
        Found.until { StandInTvs.sony.record.keys.takeIf { it.size == keys.size } }
        assertEquals((listOf("Power", "VolumeUp", "VolumeDown", "Up", "Down", "Left", "Right", "Confirm", "Return", "Home") +
            (0..9).map { "Num$it" }).sorted(), StandInTvs.sony.record.keys.sorted())
        Found.until { StandInTvs.sony.record.apps.lastOrNull()?.takeIf { it == SonyTv.APPS[0].second } }
    }
}
