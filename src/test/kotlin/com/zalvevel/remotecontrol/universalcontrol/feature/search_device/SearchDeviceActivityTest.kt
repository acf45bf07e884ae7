/*
 * Tests the TV search screen against the TVs that StandInTvs starts. Discovery is restarted before
 * the activity is built, so the list fills from a new search. Helpers find a TV's row by IP
 * address, lay out the RecyclerView so that the row's view holder exists, and tap it. They then
 * wait through Found.until, which idles the main looper until a value appears or 15 seconds pass.
 * Pairing is driven through the PairingDialog's code field and pair button. Results are read from
 * toasts, from whether the search screen finishes, and from ConnectSession.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.search_device

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.connect.ConnectSession
import app.remote.androidtv.AndroidTvRemote
import app.tvdialog.PairingDialog
import com.connectsdk.device.ConnectableDevice
import com.facebook.appevents.i_2
import com.zalvevel.remotecontrol.universalcontrol.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sony.remote.SonyRemoteController
import standin.tv.Found
import standin.tv.SonyTv
import standin.tv.StandInTv
import standin.tv.StandInTvs
import java.time.Duration
import standin.tv.layOut

@RunWith(RobolectricTestRunner::class)
class SearchDeviceActivityTest {
    /**
     * The order matters: the TVs start and discovery restarts before the activity is created, so
     * the activity begins against the new discovery.
     */
    private val activity = StandInTvs.start().let {
        Found.restartDiscovery()
        Robolectric.buildActivity(SearchDeviceActivity::class.java).setup().get()
    }

    /**
     * The adapter's items can hold more than devices; only ConnectableDevice entries count here.
     */
    private fun devices() = activity.deviceAdapter.items.filterIsInstance<ConnectableDevice>()

    /** Taps the list's row of [tv]. */
    private fun tap(tv: StandInTv) {
        val list = activity.binding.rcvDevice
        // Polls until the TV's address appears in the adapter; indexOfFirst's -1 becomes null, so
        // the wait goes on.
        val position = Found.until { activity.deviceAdapter.items.indexOfFirst { (it as? ConnectableDevice)?.ipAddress == tv.address }.takeIf { it >= 0 } }
        // Without a measure and layout pass, the RecyclerView creates no rows and
        // findViewHolderForAdapterPosition returns null.
        list.layOut(5000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun pairingDialog() = Found.until { (ShadowDialog.getLatestDialog() as? PairingDialog)?.takeIf { it.isShowing } }

    private fun PairingDialog.submit(code: String) {
        // Advancing one second of looper time first lets delayed work posted when the dialog
        // opened run before the code is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        findViewById<EditText>(R.id.edt_secret_code).setText(code)
        findViewById<View>(R.id.tv_pair).performClick()
        // until { true } returns after a single idle, which runs what the tap posted.
        Found.until { true }
    }

    /** Runs [action] and gives the text of the toast it brings. */
    private fun toastOf(action: () -> Unit): String {
        // Counting toasts before the action means an older toast with the same text cannot end the
        // wait.
        val shown = ShadowToast.shownToastCount()
        action()
        return Found.until { ShadowToast.getTextOfLatestToast().takeIf { ShadowToast.shownToastCount() > shown } }
    }

    @Test
    fun listsTheTvsByNameAndAddressWithTheirBrand() {
        // Waits until as many devices are listed as StandInTvs.all holds.
        Found.until { devices().takeIf { it.size == StandInTvs.all.size } }
        assertEquals(StandInTvs.all.map { it.friendlyName to it.address }.sortedBy { it.second },
            devices().map { it.friendlyName to it.ipAddress }.sortedBy { it.second })
        // Waits until every listed device has more than one service, then keys the devices by IP
        // address so that each TV in StandInTvs.all finds its own.
        val found = Found.until { devices().takeIf { list -> list.all { it.services.size > 1 } } }.associateBy { it.ipAddress }
        // The expected labels follow the order of StandInTvs.all, not the order of the list.
        assertEquals(listOf("Samsung TV", "LG TV", "Roku TV", "Sony TV", "Android TV"), StandInTvs.all.map { i_2.brandLabel(found[it.address]) })
    }

    @Test
    fun aTapOnASonyTvRegistersWithItsPinOnlyAndKeepsItsController() {
        val failed = activity.getString(R.string.connect_failed)
        tap(StandInTvs.sony)
        val dialog = pairingDialog()
        // Picks a PIN that surely differs from the TV's: 1111 when the real one is 0000, otherwise
        // 0000.
        val wrong = if (StandInTvs.sony.record.pin == "0000") "1111" else "0000"
        assertEquals(failed, toastOf { dialog.submit(wrong) })
        tap(StandInTvs.sony)
        // For this TV a blank code also ends in the connect-failed toast, and the screen stays
        // open so the next tap can try again.
        assertEquals(failed, toastOf { pairingDialog().submit("") })
        assertFalse(activity.isFinishing)
        tap(StandInTvs.sony)
        // Found.until waits for the TV's record to hold a PIN before submitting it.
        pairingDialog().submit(Found.until { StandInTvs.sony.record.pin })
        Found.until { activity.takeIf { it.isFinishing } }
        // ConnectSession.currentJob holds the controller the connection made; the cast fails if it
        // is another type.
        val sony = ConnectSession.currentJob as SonyRemoteController
        assertEquals(true, Found.until { ConnectSession.connectedLiveData.value?.takeIf { it } })
        // Waits until the controller has fetched as many apps as SonyTv.APPS holds, then checks
        // that their codes match in order.
        Found.until { sony.getApps().takeIf { it.size == SonyTv.APPS.size } }
        assertEquals(SonyTv.APPS.map { it.second }, sony.getApps().map { it.code })
    }

    @Test
    fun aWrongOrBlankCodeGivesTheCodesMessagesAndTheRightOneConnects() {
        tap(StandInTvs.androidTv)
        val dialog = pairingDialog()
        // A blank code, the short A1B and ZZZZ each give a code message, and the dialog stays open
        // throughout.
        dialog.submit("")
        assertEquals(activity.getString(R.string.input_code_field_cannot_be_left_blank), ShadowToast.getTextOfLatestToast())
        dialog.submit("A1B")
        assertEquals(activity.getString(R.string.input_code_field_not_correct), ShadowToast.getTextOfLatestToast())
        dialog.submit("ZZZZ")
        assertEquals(activity.getString(R.string.input_code_field_not_correct), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        val code = StandInTvs.androidTvRemote.pairingCode!!
        // Only the first two characters change, so the code keeps its length and form but is not
        // the TV's; for example, 4F3A21 becomes 003A21.
        val otherFirstByte = (if (code.startsWith("00")) "11" else "00") + code.drop(2)
        // This near miss passes the code checks but fails to connect, giving the connect-failed
        // toast.
        assertEquals(activity.getString(R.string.connect_failed), toastOf { dialog.submit(otherFirstByte) })
        assertFalse(activity.isFinishing)
        tap(StandInTvs.androidTv)
        pairingDialog().submit(StandInTvs.androidTvRemote.pairingCode!!)
        Found.until { activity.takeIf { it.isFinishing } }
        assertTrue(ConnectSession.currentJob is AndroidTvRemote)
        assertEquals(true, Found.until { ConnectSession.connectedLiveData.value?.takeIf { it } })
    }
}
