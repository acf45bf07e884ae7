package searchactions

import android.view.View
import app.connect.ConnectDiscoveryListener
import app.connect.DelayedDiscoveryRestart
import app.util.AppUtils
import com.connectsdk.discovery.DiscoveryManager
import kotlinx.coroutines.launch

/** The search screen's reload button: stops the TV discovery and starts it again half a second later. */
class ReloadClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        DiscoveryManager.getInstance().stop()
        AppUtils.appScope().launch { DelayedDiscoveryRestart(ConnectDiscoveryListener).restartAfterDelay() }
    }
}
