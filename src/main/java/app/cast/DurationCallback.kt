/*
 * Handles the reply to a MediaControl duration request. On success, the duration (or 0 when null)
 * goes into a LongRef that is passed to a CallbackHandler subscribed through CastSubscriptions. On
 * failure, descText shows "--:--".
 */
package app.cast

import app.datastore2.CallbackHandler
import app.media.CastSubscriptions
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.command.ServiceCommandError
import kotlin.jvm.internal.Ref
import ui.binding.CastPlayerBinding

class DurationCallback(
    private val binding: CastPlayerBinding,
    private val mediaControl: MediaControl
) :
    MediaControl.DurationListener {
    override fun onSuccess(`object`: Long?) {
        // Xử lý khi lấy duration thành công
        val duration = `object`

        // A mutable holder, so code it is handed to can change the value later.
        val position = Ref.LongRef()
        position.element = duration ?: 0L

        val durationCallback = CallbackHandler(position, mediaControl, binding, 1)
        CastSubscriptions.subscribe(mediaControl, durationCallback)
    }

    override fun onError(error: ServiceCommandError) {
        // Xử lý khi có lỗi
        binding.descText.setText("--:--")
    }
}
