/*
 * Coroutine body, in Kotlin's SuspendLambda form, that shows the short
 * current_device_not_support_this_button toast through the context of the EvviRel instance it
 * holds. Its body matches UnsupportedButtonToast's.
 */
package app.evvirel;

import android.widget.Toast;

import kotlinx.coroutines.CoroutineScope;

import com.zalvevel.remotecontrol.universalcontrol.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UnsupportedButtonToastTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EvviRel remote;

    public UnsupportedButtonToastTask(EvviRel remote, Continuation continuation2) {
        super(2, continuation2);
        this.remote = remote;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new UnsupportedButtonToastTask(this.remote, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the same remote and the given continuation,
        // then runs its body once with Unit.
        return ((UnsupportedButtonToastTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failed Result; the Unit passed by invoke is not a
        // failure, so execution goes on to the toast.
        kotlin.ResultKt.throwOnFailure(obj);
        Toast.makeText(this.remote.context, R.string.current_device_not_support_this_button, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
