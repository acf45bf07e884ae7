/*
 * Cast event callbacks; PlayStateWatcher calls onPlaybackFinished on each of the service's
 * listeners.
 */
package cast.media;

import com.connectsdk.service.capability.MediaControl;

import model.MediaModel;

public interface CastMediaListener {
   void onConnected();

   void onMediaControlReady(MediaModel media, MediaControl mediaControl);

   void onPlaybackFinished();
}
