/*
 * Runs one playback or navigation step for the audio preview screen, chosen by the event code
 * given at construction: play the current item, cast the item the playlist advances to, replay the
 * last media, or navigate back for any other code.
 */
package app.cast.preview

import com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview.PreviewCastAudioActivity

class AudioActionRunnable(private val activity: PreviewCastAudioActivity, private val event: Int) : () -> Unit {

    override fun invoke() {
        when (event) {
            0 -> {
                activity.castService?.playCurrentItem()
            }

            1 -> {
                activity.castService?.let { service ->
                    service.castMedia(service.playlist.advance(false))
                }
            }

            2 -> {
                activity.castService?.playLastMedia()
            }

            else -> {
                activity.navigateBack()
            }
        }
    }
}
