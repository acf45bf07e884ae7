/*
 * Turns a click on one of the remote screen's buttons into an action on RemoteTvFragment, chosen
 * by the fixed buttonId given when the listener is built. Id 0 swaps between the number pad and
 * the navigation pad. Ids 1 to 25 each pass one key name to fragment.sendKey, and any other id
 * sends the menu key. The listener keeps no state of its own, so the pad toggle reads the current
 * visibility from the fragment's binding on every click, and repeated clicks alternate.
 */
package app.remote

import android.graphics.Color
import android.view.View
import com.bumptech.glide.d_2
import com.zalvevel.remotecontrol.universalcontrol.R

/**
 * Click handler shared by the remote screen's buttons; [buttonId] selects the action.
 */
class RemoteKeyListener(
    val fragment: RemoteTvFragment,
    val buttonId: Int
) : View.OnClickListener {

    /**
     * The clicked view is never read, so the result depends only on buttonId, and a null view
     * behaves the same as any other.
     */
    override fun onClick(view: View?) {
        when (buttonId) {
            0 -> {
                // Skipped when the fragment has no context, but the toggle below still runs.
                fragment.context?.let { d_2.logEvent(it, "remote_change", null, "") }
                // Toggle between the number pad and the navigation pad
                val numberPad = fragment.binding.llNumberPad
                // INVISIBLE hides the view but keeps its layout space, unlike GONE.
                if (numberPad.visibility == View.VISIBLE) {
                    // While the number pad is showing, this branch clears the button highlight,
                    // hides the pad, and shows the blur and the navigation centre in its place.
                    fragment.binding.btnNumberPad.setBackgroundColor(Color.TRANSPARENT)
                    numberPad.visibility = View.INVISIBLE
                    fragment.binding.ivBlur.visibility = View.VISIBLE
                    fragment.binding.ivNaviCenter.visibility = View.VISIBLE
                } else {
                    // This branch is the reverse of the one above, so after each click the number
                    // pad or the blur and navigation-centre pair is visible, but not both.
                    fragment.binding.btnNumberPad.setBackgroundResource(R.drawable.bg_btn_app)
                    numberPad.visibility = View.VISIBLE
                    fragment.binding.ivBlur.visibility = View.INVISIBLE
                    fragment.binding.ivNaviCenter.visibility = View.INVISIBLE
                }
                return
            }

            1 -> {
                // Key names are passed as plain strings, some with a KEY_ prefix and some with
                // KEYCODE_.
                fragment.sendKey("KEY_CH_LIST")
                return
            }

            2 -> {
                fragment.sendKey("KEYCODE_MEDIA_PREVIOUS")
                return
            }

            3 -> {
                fragment.sendKey("KEYCODE_MEDIA_REWIND")
                return
            }

            4 -> {
                fragment.sendKey("KEYCODE_MEDIA_PLAY_PAUSE")
                return
            }

            5 -> {
                fragment.sendKey("KEYCODE_MEDIA_STOP")
                return
            }

            6 -> {
                fragment.sendKey("KEYCODE_CHANNEL_UP")
                return
            }

            7 -> {
                fragment.sendKey("KEYCODE_CHANNEL_DOWN")
                return
            }

            8 -> {
                // Digit ids are not a simple offset: ids 8 to 10 send 1 to 3, id 11 sends power,
                // ids 12 to 17 send 4 to 9, and id 18 sends 0.
                fragment.sendKey("KEYCODE_1")
                return
            }

            9 -> {
                fragment.sendKey("KEYCODE_2")
                return
            }

            10 -> {
                fragment.sendKey("KEYCODE_3")
                return
            }

            11 -> {
                fragment.sendKey("KEYCODE_POWER")
                return
            }

            12 -> {
                fragment.sendKey("KEYCODE_4")
                return
            }

            13 -> {
                fragment.sendKey("KEYCODE_5")
                return
            }

            14 -> {
                fragment.sendKey("KEYCODE_6")
                return
            }

            15 -> {
                fragment.sendKey("KEYCODE_7")
                return
            }

            16 -> {
                fragment.sendKey("KEYCODE_8")
                return
            }

            17 -> {
                fragment.sendKey("KEYCODE_9")
                return
            }

            18 -> {
                fragment.sendKey("KEYCODE_0")
                return
            }

            19 -> {
                fragment.sendKey("KEYCODE_HOME")
                return
            }

            20 -> {
                fragment.sendKey("KEYCODE_INFO")
                return
            }

            21 -> {
                fragment.sendKey("KEY_SOURCE")
                return
            }

            22 -> {
                fragment.sendKey("KEYCODE_BACK")
                return
            }

            23 -> {
                fragment.sendKey("KEYCODE_ESCAPE")
                return
            }

            24 -> {
                fragment.sendKey("KEYCODE_VOLUME_UP")
                return
            }

            25 -> {
                fragment.sendKey("KEYCODE_VOLUME_DOWN")
                return
            }

            else -> {
                // Any id outside 0 to 25, including negative ids, sends the menu key, so an
                // unlisted id still produces a key press.
                fragment.sendKey("KEYCODE_MENU")
                return
            }
        }
    }
}
