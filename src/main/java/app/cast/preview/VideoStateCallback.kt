/*
 * Takes results of any type from cast and connection callbacks and updates the video preview
 * screen according to its event code. It casts a received URL through MediaUrlAction code 6 when
 * connected, shows the current time, and shows an interstitial ad with VideoActionRunnable code 1.
 * It routes the connection button to the disconnect dialog or the device search screen, and resets
 * the controls when playback stops.
 */
package app.cast.preview

import app.actions.MediaUrlAction
import app.ads.AdHelper
import app.time.TimeFormatter
import app.util.AppUtils
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview.PreviewCastVideoActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity

class VideoStateCallback(private val activity: PreviewCastVideoActivity, private val event: Int) :
    (Any?) -> Unit {

    override fun invoke(callBack: Any?) {
        when (event) {
            0 -> {

                val url = callBack as String
                activity.runIfConnected(MediaUrlAction(6, activity, url))
            }

            1 -> {
                val time = (callBack as Number).toLong()
                activity.binding.currentTime.text =
                    TimeFormatter.format(time)
            }

            2 -> {
                AdHelper.showInterstitialAd(
                    activity,
                    VideoActionRunnable(activity, 1)
                )
            }

            3 -> {
                val isConnected = callBack as Boolean
                if (isConnected) {
                    activity.showDisconnectDialog()
                } else {
                    AppUtils.openActivity(activity, SearchDeviceActivity::class.java)
                }
            }

            else -> {
                val isPlaying = callBack as Boolean
                // On stop, the play button gets VideoControlClickListener code 8, which lands in
                // that class's else branch and runs VideoActionRunnable code 4 when connected. The
                // seek bar is disabled and both time labels show --:--. A true value changes
                // nothing.
                if (!isPlaying) {
                    val binding = activity.binding
                    binding.playButton.setImageResource(R.drawable.ic_play_cast)

                    binding.playButton.setOnClickListener(
                        VideoControlClickListener(
                            activity,
                            8
                        )
                    )

                    binding.seekBar.isEnabled = false
                    binding.seekBar.progress = 0
                    binding.currentTime.text = "--:--"
                    binding.totalTime.text = "--:--"
                }
            }
        }
    }

}
