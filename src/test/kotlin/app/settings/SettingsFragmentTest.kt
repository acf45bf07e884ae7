package app.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.tvdialog.RatingDialog
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.language.LanguageActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.language.tapLanguage
import com.zalvevel.remotecontrol.universalcontrol.feature.main.MainActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.policy.PolicyActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity
import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.CustomSwitchBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.tv.Found
import standin.tv.StandInTvs
import standin.tv.connectOnSearchScreen
import java.net.DatagramSocket
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val data = app.getSharedPreferences("data", Context.MODE_PRIVATE)
    private val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val home = screen.get().apply {
        findViewById<View>(R.id.button_menu_settings).performClick()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun tap(id: Int) {
        home.findViewById<View>(id).performClick()
        idle()
    }

    private fun next() = shadowOf(app).nextStartedActivity

    private fun rateDialog() = home.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        .childFragmentManager.fragments.filterIsInstance<RatingDialog>().single()

    /** Picks [name] on the language screen that the settings tab opens, and starts the new home screen it asks for. */
    private fun pickLanguage(name: String): MainActivity {
        tap(R.id.tv_language)
        val languages = Robolectric.buildActivity(LanguageActivity::class.java, next()).setup().get()
        languages.findViewById<RecyclerView>(R.id.recyclerView).tapLanguage(name)
        languages.findViewById<View>(R.id.iv_check).performClick()
        return Robolectric.buildActivity(MainActivity::class.java, next()).setup().get()
    }

    @Test
    fun languageRowOpensTheLanguageScreen() {
        tap(R.id.tv_language)
        assertEquals(LanguageActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun afterALanguageChangeTheSearchListsTheTvsAndATapConnectsOne() {
        // The app's discovery runs, but the TVs answer only once the language has changed.
        val ssdp = StandInTvs.start()
        DatagramSocket(0, InetAddress.getLoopbackAddress()).use { Found.restartDiscovery("127.0.0.1:${it.localPort}") }
        val newHome = pickLanguage("Hindi")
        screen.pause().stop().destroy()
        System.setProperty(StandInTvs.SSDP_PROPERTY, ssdp)
        newHome.findViewById<View>(R.id.iv_cast).performClick()
        val search = Robolectric.buildActivity(SearchDeviceActivity::class.java, next()).setup().get()
        search.findViewById<View>(R.id.iv_reload).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        connectOnSearchScreen(StandInTvs.roku, search)
    }

    @Test
    fun closingTheHomeScreenAfterItsStateWasSavedWithTheRatingDialogOpenDoesNotCrash() {
        tap(R.id.tv_rate)
        rateDialog()
        screen.pause().stop().saveInstanceState(Bundle()).destroy()
        assertTrue(home.isDestroyed)
    }

    @Test
    fun aLanguagePickedInSettingsTranslatesTheNewHomeScreen() {
        val newHome = pickLanguage("Indonesian")
        assertEquals("Pengaturan", newHome.findViewById<TextView>(R.id.button_menu_settings).text.toString())
    }

    @Test
    fun aHighRatingIsStoredAndLowOneOnlyThanks() {
        tap(R.id.tv_rate)
        val dialog = rateDialog()
        dialog.binding.ratingBar.rating = 2f
        dialog.binding.tvSubmit.performClick()
        idle()
        assertEquals(app.getString(R.string.thank_u), ShadowToast.getTextOfLatestToast())
        assertFalse(data.getBoolean("rated", false))

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        tap(R.id.tv_rate)
        val again = home.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<RatingDialog>().last()
        again.binding.ratingBar.rating = 5f
        again.binding.tvSubmit.performClick()
        idle()
        assertTrue(data.getBoolean("rated", false))
    }

    @Test
    fun aRatingMustBeGivenBeforeSubmit() {
        tap(R.id.tv_rate)
        rateDialog().binding.tvSubmit.performClick()
        assertEquals(app.getString(R.string.please_give_rating), ShadowToast.getTextOfLatestToast())
        assertTrue(rateDialog().isAdded)
    }

    @Test
    fun shareSendsTheStoreLink() {
        tap(R.id.tv_share)
        val chooser = next()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://play.google.com/store/apps/details?id=com.zalvevel.remotecontrol.universalcontrol"))
    }

    @Test
    fun privacyRowOpensThePolicyPage() {
        tap(R.id.tv_privacy)
        assertEquals(PolicyActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun switchesToggleAndPersistInTheAppSettings() {
        val vibrate = home.findViewById<CustomSwitchBar>(R.id.sb_switch_vibrate)
        val energy = home.findViewById<CustomSwitchBar>(R.id.sb_switch_save_energy)
        assertTrue(vibrate.isOn && energy.isOn && vibrate.isEnabled)
        vibrate.performClick()
        energy.performClick()
        assertFalse(data.getBoolean("is_vibration", true))
        assertFalse(data.getBoolean("isCheckSaveEnergy", true))
        vibrate.performClick()
        assertTrue(data.getBoolean("is_vibration", false))
    }
}
