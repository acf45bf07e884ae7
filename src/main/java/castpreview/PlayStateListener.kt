package castpreview

import app.cast.PlaybackClickListener
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.command.ServiceCommandError
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview.PreviewCastVideoActivity

/**
 * The video screen's play state, read once (twin of PreviewAudioPlayStateListener): Playing shows
 * pause and pauses, Finished only shows play, any other state shows play and plays.
 */
class PlayStateListener(private val activity: PreviewCastVideoActivity, private val mediaControl: MediaControl) :
    MediaControl.PlayStateListener {
    override fun onSuccess(status: Any?) {
        val button = activity.binding.playButton
        when (status) {
            MediaControl.PlayStateStatus.Playing -> {
                button.setImageResource(R.drawable.ic_pause_cast)
                button.setOnClickListener(PlaybackClickListener(mediaControl, 2))
            }

            MediaControl.PlayStateStatus.Finished -> button.setImageResource(R.drawable.ic_play_cast)
            else -> {
                button.setOnClickListener(PlaybackClickListener(mediaControl, 3))
                button.setImageResource(R.drawable.ic_play_cast)
            }
        }
    }

    override fun onError(error: ServiceCommandError) {
    }
}
