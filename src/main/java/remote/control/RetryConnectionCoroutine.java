/*
 * Coroutine body whose only work is calling onConnectionChanged on the RemoteController it was
 * given. invoke clones it through create with the new completion and runs invokeSuspend with Unit,
 * which completes in one step with no suspension point.
 */
package remote.control;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RetryConnectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RemoteController controller;

   public RetryConnectionCoroutine(RemoteController controller, Continuation completion) {
      super(2, completion);
      this.controller = controller;
   }

   @Override
   @NotNull
   public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
      // Each start gets a new instance that keeps the controller but binds the given completion;
      // the value argument is unused.
      return new RetryConnectionCoroutine(this.controller, completion);

   }

   @Override
   @Nullable
   public final Object invoke(Object scope, Object completion) {
      return ((RetryConnectionCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {

         // A failed result is rethrown here before the controller is touched.
         kotlin.ResultKt.throwOnFailure(result);
         this.controller.onConnectionChanged();
         return Unit.INSTANCE;

   }
}
