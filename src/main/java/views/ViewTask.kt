package views

import android.view.View

/** Kind 2: the view a click disabled takes clicks again (posted by the safe click, d_2's last kind). */
class ViewTask(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        view.isEnabled = true
    }
}
