package app.cast

import androidx.appcompat.widget.AppCompatImageView
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.command.ServiceCommandError
import com.zalvevel.remotecontrol.universalcontrol.R
import ui.binding.CastPlayerBinding

/**
 * The mini player's play/pause button follows the TV: while it plays the button shows pause and
 * pauses, otherwise it shows play and plays.
 */
class ActivityActionCallback(private val binding: CastPlayerBinding, private val mediaControl: MediaControl) :
    MediaControl.PlayStateListener {
    override fun onSuccess(status: MediaControl.PlayStateStatus?) {
        val button = binding.playPauseIcon as AppCompatImageView
        if (status == MediaControl.PlayStateStatus.Playing) {
            button.setImageResource(R.drawable.ic_pause_cast)
            button.setOnClickListener(PlaybackClickListener(mediaControl, 4))
        } else {
            button.setImageResource(R.drawable.ic_play_cast)
            button.setOnClickListener(PlaybackClickListener(mediaControl, 5))
        }
    }

    override fun onError(error: ServiceCommandError) {
    }
}
