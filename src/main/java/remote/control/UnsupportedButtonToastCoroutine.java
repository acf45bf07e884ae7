/*
 * Shows the same short unsupported-button toast as UnsupportedButtonToast, using the
 * RemoteController's context. create returns a copy bound to the new completion, and invoke runs
 * that copy's invokeSuspend with Unit, which completes in one step.
 */
package remote.control;

import android.widget.Toast;

import com.zalvevel.remotecontrol.universalcontrol.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UnsupportedButtonToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RemoteController controller;

   public UnsupportedButtonToastCoroutine(RemoteController controller, Continuation completion) {
      super(2, completion);
      this.controller = controller;
   }

   @Override
   @NotNull
   public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
      return new UnsupportedButtonToastCoroutine(this.controller, completion);

   }

   @Override
   @Nullable
   public final Object invoke(Object scope, Object completion) {
      return ((UnsupportedButtonToastCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {

         // Rethrows a failure carried by the result before any UI work is done.
         kotlin.ResultKt.throwOnFailure(result);
         // Creating a toast requires a Looper thread, so the launching scope must dispatch to one,
         // for example the main thread.
         Toast.makeText(this.controller.context, R.string.current_device_not_support_this_button, Toast.LENGTH_SHORT).show();
         return Unit.INSTANCE;
   }
}
