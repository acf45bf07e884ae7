package app.evvirel;

import app.functional.Function2;

import coroutines.CoroutineScope;

import lang.Unit;

import continuations.Continuation2;

import suspending.ContinuationImpl;

public final class ReconnectLambda extends ContinuationImpl implements Function2 {
    public final EvviRel remote;

    public ReconnectLambda(EvviRel remote, Continuation2 continuation2) {
        super(2, continuation2);
        this.remote = remote;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ReconnectLambda(this.remote, continuation2);
    }

    @Override // app.functional.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ReconnectLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.c_2.M0(obj);
        this.remote.refreshConnection();
        return Unit.INSTANCE;
    }
}
