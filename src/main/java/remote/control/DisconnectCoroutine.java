/*
 * Coroutine body that tells its RemoteController the connection state changed. invoke builds a
 * fresh instance through create and runs invokeSuspend with Unit, which calls onConnectionChanged
 * once and returns Unit without suspending.
 */
package remote.control;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DisconnectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RemoteController controller;

   public DisconnectCoroutine(RemoteController controller, Continuation completion) {
      super(2, completion);
      this.controller = controller;
   }

   @Override
   @NotNull
   public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
      // Copies only the controller; the incoming value is ignored.
      return new DisconnectCoroutine(this.controller, completion);

   }

   @Override
   @Nullable
   public final Object invoke(Object scope, Object completion) {
      return ((DisconnectCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {

         // Rethrows if the resumed result holds a failure, so onConnectionChanged is skipped in
         // that case.
         kotlin.ResultKt.throwOnFailure(result);
         this.controller.onConnectionChanged();
         return Unit.INSTANCE;

   }
}
