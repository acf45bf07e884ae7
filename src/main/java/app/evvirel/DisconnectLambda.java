/*
 * Coroutine body, in Kotlin's SuspendLambda form, that calls refreshConnection on the EvviRel
 * instance it holds and then completes with Unit. It has no suspension points.
 */
package app.evvirel;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DisconnectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EvviRel remote;

    public DisconnectLambda(EvviRel remote, Continuation continuation2) {
        super(2, continuation2);
        this.remote = remote;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new DisconnectLambda(this.remote, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the same remote and the given continuation,
        // then runs its body once with Unit as the resume value.
        return ((DisconnectLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        this.remote.refreshConnection();
        return Unit.INSTANCE;
    }
}
