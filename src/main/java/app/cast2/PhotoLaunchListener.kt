/*
 * Handles the result of a media launch and reports it to a CastResultCallback, passing null on
 * failure and for images.
 */
package app.cast2

import android.util.Log
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError
import cast.media.CastResultCallback

class PhotoLaunchListener(val mediaType: String, val callback: CastResultCallback, val state: CastDevice):
    MediaPlayer.LaunchListener {

    override fun onError(error: ServiceCommandError) {
     callback.invoke(null)
        Log.e("BeamMedia", "Display photo failure: " + error.code + " \n" + error.message )
    }

    override fun onSuccess(mediaLaunch: MediaPlayer.MediaLaunchObject?) {
      if(mediaType.contains("image")){
          callback.invoke(null)

      }else{
          // Only non-image launches store their media control on state and hand it to the
          // callback.
          state.mediaControl = mediaLaunch?.mediaControl
          callback.invoke(mediaLaunch?.mediaControl)
      }
    }
}
