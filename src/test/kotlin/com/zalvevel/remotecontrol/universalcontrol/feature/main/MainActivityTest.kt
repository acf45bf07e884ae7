/*
 * Drives MainActivity under Robolectric. Each test taps views by id on one activity built through
 * setup(), then drains the main looper so that fragment transactions and click handlers finish.
 * Only then does it check one of four things: which fragment fills R.id.fragmentContent, which
 * activity the application was asked to start, how many disconnect dialogs exist, or whether back
 * finishes the screen. The activity is a field, so JUnit's new instance per test gives each test a
 * fresh one.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.main

import android.os.Looper
import android.view.View
import app.cast.home.CastHomeFragment
import app.remote.RemoteTvFragment
import app.settings.SettingsFragment
import app.tvdialog.DisconnectTvDialog
import channel.ChannelTab
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.htu.HowToUseActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * setup() runs create, start, resume and visible, so the bottom menu and the first tab exist
     * before any tap.
     */
    private val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun tap(id: Int) {
        home.findViewById<View>(id).performClick()
        // Clicks leave fragment work queued on the main looper; without idling, shownTab would
        // still see the old fragment.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The !! makes the test fail with an exception when no fragment sits in the content container.
     */
    private fun shownTab() = home.supportFragmentManager.findFragmentById(R.id.fragmentContent)!!.javaClass

    @Test
    fun theBottomMenuSwitchesTabs() {
        // Before any tap, the remote tab is the one shown.
        assertEquals(RemoteTvFragment::class.java, shownTab())
        tap(R.id.button_menu_settings)
        assertEquals(SettingsFragment::class.java, shownTab())
        tap(R.id.button_menu_cast)
        assertEquals(CastHomeFragment::class.java, shownTab())
        tap(R.id.button_menu_chanel)
        assertEquals(ChannelTab::class.java, shownTab())
        tap(R.id.button_menu_remote)
        assertEquals(RemoteTvFragment::class.java, shownTab())
    }

    @Test
    fun theTopIconsOpenTheTvSearchAndTheHowToUseScreen() {
        tap(R.id.iv_cast)
        // nextStartedActivity removes the intent it returns, so the second check sees only the one
        // from the how-to-use tap.
        assertEquals(SearchDeviceActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        tap(R.id.iv_htu)
        assertEquals(HowToUseActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aDoubleTapOnTheConnectedTvShowsOneDisconnectDialog() {
        // Both calls run before any idle, while the first dialog is still pending; the count of 1
        // checks that the second call adds no other dialog.
        home.openConnectedDevice()
        home.openConnectedDevice()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, home.supportFragmentManager.fragments.count { it is DisconnectTvDialog })
    }

    @Test
    fun backClosesTheApp() {
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.isFinishing)
    }
}
