package app.remote.androidtv;

import android.widget.Toast;

import coroutines.CoroutineScope;

import com.zalvevel.remotecontrol.universalcontrol.R;

import runtime.Unit;

import continuation.Continuation2;

import suspend.ContinuationImpl;

import app.functional.Function2;

/**
 * Coroutine block that shows the unsupported-button toast; it takes no input of its own.
 */
public final class UnsupportedButtonToast extends ContinuationImpl implements Function2 {
    public final AndroidTvRemote remote;

    public UnsupportedButtonToast(AndroidTvRemote androidTvRemote,
                                  Continuation2 continuation) {
        // Arity 2 matches invoke, which receives the scope and the continuation.
        super(2, continuation);
        this.remote = androidTvRemote;
    }

    @Override // suspend.ContinuationImpl
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new UnsupportedButtonToast(this.remote, continuation);
    }

    @Override // app.functional.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a fresh copy built by create, not this instance.
        UnsupportedButtonToast toast = (UnsupportedButtonToast) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.a;
        toast.invokeSuspend(unit);
        return unit;
    }

    @Override // suspend.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.c_2.M0(obj);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.remote.context, R.string.current_device_not_support_this_button, 0).show();
        return Unit.a;
    }
}
