package standin.tv

import android.os.Looper
import android.view.View
import app.connect.ConnectSession
import com.connectsdk.device.ConnectableDevice
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Connects [tv] as a user does: the search screen lists it, a tap on its row connects, and the screen closes. */
fun connectOnSearchScreen(tv: StandInTv) {
    StandInTvs.start()
    Found.restartDiscovery()
    val search = Robolectric.buildActivity(SearchDeviceActivity::class.java).setup().get()
    val list = search.binding.rcvDevice
    val position = Found.until { search.deviceAdapter.items.indexOfFirst { (it as? ConnectableDevice)?.ipAddress == tv.address }.takeIf { it >= 0 } }
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 5000)
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    Found.until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); search.takeIf { it.isFinishing && ConnectSession.connectedLiveData.value == true } }
}
