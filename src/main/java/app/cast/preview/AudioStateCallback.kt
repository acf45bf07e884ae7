/*
 * Takes a result of any type from cast and connection callbacks and updates the audio preview
 * screen according to the event code given at construction. It casts a received URL through
 * MediaUrlAction code 4 when connected, shows the current time, and routes the connection button.
 * It also shows an interstitial ad before leaving and resets the player controls when playback
 * stops.
 */
package app.cast.preview

import app.actions.MediaUrlAction
import app.util.AppUtils
import app.time.TimeFormatter
import app.ads.AdHelper
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview.PreviewCastAudioActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity

class AudioStateCallback(private val activity: PreviewCastAudioActivity, private val event: Int) :
    (Any?) -> Unit {

    override fun invoke(callBack: Any?) {
        when (event) {
            0 -> {
                val url = callBack as String
                activity.runIfConnected(MediaUrlAction(4, activity, url))
            }

            1 -> {
                val time = (callBack as Number).toLong()
                activity.binding.currentTime.text =
                    TimeFormatter.format(time)
            }

            2 -> {
                // AudioActionRunnable code 3 falls to that class's else branch, so the action
                // handed to the ad helper navigates back.
                AdHelper.showInterstitialAd(
                    activity,
                    AudioActionRunnable(activity, 3)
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
                // When playback has stopped, the play button is rewired to code 5 (play the
                // current item). The seek bar is cleared and disabled, and both time labels return
                // to --:--. A true value changes nothing.
                if (!isPlaying) {
                    val binding = activity.binding
                    binding.playButton.setImageResource(R.drawable.ic_play_cast)

                    binding.playButton.setOnClickListener(
                        AudioControlClickListener(
                            activity,
                            5
                        )
                    )

                    binding.seekBar.progress = 0
                    binding.seekBar.isEnabled = false
                    binding.currentTime.text = "--:--"
                    binding.totalTime.text = "--:--"

                }
            }
        }
    }
}
