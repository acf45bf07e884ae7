/*
 * Shows a banner in the activity's frAds container with a kind 2 HowToUseCallback, which calls
 * loadBanner when invoked.
 */
package app.tutorial

import android.widget.FrameLayout

import com.zalvevel.remotecontrol.universalcontrol.feature.htu.HowToUseActivity

import app.ads.AdHelper

suspend fun LoadAdsCoroutine(activity: HowToUseActivity) {
    val ads = AdHelper
    val container: FrameLayout = activity.binding.frAds

    ads.showBannerAd(container, HowToUseCallback(activity, 2))
}
