package app.remote.search

import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity

// kind routes: 0 connect failed toast, 1 connectAndroidTv, 2 set up the connected device,
//      5 finishSearch, 6 loadBannerAd, else loadBannerAd
class ActivityAction(private val activity: SearchDeviceActivity, val kind: Int) : Function0<Unit> {
    /**
     * Kinds 0–2 hop to the UI thread through ActivityUiRunnable. Kinds 5 and 6 call the activity
     * on the caller's thread. Kinds 3 and 4 fall into else.
     */
    override fun invoke() {
        when (kind) {
            0 -> activity.runOnUiThread(ActivityUiRunnable(activity, 3))

            1 -> activity.runOnUiThread(ActivityUiRunnable(activity, 2))
            2 -> activity.runOnUiThread(ActivityUiRunnable(activity, 4))

            5 -> activity.finishSearch()
            6 ->{
                activity.loadBannerAd()
            }
            else ->{
                activity.loadBannerAd()
            }
        }
    }
}
