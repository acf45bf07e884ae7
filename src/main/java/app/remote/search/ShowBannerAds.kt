package app.remote.search

import app.ads.AdHelper
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity

// Shows the banner ad in the ad container
suspend fun showBannerAds(activity: SearchDeviceActivity) {
    // The callback, ActivityAction kind 7, falls into else and calls loadBannerAd.
    AdHelper.showBannerAd(
        activity.binding.frAds, ActivityAction(activity,
            7
        )
    )
}
