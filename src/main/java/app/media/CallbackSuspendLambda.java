/*
 * Wraps a no-argument callback as a two-argument suspend lambda that runs the callback once and
 * finishes with Unit without ever suspending. create makes a fresh copy bound to a new
 * continuation, and invoke runs that copy straight away.
 */
package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CallbackSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public CallbackSuspendLambda(Function0 callback, Continuation completion) {
        // Arity 2 matches the Function2 shape, which takes a CoroutineScope receiver plus the
        // continuation.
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
        CallbackSuspendLambda lambda = (CallbackSuspendLambda)create((CoroutineScope)p1, (Continuation)p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the resumed result carries a failure, so the callback doesn't run in that
        // case.
        kotlin.ResultKt.throwOnFailure($result);
        if (callback != null) {
            callback.invoke();
        }

        return Unit.INSTANCE;
    }

    public final Function0 callback;

}
