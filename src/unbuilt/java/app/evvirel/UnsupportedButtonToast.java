package app.evvirel;

import android.widget.Toast;

import coroutines.CoroutineScope;

import com.zalvevel.remotecontrol.universalcontrol.R;

import lang.Unit;

import app.functional.Function2;

import continuations.Continuation2;

import suspending.ContinuationImpl;

public final class UnsupportedButtonToast extends ContinuationImpl implements Function2 {
    public final EvviRel remote;

    public UnsupportedButtonToast(EvviRel remote, Continuation2 continuation2) {
        super(2, continuation2);
        this.remote = remote;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new UnsupportedButtonToast(this.remote, continuation2);
    }

    @Override // app.functional.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UnsupportedButtonToast) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.c_2.M0(obj);
        Toast.makeText(this.remote.context, R.string.current_device_not_support_this_button, 0).show();
        return Unit.INSTANCE;
    }
}
