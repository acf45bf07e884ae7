package app.cast.preview

import app.media.CastSubscriptions
import app.time.TimeFormatter
import com.connectsdk.service.capability.MediaControl
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview.PreviewCastVideoActivity

/**
 * The video screen's twin of AudioProgressCallback: event 0 seeks the TV to the position the seek
 * bar was dragged to, any other value shows a position the TV reported.
 */
class PreviewVideoCallback(
    private val event: Int,
    private val mediaControl: MediaControl,
    private val activity: PreviewCastVideoActivity
) : (Any) -> Unit {

    override fun invoke(callBack: Any) {
        when (event) {
            0 -> {
                activity.showLoading()
                mediaControl.seek((callBack as Number).toLong(), PreviewHostResponseListener(activity, 1))
            }

            else -> {
                val position = (callBack as Number).toLong()
                val binding = activity.binding
                binding.seekBar.isEnabled = position != 0L
                if (binding.currentTime.text == "--:--") {
                    CastSubscriptions.subscribe(mediaControl, VideoStateCallback(activity, 1))
                }
                binding.seekBar.progress = position.toInt()
                if (position == 0L) binding.currentTime.text = "--:--"
                binding.totalTime.text = TimeFormatter.format(position)
            }
        }
    }
}
