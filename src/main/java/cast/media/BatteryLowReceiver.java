/*
 * Watches battery broadcasts and, when the reported level is between 0 and 20, runs the supplied
 * callback, unregisters itself from the owning CastMediaService and clears that service's receiver
 * field.
 */
package cast.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalvevel.remotecontrol.universalcontrol.services.CastMediaService;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BatteryLowReceiver extends BroadcastReceiver {

   public final CastMediaService service;
   public final Function0 onBatteryLow;


   public BatteryLowReceiver(@NotNull CastMediaService service, @NotNull Function0 onBatteryLow) {
      super();
      this.onBatteryLow = onBatteryLow;
      this.service = service;
   }

   @Override
   public void onReceive(@Nullable Context context, @Nullable Intent intent) {

      int level;
      if (intent != null) {
         level = intent.getIntExtra("level", -1);
      } else {
         level = -1;
      }

      // A missing intent or missing extra gives -1 and is ignored; for example, level 20 fires the
      // callback and level 21 does not.
      if (level >= 0 && 21 > level) {
         this.onBatteryLow.invoke();
         service.unregisterReceiver((BroadcastReceiver)this);

         service.receiver = null;
      }
   }
}
