/*
 * Tests where SplashActivity leads and which ad type its adState settles on. startSplash builds
 * the activity and drains the main looper, online gives the active network internet capability,
 * and nextScreen removes and returns the class name of the next started activity. Online, the
 * splash moves straight to LanguageStartActivity; offline, it does so only after five seconds of
 * looper time.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.splash

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.ads2.AdSettings
import app.ads2.AdType
import com.zalvevel.remotecontrol.universalcontrol.feature.language_start.LanguageStartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun startSplash(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return splash
    }

    private fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Robolectric's active network starts without internet capability; this adds it so the
        // splash sees the phone as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private fun nextScreen() = shadowOf(app).nextStartedActivity?.component?.className

    @After
    fun adsOffAgain() {
        // AdSettings.adsEnabled is static state, so leaving ads on would change the ad type in
        // later tests.
        AdSettings.adsEnabled = false
    }

    @Test
    fun onlineTheAdSetUpEndsAtTheLanguageScreen() {
        online()
        val splash = startSplash()
        assertEquals(LanguageStartActivity::class.java.name, nextScreen())
        // With ads off, the ad state must be NO_ADS even when online.
        assertEquals(AdType.NO_ADS, splash.adState!!.value)
    }

    @Test
    fun offlineTheSplashWaitsFiveSecondsThenGoesOn() {
        startSplash()
        // Right after start nothing has been launched; only after five seconds of looper time does
        // the splash move on.
        assertNull(nextScreen())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(LanguageStartActivity::class.java.name, nextScreen())
    }

    @Test
    fun splashAdTypeFollowsTheRemoteConfigRate() {
        online()
        AdSettings.adsEnabled = true
        // The splash reads its remote config from the database_remote_config preferences file, so
        // writing that file sets the values it sees.
        val config = app.getSharedPreferences("database_remote_config", Context.MODE_PRIVATE)
        config.edit().putString("rate_aoa_inter_splash", "0_100").commit()
        // Each case builds a new splash, which reads the current values: 0_100 gives INTER, 50
        // gives NO_ADS, and with inter_splash false and the rate left at 50 the result is OPEN.
        assertEquals(AdType.INTER, startSplash().adState!!.value)
        config.edit().putString("rate_aoa_inter_splash", "50").commit()
        assertEquals(AdType.NO_ADS, startSplash().adState!!.value)
        config.edit().putBoolean("inter_splash", false).commit()
        assertEquals(AdType.OPEN, startSplash().adState!!.value)
    }
}
