/*
 * Click listener that sends a single play or pause command, without a response callback, to a
 * MediaControl chosen by the integer given at construction.
 */
package app.cast

import android.view.View
import com.connectsdk.service.capability.MediaControl

class PlaybackClickListener(private val mediaControl: MediaControl, private val command: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Even values 0 to 8 pause; odd values and anything outside 0 to 8 play, so 4 pauses and 9
        // or -1 plays.
        when (command) {
            0 -> mediaControl.pause(null)
            1 -> mediaControl.play(null)
            2 -> mediaControl.pause(null)
            3 -> mediaControl.play(null)
            4 -> mediaControl.pause(null)
            5 -> mediaControl.play(null)
            6 -> mediaControl.pause(null)
            7 -> mediaControl.play(null)
            8 -> mediaControl.pause(null)
            else -> mediaControl.play(null)
        }
    }
}
