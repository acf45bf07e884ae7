/*
 * Receives a numeric value from the media control and acts on it by event code. Code 0 treats it
 * as a seek target, shows loading and seeks, with a PreviewHostResponseListener for the reply.
 * Other codes write the value into the seek bar progress and the total time label. While the
 * current time still reads --:--, they also subscribe an AudioStateCallback that fills in the
 * current time.
 */
package app.cast.preview

import app.media.CastSubscriptions
import app.time.TimeFormatter
import com.connectsdk.service.capability.MediaControl
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview.PreviewCastAudioActivity

class AudioProgressCallback(
    private val activity: PreviewCastAudioActivity,
    private val mediaControl: MediaControl,
    private val event: Int
) : (Any) -> Unit {

    override fun invoke(callBack: Any) {

        when (event) {
            0 -> {
                val i = (callBack as Number).toInt()
                activity.showLoading()
                mediaControl.seek(
                    i.toLong(),
                    PreviewHostResponseListener(
                        activity,
                        0
                    )
                )
            }

            else -> {
                val position = (callBack as Number).toLong()
                val binding = activity.binding

                // A value of 0 disables the seek bar and puts the current time back to the --:--
                // placeholder. Any non-zero value enables the bar.
                binding.seekBar.isEnabled = position != 0L
                if (binding.currentTime.text == "--:--") {
                    CastSubscriptions.subscribe(
                        mediaControl,
                        AudioStateCallback(
                            activity,
                            1
                        )
                    )
                }

                binding.seekBar.progress = position.toInt()
                if (position == 0L) binding.currentTime.text = "--:--"
                binding.totalTime.text = TimeFormatter.format(position)
            }
        }

    }
}
