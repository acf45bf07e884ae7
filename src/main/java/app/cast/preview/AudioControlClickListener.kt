/*
 * Handles taps on the audio preview screen's controls, and the event code fixed at construction
 * chooses the action. Volume taps move the on-screen bar, ask the volume control for the device's
 * level through PreviewAudioVolumeListener, and send a volume key. Playback taps hand an
 * AudioActionRunnable to runIfConnected. Shuffle and repeat taps change the cast service's
 * playlist state and swap the matching icon.
 */
package app.cast.preview

import android.view.View
import app.connect.ConnectSession
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview.PreviewCastAudioActivity

class AudioControlClickListener(private val activity: PreviewCastAudioActivity, private val event: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (event) {
            0 -> {
                // The bar moves by one locally before the device's level is requested. The key
                // goes to the current job only if one exists.
                val i = activity.binding.progressVolume
                i.progress = i.progress + 1
                ConnectSession.getVolumeControl()?.getVolume(PreviewAudioVolumeListener(activity))
                ConnectSession.currentJob?.sendKey("KEYCODE_VOLUME_UP")

            }

            1 -> {
                val i = activity.binding.progressVolume
                i.progress = i.progress - 1
                ConnectSession.getVolumeControl()?.getVolume(PreviewAudioVolumeListener(activity))
                ConnectSession.currentJob?.sendKey("KEYCODE_VOLUME_DOWN")
            }

            2 -> {
                // Codes 2, 3 and 4 map to AudioActionRunnable codes 0, 1 and 2 (play current, cast
                // next, play last), each gated by runIfConnected.
                activity.runIfConnected(AudioActionRunnable(activity, 0))
            }

            3 -> {
                activity.runIfConnected(AudioActionRunnable(activity, 1))
            }

            4 -> {
                activity.runIfConnected(AudioActionRunnable(activity, 2))
            }

            5 -> {
                // Unlike code 2, this plays the current item directly, without the connection
                // check.
                activity.castService?.playCurrentItem()
            }

            6 -> {
                activity.castService?.let { service ->
                    val playlist = service.playlist
                    // The icon is set from the old state and then the flag is flipped, so the icon
                    // always shows the new state.
                    if (playlist.isShuffle) {
                        activity.binding.shuffleButton.setImageResource(R.drawable.ic_shuffle_not_select)
                        playlist.isShuffle = false
                    } else {
                        activity.binding.shuffleButton.setImageResource(R.drawable.ic_shuffle_select)
                        playlist.isShuffle = true
                    }
                }
            }

            else -> {
                activity.castService?.let { service ->
                    val playlist = service.playlist
                    val repeatMode = playlist.stateRepeat
                    // Repeat cycles 1 to 2 to 0 and back to 1. Null or any other value falls
                    // through to 1, so a playlist with a null state goes to repeat-one.
                    if (repeatMode != null && repeatMode == 2) {
                        playlist.stateRepeat = 0
                        activity.binding.repeatButton.setImageResource(R.drawable.ic_repeat_not_select)
                    } else if (repeatMode != null && repeatMode == 1) {
                        playlist.stateRepeat = 2
                        activity.binding.repeatButton.setImageResource(R.drawable.ic_repeat_all_media)
                    } else {
                        playlist.stateRepeat = 1
                        activity.binding.repeatButton.setImageResource(R.drawable.ic_repeat_one_media)
                    }
                }
            }
        }
    }
}
