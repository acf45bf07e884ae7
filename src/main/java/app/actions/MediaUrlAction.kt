package app.actions

import app.cast.BaseCastActivity

/**
 * A tap on an item of a preview screen's list (kind 4 audio, 5 photo, 6 video): the TV is sent the
 * file at [url].
 */
class MediaUrlAction(private val kind: Int, private val activity: BaseCastActivity<*>, private val url: String) : () -> Unit {
    override fun invoke() {
        activity.castService?.playMediaByPath(url)
    }
}
