package extensions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/** Slides the view horizontally from [from] to [to] pixels; [onEnd] hears when the slide ends. */
fun View.animateTranslationX(from: Float, to: Float, onEnd: Animator.AnimatorListener) {
    ObjectAnimator.ofFloat(this, View.TRANSLATION_X, from, to).apply {
        duration = 200
        addListener(onEnd)
        start()
    }
}
