/*
 * Adapts an Android Animation listener to two optional Kotlin no-argument callbacks: the start of
 * the animation runs startCallback, the end runs endCallback, and repeats are ignored. Either
 * callback may be null, and then that event does nothing.
 */
package app.media;

import android.view.animation.Animation;

import kotlin.jvm.functions.Function0;

public final class AnimationCallbackAdapter implements Animation.AnimationListener {
    public AnimationCallbackAdapter(Function0 startCallback, Function0 endCallback) {
        this.startCallback = startCallback;
        this.endCallback = endCallback;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Function0 callback = this.endCallback;
        if (callback != null) {
            callback.invoke();
        }

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Function0 callback = this.startCallback;
        if (callback != null) {
            callback.invoke();
        }

    }

    public final Function0 endCallback;
    public final Function0 startCallback;
}
