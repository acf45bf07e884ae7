package listener

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.CustomSwitchBar

/**
 * Ends a CustomSwitchBar thumb slide: the thumb rests at the off (kind 0) or on (kind 1) position even when the
 * slide was cut short.
 */
class SwitchAnimationEndListener(private val switchBar: CustomSwitchBar, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val thumb = switchBar.findViewById<android.view.View>(com.zalvevel.remotecontrol.universalcontrol.R.id.thumb)
        thumb.translationX = if (kind == 1) 12 * switchBar.resources.displayMetrics.density else 0f
    }
}
