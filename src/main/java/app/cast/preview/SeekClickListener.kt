/*
 * Seeks the video 15 seconds forward (code 0) or back (any other code) from the seek bar's
 * progress. Connect SDK seek takes milliseconds, so a progress of 40000 seeks to 55000 forward or
 * 25000 back. The tapped view is disabled first and passed to SeekResponseListener with the same
 * code.
 */
package app.cast.preview

import android.view.View
import com.connectsdk.service.capability.MediaControl
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview.PreviewCastVideoActivity

class SeekClickListener(
    private val event: Int,
    private val mediaControl: MediaControl,
    private val activity: PreviewCastVideoActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (event) {
            0 -> {
                v!!.isEnabled = false
                mediaControl.seek(
                    activity.binding.seekBar.progress + 15L * 1000L,
                    SeekResponseListener(v, 0)
                )
            }

            else -> {
                v!!.isEnabled = false
                mediaControl.seek(
                    activity.binding.seekBar.progress - 15L * 1000L,
                    SeekResponseListener(v, 1)
                )
            }
        }
    }
}
