/*
 * Handles taps on the video preview screen's controls, with the event code chosen at construction.
 * Playback taps hand a VideoActionRunnable code to runIfConnected. Shuffle and repeat taps log an
 * event, then change the cast service's playlist state and its icon. The volume button shows or
 * hides the volume panel. Volume taps move the bar, query the device level through
 * PreviewVideoVolumeSyncListener, and send a volume key.
 */
package app.cast.preview

import android.view.View
import app.connect.ConnectSession
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview.PreviewCastVideoActivity

class VideoControlClickListener(private val activity: PreviewCastVideoActivity, private val event: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (event) {
            0 -> {

                // Codes 0, 4 and 5 map to VideoActionRunnable codes 0, 2 and 3. Every other value,
                // including the code 8 set by VideoStateCallback, maps to 4.
                activity.runIfConnected(VideoActionRunnable(activity, 0))
            }

            1 -> {
                // The event is logged before the null check, so it is recorded even when there is
                // no cast service.
                com.bumptech.glide.d_2.logEvent(activity, "cast_video_shuffle_click", null, "")
                activity.castService?.let { service ->
                    val playlist = service.playlist
                    val binding = activity.binding
                    if (playlist.isShuffle) {
                        binding.shuffleButton.setImageResource(R.drawable.ic_shuffle_not_select)
                        playlist.isShuffle = false
                    } else {
                        binding.shuffleButton.setImageResource(R.drawable.ic_shuffle_select)
                        playlist.isShuffle = true
                    }
                }
            }

            2 -> {
                com.bumptech.glide.d_2.logEvent(activity, "cast_video_mode_click", null, "")
                activity.castService?.let { service ->
                    val playlist = service.playlist
                    val mode = playlist.stateRepeat
                    val binding = activity.binding
                    // This is the same cycle as the audio screen: 2 goes to 0, 1 goes to 2, and 0,
                    // null or any other value goes to 1.
                    if (mode != null && mode == 2) {
                        playlist.stateRepeat = 0
                        binding.repeatButton.setImageResource(R.drawable.ic_repeat_not_select)
                    } else if (mode != null && mode == 1) {
                        playlist.stateRepeat = 2
                        binding.repeatButton.setImageResource(R.drawable.ic_repeat_all_media)
                    } else {
                        playlist.stateRepeat = 1
                        binding.repeatButton.setImageResource(R.drawable.ic_repeat_one_media)

                    }
                }
            }

            3 -> {
                val binding = activity.binding

                // Any state other than VISIBLE, including INVISIBLE, counts as hidden and becomes
                // VISIBLE.
                if (binding.layoutVolume.visibility == View.VISIBLE) {
                    activity.binding.layoutVolume.visibility = View.GONE
                } else {
                    activity.binding.layoutVolume.visibility = View.VISIBLE
                }
            }

            4 -> {
                activity.runIfConnected(VideoActionRunnable(activity, 2))
            }

            5 -> {
                activity.runIfConnected(VideoActionRunnable(activity, 3))
            }

            6 -> {
                val i = activity.binding.volumeProgress
                // The bar moves by one before the device's level is requested. The key goes to the
                // current job only if one exists.
                i.progress = i.progress + 1
                ConnectSession.getVolumeControl()?.getVolume(PreviewVideoVolumeSyncListener(activity))
                ConnectSession.currentJob?.sendKey("KEYCODE_VOLUME_UP")
            }

            7 -> {
                val i = activity.binding.volumeProgress
                i.progress = i.progress - 1

                ConnectSession.getVolumeControl()?.getVolume(PreviewVideoVolumeSyncListener(activity))
                ConnectSession.currentJob?.sendKey("KEYCODE_VOLUME_DOWN")
            }

            else -> {
                activity.runIfConnected(VideoActionRunnable(activity, 4))
            }
        }
    }
}
