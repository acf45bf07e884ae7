package app.tvdialog

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NoInternetDialogTest {
    private val app = RuntimeEnvironment.getApplication()
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val dialog get() = activity.wifiListener as NoInternetDialog

    private fun wifi(state: Int?) {
        val intent = Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
        if (state != null) intent.putExtra(WifiManager.EXTRA_WIFI_STATE, state)
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun losingWifiShowsTheDialogThatLeadsToWifiSettingsAndWifiBackHidesIt() {
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("com.android.settings", "WifiSettings"))
        shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName("com.android.settings", "WifiSettings"), IntentFilter(Settings.ACTION_WIFI_SETTINGS).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        wifi(WifiManager.WIFI_STATE_DISABLED)
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.no_internet), dialog.findViewById<TextView>(R.id.tv_title_no_internet).text)
        dialog.binding.tvGoToSetting.performClick()
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        wifi(WifiManager.WIFI_STATE_ENABLED)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun anUnknownWifiStateFollowsTheNetworkItself() {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.setActiveNetworkInfo(null)
        wifi(null)
        assertTrue(dialog.isShowing)
        connectivity.setActiveNetworkInfo(app.getSystemService(ConnectivityManager::class.java).getNetworkInfo(ConnectivityManager.TYPE_WIFI))
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        connectivity.setNetworkCapabilities(app.getSystemService(ConnectivityManager::class.java).activeNetwork, caps)
        wifi(WifiManager.WIFI_STATE_UNKNOWN)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aScreenInTheBackgroundDoesNotListen() {
        controller.pause()
        wifi(WifiManager.WIFI_STATE_DISABLED)
        assertFalse(dialog.isShowing)
    }
}
