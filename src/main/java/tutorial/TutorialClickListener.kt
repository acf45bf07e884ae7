package tutorial

import android.view.View
import com.zalvevel.remotecontrol.universalcontrol.feature.intro.IntroActivity

/**
 * The intro's next button on a page that is not the last: mode 1 turns to the following page.
 */
class TutorialClickListener(private val activity: IntroActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val pager = activity.requireBinding().pager
        pager.currentItem = pager.currentItem + 1
    }
}
