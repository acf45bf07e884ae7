package cast.media;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.zalvevel.remotecontrol.universalcontrol.services.CastMediaService;

import java.util.Iterator;

import model.CastModel;

public final class PlayStateWatcher implements MediaControl.PlayStateListener {
   public PlayStateWatcher(CastMediaService service) {
      this.service = service;
   }

   /**
    * Errors are ignored, and the player state is left unchanged.
    */
   @Override
   public void onError(ServiceCommandError error) {
   }

   @Override
   public void onSuccess(Object status) {
      if ((MediaControl.PlayStateStatus)status == MediaControl.PlayStateStatus.Finished) {
         CastMediaService castService = this.service;
         // This is set before the debounce check, so even a debounced Finished report marks the
         // player finished. A stop by the user (4, from stopCasting) keeps its state: it is not the
         // end of the media, so it neither replays nor advances.
         if (castService.playerState != 4) castService.playerState = 3;
         // Finished reports within 300 ms of the last handled one are not acted on. The timestamp
         // is updated before any replay or advance.
         if (castService.playerState == 3 && castService.isCreated && System.currentTimeMillis() - castService.lastUpdateTime > 300L) {
            castService.lastUpdateTime = System.currentTimeMillis();
            castService.playerState = 1;
            CastModel playlist = castService.playlist;
            int repeatState = playlist.stateRepeat;
            // Repeat 1 replays the current item and repeat 2 always advances. Shuffle with repeat
            // 0 advances only while currentIndex is below d_2.lastIndex(items).
            if (repeatState == 1) {
               castService.playCurrentItem();
            } else if (repeatState == 2 || playlist.isShuffle && repeatState == 0 && playlist.currentIndex < com.bumptech.glide.d_2.lastIndex(playlist.items)) {
               castService.castMedia(playlist.advance(true));
            }
         }

         // Listeners are notified for every Finished status, whether it was debounced or not.
         Iterator iterator = castService.listeners.iterator();

         while(iterator.hasNext()) {
            ((CastMediaListener)iterator.next()).onPlaybackFinished();
         }
      }
   }

   public final CastMediaService service;
}
