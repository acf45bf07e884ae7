/*
 * Restarts the activity's video view whenever playback completes, so the tutorial video plays in a
 * loop.
 */
package app.tutorial

import android.media.MediaPlayer

import com.zalvevel.remotecontrol.universalcontrol.feature.htu.HowToUseActivity

class VideoCompletionListener(val activity: HowToUseActivity) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer) {
        activity.binding.videoView.start()
    }
}
