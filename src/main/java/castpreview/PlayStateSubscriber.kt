package castpreview

import app.cast.PlaybackClickListener
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.command.ServiceCommandError
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview.PreviewCastVideoActivity

/**
 * The video screen's play state as it changes (twin of PreviewAudioPlayStateSimpleListener):
 * Playing shows pause and pauses, every other state shows play and plays.
 */
class PlayStateSubscriber(private val activity: PreviewCastVideoActivity, private val mediaControl: MediaControl) :
    MediaControl.PlayStateListener {
    override fun onSuccess(status: Any?) {
        val button = activity.binding.playButton
        if (status == MediaControl.PlayStateStatus.Playing) {
            button.setImageResource(R.drawable.ic_pause_cast)
            button.setOnClickListener(PlaybackClickListener(mediaControl, 4))
        } else {
            button.setOnClickListener(PlaybackClickListener(mediaControl, 5))
            button.setImageResource(R.drawable.ic_play_cast)
        }
    }

    override fun onError(error: ServiceCommandError) {
    }
}
