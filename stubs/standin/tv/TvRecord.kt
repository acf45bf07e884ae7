// Part of the stand-in TVs (devices on loopback, see StandInTvs): what one TV was told, for runs and tests
// to read.
package standin.tv

import java.util.concurrent.CopyOnWriteArrayList

class TvRecord {
    /** Keys pressed, in the TV's own names (webOS: "UP", "ENTER", "5"...). */
    val keys: MutableList<String> = CopyOnWriteArrayList()

    /** Ids of the apps launched. */
    val apps: MutableList<String> = CopyOnWriteArrayList()

    /** The media URL the TV was given, what that URL's server answered, and the bytes it sent. */
    @Volatile var mediaUrl: String? = null
    @Volatile var mediaStatus: Int = 0
    @Volatile var mediaType: String? = null
    @Volatile var mediaBytes: ByteArray? = null

    /** 0..100 */
    @Volatile var volume: Int = 20

    /** Records [key]; the TV's volume keys ([up], [down], in its own names) step [volume] by one, as a TV does. */
    fun press(key: String, up: String, down: String) {
        keys += key
        stepVolume(key, up, down)
    }

    /** Steps [volume] up by one when [key] is [up], down by one when it is [down]. */
    fun <K> stepVolume(key: K, up: K, down: K) {
        volume = (volume + when (key) { up -> 1; down -> -1; else -> 0 }).coerceIn(0, 100)
    }

    /** UPnP transport state: NO_MEDIA_PRESENT, TRANSITIONING, PLAYING, PAUSED_PLAYBACK, STOPPED (also when a play ran its duration). */
    @Volatile var playState: String = "NO_MEDIA_PRESENT"

    /** The pairing PIN the TV shows while an app asks to pair (LG webOS). */
    @Volatile var pin: String? = null
}
