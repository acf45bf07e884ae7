package standin.tv

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.connect.ConnectSession
import app.tvdialog.PairingDialog
import com.connectsdk.device.ConnectableDevice
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Connects [tv] as a user does: the search screen (by default a new one over a new discovery) lists it, a tap on its
 * row connects, with the PIN the TV shows where it asks for one, and the screen closes.
 */
fun connectOnSearchScreen(tv: StandInTv, search: SearchDeviceActivity = StandInTvs.start().let {
    Found.restartDiscovery()
    Robolectric.buildActivity(SearchDeviceActivity::class.java).setup().get()
}) {
    val list = search.binding.rcvDevice
    val position = Found.until { search.deviceAdapter.items.indexOfFirst { (it as? ConnectableDevice)?.ipAddress == tv.address }.takeIf { it >= 0 } }
    list.layOut(5000)
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    Found.until {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val pairing = (ShadowDialog.getLatestDialog() as? PairingDialog)?.takeIf { it.isShowing }
        pairing?.findViewById<EditText>(R.id.edt_secret_code)?.takeIf { it.text.isEmpty() && tv.record.pin != null }?.run {
            setText(tv.record.pin)
            pairing.findViewById<View>(R.id.tv_pair).performClick()
        }
        search.takeIf { it.isFinishing && ConnectSession.connectedLiveData.value == true }
    }
}
