/*
 * Suspend lambda that shows a short toast saying the current device does not support the pressed
 * button, using the context of the AndroidTvRemote it holds. create builds a fresh copy bound to a
 * new continuation, invoke runs that copy's body at once, and invokeSuspend rethrows a failed
 * result before showing the toast.
 */
package app.remote.androidtv;

import android.widget.Toast;

import kotlinx.coroutines.CoroutineScope;

import com.zalvevel.remotecontrol.universalcontrol.R;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class UnsupportedButtonToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AndroidTvRemote remote;

    public UnsupportedButtonToast(AndroidTvRemote androidTvRemote,
                                  Continuation continuation) {
        // The arity of 2 matches Function2: a CoroutineScope plus the continuation.
        super(2, continuation);
        this.remote = androidTvRemote;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new UnsupportedButtonToast(this.remote, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a CoroutineScope throws ClassCastException here, even
        // though create ignores it.
        UnsupportedButtonToast toast = (UnsupportedButtonToast) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so Unit is returned directly and not a suspension marker.
        toast.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Toast needs a thread with a Looper, so this has to run on the main thread.
        Toast.makeText(this.remote.getContext(), R.string.current_device_not_support_this_button, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
