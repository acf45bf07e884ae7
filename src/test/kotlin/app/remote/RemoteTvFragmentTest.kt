package app.remote

import android.content.Context
import android.os.SystemClock
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import app.connect.ConnectSession
import app.settings.SettingsFragment
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.main.MainActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVibrator
import standin.tv.Found
import standin.tv.StandInTvs
import standin.tv.connectOnSearchScreen

@RunWith(RobolectricTestRunner::class)
class RemoteTvFragmentTest {
    private val tv = StandInTvs.samsung
    private val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val remote get() = home.supportFragmentManager.findFragmentById(R.id.fragmentContent) as RemoteTvFragment

    @Before
    fun noTv() {
        ConnectSession.disconnectDevice()
        tv.record.keys.clear()
    }

    /** A press of the D-pad at [dx], [dy] from its centre: down, moves, up. */
    private fun press(dx: Float, dy: Float) {
        val pad = remote.binding.ivNaviCenter
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEach {
            pad.dispatchTouchEvent(MotionEvent.obtain(time, time, it, pad.width / 2f + dx, pad.height / 2f + dy, 0))
        }
    }

    private fun keysAtTheTv(count: Int): List<String> {
        Found.until { tv.record.keys.takeIf { it.size >= count } }
        Thread.sleep(300)
        return tv.record.keys.toList()
    }

    @Test
    fun withNoTvAKeyOpensTheSearchScreen() {
        remote.binding.buttonVolumeUp.performClick()
        assertEquals(SearchDeviceActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachButtonAndPadKeyReachesTheTvOncePerPress() {
        connectOnSearchScreen(tv)
        remote.binding.run {
            buttonChangeLayoutControl.performClick()
            assertEquals(View.VISIBLE, llNumberPad.visibility)
            listOf(buttonPower, buttonVolumeUp, buttonVolumeDown, buttonChanelUp, buttonChannelDown, buttonHome, buttonReturn,
                buttonExit, buttonTools, buttonRewind, buttonStop, buttonPlayPause, buttonForward, buttonChList, buttonMenu, buttonInfo,
                numberPad.buttonNumber0, numberPad.buttonNumber1, numberPad.buttonNumber2, numberPad.buttonNumber3,
                numberPad.buttonNumber4, numberPad.buttonNumber5, numberPad.buttonNumber6, numberPad.buttonNumber7,
                numberPad.buttonNumber8, numberPad.buttonNumber9).forEach { it.performClick() }
        }
        listOf(0f to -200f, 0f to 200f, -200f to 0f, 200f to 0f, 0f to 0f).forEach { (dx, dy) -> press(dx, dy) }
        val expected = listOf("KEY_POWER", "KEY_VOLUP", "KEY_VOLDOWN", "KEY_CHUP", "KEY_CHDOWN", "KEY_HOME", "KEY_RETURN", "KEY_EXIT",
            "KEY_SOURCE", "KEY_REWIND", "KEY_STOP", "KEY_PAUSE", "KEY_FF", "KEY_CH_LIST", "KEY_MENU", "KEY_INFO") +
            (0..9).map { "KEY_$it" } + listOf("KEY_UP", "KEY_DOWN", "KEY_LEFT", "KEY_RIGHT", "KEY_ENTER")
        assertEquals(expected, keysAtTheTv(expected.size))
    }

    @Test
    fun thePadSendsTheKeyOfTheQuarterTouchedAndOkWithinTheCentre() {
        connectOnSearchScreen(tv)
        // Both sides of each quarter's edges (44 and 46 degrees, ...), then the centre circle's rim and just past it.
        listOf(200f to 190f, 190f to 200f, -190f to 200f, -200f to 190f, -200f to -190f, -190f to -200f, 190f to -200f,
            200f to -190f, 100f to 0f, 0f to -101f).forEach { (dx, dy) -> press(dx, dy) }
        val expected = listOf("KEY_RIGHT", "KEY_DOWN", "KEY_DOWN", "KEY_LEFT", "KEY_LEFT", "KEY_UP", "KEY_UP", "KEY_RIGHT",
            "KEY_ENTER", "KEY_UP")
        assertEquals(expected, keysAtTheTv(expected.size))
    }

    @Test
    fun aKeyVibratesOnlyWhileTheSettingIsOn() {
        connectOnSearchScreen(tv)
        val vibrator = shadowOf(home.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        remote.binding.buttonHome.performClick()
        assertEquals(50L, vibrator.milliseconds)

        ShadowVibrator.reset()
        home.findViewById<View>(R.id.button_menu_settings).performClick()
        Found.until { home.supportFragmentManager.findFragmentById(R.id.fragmentContent) as? SettingsFragment }.binding.sbSwitchVibrate.performClick()
        home.findViewById<View>(R.id.button_menu_remote).performClick()
        Found.until { home.supportFragmentManager.findFragmentById(R.id.fragmentContent) as? RemoteTvFragment }.binding.buttonHome.performClick()
        assertEquals(0L, vibrator.milliseconds)
        assertEquals(listOf("KEY_HOME", "KEY_HOME"), keysAtTheTv(2))
    }
}
