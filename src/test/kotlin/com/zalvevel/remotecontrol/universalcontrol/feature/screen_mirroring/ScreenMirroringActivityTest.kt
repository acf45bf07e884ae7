/*
 * Tests the mirroring screen that the cast tab opens. Which system settings screen its mirroring
 * button starts depends on which settings activities the package manager resolves, and
 * settingsScreen registers one so that its action resolves. The shared routeAvailable LiveData
 * follows the media routes that androidx MediaRouter reports. Before each test the router
 * singleton is dropped, starts that resolve to nothing are made to fail, and
 * ScreenMirroringActivity is taken out of AppOpenManager's disabled set. The first test expects
 * the activity to be back in that set after a successful start, and the second expects it absent
 * after a failed one.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.screen_mirroring

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteDescriptor
import androidx.mediarouter.media.MediaRouteProvider
import androidx.mediarouter.media.MediaRouteProviderDescriptor
import androidx.mediarouter.media.MediaRouter
import app.ads2.AppOpenManager
import app.cast.home.CastHomeFragment
import com.zalvevel.remotecontrol.universalcontrol.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScreenMirroringActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun settingsScreen(action: String) {
        // The package name plus the action as class name give each registered activity its own
        // component.
        val screen = ComponentName("com.android.settings", action)
        shadowOf(app.packageManager).addActivityIfNotPresent(screen)
        // CATEGORY_DEFAULT is added because implicit startActivity intents carry that category and
        // only match filters that list it.
        shadowOf(app.packageManager).addIntentFilterForActivity(screen, IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    @Before
    fun aFreshPhoneWhereStartingAnUnknownScreenFails() {
        // Robolectric resets the system media router between tests but not androidx's router over it
        MediaRouter::class.java.getDeclaredField("sGlobal").apply { isAccessible = true }.set(null, null)
        // checkActivities(true) makes startActivity throw when no activity resolves, as on a phone
        // without that settings screen.
        shadowOf(app).checkActivities(true)
        // The disabled set is held by the AppOpenManager singleton, so an entry added by one test
        // is removed here before the next test checks it.
        AppOpenManager.getInstance().disabledActivities.remove(ScreenMirroringActivity::class.java)
    }

    @Test
    fun theCastTabOpensMirroringWhichOpensWirelessDisplayAndANearbyScreenLightsTheTab() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = CastHomeFragment().also { host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        tab.binding.btnScreenMirroring.performClick()
        // The screen is built from the intent the tab started, so it receives exactly what the tab
        // sends.
        val screen = Robolectric.buildActivity(ScreenMirroringActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        settingsScreen("android.settings.WIFI_DISPLAY_SETTINGS")
        settingsScreen(Settings.ACTION_CAST_SETTINGS)
        screen.binding.settingScreenMirroring.performClick()
        // With both wireless display and cast settings registered, wireless display settings is
        // the screen started.
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", shadowOf(screen).nextStartedActivity.action)
        assertTrue(AppOpenManager.getInstance().disabledActivities.contains(ScreenMirroringActivity::class.java))

        assertEquals(false, ScreenMirroringActivity.routeAvailable.value)
        System.gc() // the screen is still open: its router must still call back
        // An empty provider subclass is enough here: its descriptor publishes one route with
        // CATEGORY_LIVE_VIDEO, and adding it must turn routeAvailable true.
        val tv = object : MediaRouteProvider(app) {}
        tv.descriptor = MediaRouteProviderDescriptor.Builder().addRoute(
            MediaRouteDescriptor.Builder("tv", "Living room TV")
                .addControlFilter(IntentFilter().apply { addCategory(MediaControlIntent.CATEGORY_LIVE_VIDEO) }).build()
        ).build()
        MediaRouter.getInstance(app).addProvider(tv)
        // Router changes are delivered through the main looper, so the test idles before it reads
        // routeAvailable.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, ScreenMirroringActivity.routeAvailable.value)
        // The tab's mirroring button must show bg_btn_app while a route exists; createdFromResId
        // names the drawable resource the background came from.
        assertEquals(R.drawable.bg_btn_app, shadowOf(tab.binding.btnScreenMirroring.background).createdFromResId)
        // Removing the provider takes the only route away, so routeAvailable must fall back to
        // false.
        MediaRouter.getInstance(app).removeProvider(tv)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, ScreenMirroringActivity.routeAvailable.value)

        screen.binding.ivBack.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun withoutWirelessDisplayTheSamsungPickerThenCastSettingsOpenAndWithNoneTheDeviceIsNotSupported() {
        val screen = Robolectric.buildActivity(ScreenMirroringActivity::class.java).setup().get()
        // Each call taps the button, lets one second of main-looper time pass for any delayed
        // start, and returns the started action, or null when nothing started.
        val opened = {
            screen.binding.settingScreenMirroring.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            shadowOf(screen).nextStartedActivity?.action
        }
        // With no settings screen registered, nothing starts, the not-supported toast shows, and
        // the activity stays out of the disabled set.
        assertNull(opened())
        assertEquals(app.getString(R.string.device_not_support), ShadowToast.getTextOfLatestToast())
        assertFalse(AppOpenManager.getInstance().disabledActivities.contains(ScreenMirroringActivity::class.java))
        settingsScreen(Settings.ACTION_CAST_SETTINGS)
        assertEquals(Settings.ACTION_CAST_SETTINGS, opened())
        settingsScreen("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG")
        // Once the picker action is registered next to cast settings, the picker is started
        // instead of cast settings.
        assertEquals("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG", opened())
    }
}
