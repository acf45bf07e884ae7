package channel

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.connect.ConnectSession
import app.evvirel.EvviRel
import app.ui.NativeAdAdapter
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.main.MainActivity
import model.AppInstalledTVModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sony.remote.SonyRemoteController
import standin.tv.Found
import standin.tv.SonyTv
import standin.tv.StandInTvs
import standin.tv.connectOnSearchScreen
import standin.tv.layOut

@RunWith(RobolectricTestRunner::class)
class ChannelTabTest {
    private val tv = StandInTvs.samsung
    private val home by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @Before
    fun noTv() {
        ConnectSession.disconnectDevice()
        tv.record.apps.clear()
    }

    /** The TV connected on the search screen, once it has listed its apps. */
    private fun connect() {
        connectOnSearchScreen(tv)
        Found.until { (ConnectSession.currentJob as EvviRel).connection.channels }
    }

    /** Taps the home screen's bottom-menu entry [id] and gives the tab it shows. */
    private inline fun <reified T> tab(id: Int): T {
        home.findViewById<View>(id).performClick()
        return Found.until { home.supportFragmentManager.findFragmentById(R.id.fragmentContent) as? T }
    }

    private fun ChannelTab.apps() = (binding.rcvChannel.adapter as NativeAdAdapter).items.map { it as AppInstalledTVModel }

    @Test
    fun listsTheTvsAppsAndATapLaunchesOne() {
        connect()
        val tab = tab<ChannelTab>(R.id.button_menu_chanel)
        assertEquals(Color.WHITE, home.findViewById<TextView>(R.id.button_menu_chanel).currentTextColor)
        assertEquals(listOf("netflix", "youtube", "prime video", "spotify"), tab.apps().map { it.code })
        assertEquals(listOf(R.drawable.logo_netflix, R.drawable.logo_youtube, R.drawable.logo_prime_video, R.drawable.logo_spotify),
            tab.apps().map { it.icon })
        val list = tab.binding.rcvChannel
        list.layOut(5000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf("111299001912"), Found.until { tv.record.apps.toList().ifEmpty { null } })
    }

    @Test
    fun aSonyTvsAppsShowThePlaceholderThenTheirPictureAndATapLaunchesOne() {
        StandInTvs.sony.record.apps.clear()
        connectOnSearchScreen(StandInTvs.sony)
        Found.until { (ConnectSession.currentJob as SonyRemoteController).getApps().takeIf { it.size == SonyTv.APPS.size } }
        val tab = tab<ChannelTab>(R.id.button_menu_chanel)
        assertEquals(SonyTv.APPS.map { it.second }, tab.apps().map { it.code })
        val list = tab.binding.rcvChannel
        list.layOut(5000)
        val row = list.findViewHolderForAdapterPosition(2)!!.itemView
        val icon = row.findViewById<ImageView>(R.id.iv_channel)
        assertEquals(R.drawable.logo_website, shadowOf(icon.drawable).createdFromResId)
        Found.until { icon.drawable.takeIf { shadowOf(it).createdFromResId == -1 } }
        row.performClick()
        assertEquals(listOf(SonyTv.APPS[2].second), Found.until { StandInTvs.sony.record.apps.toList().ifEmpty { null } })
    }

    @Test
    fun theTabIsEmptyWithNoTvAndListsTheAppsWhenItShowsAgainAfterOneConnects() {
        assertEquals(listOf<AppInstalledTVModel>(), tab<ChannelTab>(R.id.button_menu_chanel).apps())
        connect()
        tab<app.remote.RemoteTvFragment>(R.id.button_menu_remote)
        assertEquals(listOf("netflix", "youtube", "prime video", "spotify"), tab<ChannelTab>(R.id.button_menu_chanel).apps().map { it.code })
    }
}
