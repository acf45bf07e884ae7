/*
 * Tests RemoteController against StandInTvs.roku. Before each test the TV's recorded keys and apps
 * are cleared, the shared connected flag is set to false, and the controller connects to the
 * device Found.device discovers. Keys and app launches are read back from what the TV recorded,
 * and buttons the TV does not support are read from toasts.
 */
package remote.control

import org.robolectric.RuntimeEnvironment.getApplication
import app.connect.ConnectSession
import app.remote.Key
import com.zalvevel.remotecontrol.universalcontrol.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.tv.StandInTvs
import standin.tv.Found

@RunWith(RobolectricTestRunner::class)
class RemoteControllerTest {
    private val tv = StandInTvs.roku
    private lateinit var controller: RemoteController

    @Before
    fun connect() {
        controller = RemoteController(getApplication(), Found.device(tv))
        tv.record.keys.clear()
        tv.record.apps.clear()
        // connectedLiveData is shared across tests; resetting it means the connected wait below
        // can only pass on this connection.
        ConnectSession.connectedLiveData.value = false
        controller.connect()
    }

    @Test
    fun remoteKeysArriveAsTheRokuKeys() {
        listOf(Key.KEY_POWER, Key.KEY_VOLUP, Key.KEY_VOLDOWN, "KEYCODE_DPAD_UP", "KEYCODE_DPAD_DOWN", "KEYCODE_DPAD_LEFT",
            "KEYCODE_DPAD_RIGHT", "KEYCODE_ENTER", Key.KEY_RETURN, Key.KEY_HOME).forEach(controller::sendKey)
        val expected = listOf("PowerOff", "VolumeUp", "VolumeDown", "Up", "Down", "Left", "Right", "Select", "Back", "Home")
        // Keys may arrive after sendKey returns, so the test waits for at least ten and then
        // compares the whole list in order.
        assertEquals(expected, Found.until { tv.record.keys.toList().takeIf { it.size >= expected.size } })
    }

    @Test
    fun connectsListsTheTvsAppsAndLaunchesOne() {
        Found.until { ConnectSession.connectedLiveData.value?.takeIf { it } }
        // Waits for exactly four channel names, so a partly fetched list is not compared.
        assertEquals(setOf("netflix", "youtube", "prime video", "hulu"), Found.until { controller.getChannels().toSet().takeIf { it.size == 4 } })
        controller.launchApp("youtube")
        // Launching by name must reach the TV as the id 837 for youtube.
        assertEquals(listOf("837"), Found.until { tv.record.apps.toList().ifEmpty { null } })
    }

    @Test
    fun digitsAndAppsTheTvLacksShowTheMessage() {
        val message = getApplication().getString(R.string.current_device_not_support_this_button)
        // A digit key and an app the TV does not list must each show the not-supported toast and
        // send nothing.
        controller.sendKey(Key.KEY_NUM_5)
        assertEquals(message, Found.until { ShadowToast.getTextOfLatestToast() })
        // The reset keeps the second wait from passing on the first toast.
        ShadowToast.reset()
        controller.launchApp("spotify")
        assertEquals(message, Found.until { ShadowToast.getTextOfLatestToast() })
        assertEquals(listOf<String>(), tv.record.keys + tv.record.apps)
    }
}
