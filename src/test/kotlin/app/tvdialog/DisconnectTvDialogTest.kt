package app.tvdialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.connect.ConnectSession
import com.zalvevel.remotecontrol.universalcontrol.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sony.remote.SonyRemoteController
import standin.tv.Found
import standin.tv.StandInTvs

@RunWith(RobolectricTestRunner::class)
class DisconnectTvDialogTest {
    @Test
    fun disconnectReleasesTheTvAndItsController() {
        val device = Found.device(StandInTvs.sony)
        device.connect()
        Found.until { device.takeIf { it.isConnected } }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ConnectSession.currentDevice = device
        ConnectSession.currentJob = SonyRemoteController(activity, device)
        ConnectSession.updateConnectedState(true)
        val dialog = DisconnectTvDialog()
        dialog.showDialog(activity.supportFragmentManager)
        Found.until { dialog.view }
        assertEquals(activity.getString(R.string.connect_to_, device.friendlyName), dialog.requireView().findViewById<TextView>(R.id.header).text)
        dialog.requireView().findViewById<TextView>(R.id.tv_disconnect).performClick()
        Found.until { true }
        assertNull(ConnectSession.currentDevice)
        assertNull(ConnectSession.currentJob)
        assertFalse(device.isConnected)
        assertEquals(false, ConnectSession.connectedLiveData.value)
    }
}
