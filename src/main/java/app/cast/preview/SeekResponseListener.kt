package app.cast.preview

import android.view.View
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError

/** The 15 s seek button ([direction] 0 forward, 1 back) can be pressed again once the TV answered. */
class SeekResponseListener(private val view: View, private val direction: Int) : ResponseListener<Any?> {
    override fun onSuccess(result: Any?) {
        view.isEnabled = true
    }

    override fun onError(error: ServiceCommandError) {
        view.isEnabled = true
    }
}
