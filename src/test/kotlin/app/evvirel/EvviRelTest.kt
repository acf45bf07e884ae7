package app.evvirel

import android.content.Context
import org.robolectric.RuntimeEnvironment.getApplication
import app.connect.ConnectSession
import app.remote.Key
import com.zalvevel.remotecontrol.universalcontrol.R
import crashlytics.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.tv.SamsungTv
import standin.tv.StandInTvs
import standin.tv.Found

@RunWith(RobolectricTestRunner::class)
class EvviRelTest {
    private val tv = StandInTvs.samsung
    private val context: Context = getApplication()
    /**
     * Read again on each access. The prompt test expects it unchanged across two connects, and the
     * refused test expects it empty.
     */
    private val token get() = PreferenceStore(context, 14).sharedPreferences.getString("TOKEN", "")

    @Before
    fun reset() {
        ConnectSession.disconnectDevice()
        tv.record.keys.clear()
        tv.record.apps.clear()
        SamsungTv.allow = true
    }

    /** Connects as the search screen does: the TV's ConnectSDK device first, then the remote socket. */
    private fun connect(): EvviRel {
        val device = Found.device(tv)
        ConnectSession.currentDevice = device
        device.connect()
        return EvviRel(context, device).apply { connect() }
    }

    @Test
    fun remoteKeysArriveAsTheSamsungKeys() {
        val evviRel = connect()
        Found.until { ConnectSession.isConnected().takeIf { it } }
        // Key constants and raw KEYCODE strings are mixed here. The digits 0 to 9 go out as
        // KEYCODE_0 to KEYCODE_9 and are expected back as KEY_0 to KEY_9.
        val keys = listOf(Key.KEY_POWER, Key.KEY_VOLUP, Key.KEY_VOLDOWN, "KEYCODE_DPAD_UP", "KEYCODE_DPAD_DOWN", "KEYCODE_DPAD_LEFT",
            "KEYCODE_DPAD_RIGHT", "KEYCODE_ENTER", Key.KEY_RETURN, Key.KEY_HOME) + (0..9).map { "KEYCODE_$it" }
        keys.forEach(evviRel::sendKey)
        val expected = listOf("KEY_POWER", "KEY_VOLUP", "KEY_VOLDOWN", "KEY_UP", "KEY_DOWN", "KEY_LEFT", "KEY_RIGHT", "KEY_ENTER",
            "KEY_RETURN", "KEY_HOME") + (0..9).map { "KEY_$it" }
        // The takeIf gives null until as many keys as expected are recorded, so the list
        // comparison also checks their order.
        assertEquals(expected, Found.until { tv.record.keys.toList().takeIf { it.size >= expected.size } })
    }

    @Test
    fun listsTheTvsAppsAndLaunchesOne() {
        val evviRel = connect()
        Found.until { evviRel.connection.channels }
        // Waiting on connection.channels first means the TV's app list has arrived before
        // getChannels is read.
        assertEquals(listOf("netflix", "youtube", "prime video", "spotify"), evviRel.getChannels())
        evviRel.launchApp("youtube")
        // The launch reaches the TV as the app's id, not its name.
        assertEquals(listOf("111299001912"), Found.until { tv.record.apps.toList().ifEmpty { null } })
    }

    @Test
    fun theTvAsksOnceThenKnowsTheToken() {
        val prompts = SamsungTv.prompts.get()
        connect().let { Found.until { it.connection.channels } }
        // The first connect adds one prompt. The second connect reuses the stored token, so the
        // count stays at prompts + 1.
        assertEquals(prompts + 1, SamsungTv.prompts.get())
        val given = token
        connect().let { Found.until { it.connection.channels } }
        assertEquals(prompts + 1, SamsungTv.prompts.get())
        assertEquals(given, token)
    }

    @Test
    fun aRefusedRemoteIsNeitherConnectedNorAsksForApps() {
        SamsungTv.allow = false
        val prompts = SamsungTv.prompts.get()
        val requests = SamsungTv.appListRequests.get()
        val evviRel = connect()
        Found.until { SamsungTv.prompts.get().takeIf { it > prompts } }
        // With the TV refusing, the sleeps give any late connect, app-list request or key time to
        // happen before the test asserts that none did.
        Thread.sleep(500)
        evviRel.sendKey(Key.KEY_POWER)
        Thread.sleep(500)
        assertFalse(ConnectSession.isConnected())
        assertEquals("", token)
        assertEquals(requests, SamsungTv.appListRequests.get())
        assertEquals(listOf<String>(), tv.record.keys)
    }

    @Test
    fun aKeyOrAppTheTvLacksShowsTheMessage() {
        val evviRel = connect()
        Found.until { ConnectSession.isConnected().takeIf { it } }
        val message = context.getString(R.string.current_device_not_support_this_button)
        evviRel.sendKey("KEYCODE_SEARCH")
        assertEquals(message, Found.until { ShadowToast.getTextOfLatestToast() })
        ShadowToast.reset()
        evviRel.launchApp("disney")
        assertEquals(message, Found.until { ShadowToast.getTextOfLatestToast() })
    }
}
