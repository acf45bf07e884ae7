/*
 * Binder carrying the CastMediaService it was built with, so whoever holds this binder can reach
 * that service directly.
 */
package cast.media;

import android.os.Binder;

import com.zalvevel.remotecontrol.universalcontrol.services.CastMediaService;

public final class LocalBinder extends Binder {
   public final CastMediaService service;

   public LocalBinder(CastMediaService castMediaService) {
      service = castMediaService;
   }
}
