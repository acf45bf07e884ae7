/*
 * Coroutine body that shows a short toast saying the current device does not support the pressed
 * button, using the RemoteController's context. invoke creates a fresh instance through create and
 * runs invokeSuspend with Unit, which finishes without suspending.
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

public final class UnsupportedButtonToast extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RemoteController controller;

   public UnsupportedButtonToast(RemoteController controller, Continuation completion) {
      super(2, completion);
      this.controller = controller;
   }

   @Override
   @NotNull
   public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
      return new UnsupportedButtonToast(this.controller, completion);

   }

   @Override
   @Nullable
   public final Object invoke(Object scope, Object completion) {
      return ((UnsupportedButtonToast)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {

         // A failed result is rethrown, so no toast appears.
         kotlin.ResultKt.throwOnFailure(result);
         // Toast.makeText needs a thread with a Looper, so this must run in a scope whose
         // dispatcher provides one, such as the main thread.
         Toast.makeText(this.controller.context, R.string.current_device_not_support_this_button, Toast.LENGTH_SHORT).show();
         return Unit.INSTANCE;

   }
}
