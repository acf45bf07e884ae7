package app.cast.preview

import com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview.PreviewCastVideoActivity

/**
 * The video screen's playback actions: 1 navigates back, 2 plays the next item, 3 the last one
 * played, and any other value (0, 4) plays the current item again. They do nothing while
 * castService is null.
 */
class VideoActionRunnable(private val activity: PreviewCastVideoActivity, private val event: Int) : () -> Unit {
    override fun invoke() {
        when (event) {
            1 -> activity.navigateBack()
            2 -> activity.castService?.let { service -> service.castMedia(service.playlist.advance(false)) }
            3 -> activity.castService?.playLastMedia()
            else -> activity.castService?.playCurrentItem()
        }
    }
}
