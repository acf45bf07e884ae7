package cast.media

import com.connectsdk.service.capability.MediaControl
import com.zalvevel.remotecontrol.universalcontrol.services.CastMediaService
import model.MediaModel

/**
 * The end of a cast: the TV shows [media] (with its control for video and audio, null for a photo or a
 * failure). The service's listeners show it, and a finished item moves on through PlayStateWatcher.
 */
class CastResultCallback(private val service: CastMediaService, private val media: MediaModel) : (MediaControl?) -> Unit {
    override fun invoke(mediaControl: MediaControl?) {
        service.playerState = 2
        mediaControl?.subscribePlayState(PlayStateWatcher(service))
        for (listener in ArrayList(service.listeners)) {
            listener.onMediaControlReady(media, mediaControl)
        }
    }
}
