package app.media;

import app.functional.Function0;
import app.functional.Function2;

import coroutines.CoroutineScope;

import core.Unit;

import continuations.Continuation;

import lambdas.ContinuationImpl;

public final class CallbackSuspendLambda extends ContinuationImpl implements Function2 {
    public CallbackSuspendLambda(Function0 callback, Continuation completion) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Continuation lambda = new CallbackSuspendLambda(this.callback, completion);
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance through create, so separate runs share no state.
        CallbackSuspendLambda lambda = (CallbackSuspendLambda)create((CoroutineScope)p1, (Continuation)p2);
        Unit unit = Unit.INSTANCE;
        // The body runs at once, and invoke always returns Unit, never a suspension marker.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        com.bumptech.glide.c_2.M0($result);
        Function0 callback = this.callback;
        // A null callback is allowed. The lambda then just completes with Unit.
        if (callback != null) {
            callback.invoke();
        }

        return Unit.INSTANCE;
    }

    public final Function0 callback;

}
