// Stand-in for the ad wrapper's (com.amazic.ads) banner settings, shipped under this name: which activity shows the
// banner, its ad unit IDs and the callback to tell.
package banner

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import z3.AdCallback2

class ConnectionRequest {
    @JvmField var callback: AdCallback2? = null
    var adIds: MutableList<String> = ArrayList()
    var activity: Activity? = null
    var lifecycleOwner: LifecycleOwner? = null
}
