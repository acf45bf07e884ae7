package app.splash

import app.ads2.AdManager
import android.content.Context
import android.widget.FrameLayout
import callbacks.AdBannerCallback
import com.amazic.ads.service.AdmobApi
import com.zalvevel.remotecontrol.universalcontrol.feature.splash.SplashActivity
import app.ui.events.ActivityCallbackDispatcher

class SplashBannerLoader(private val activity: SplashActivity) : AdBannerCallback() {
    override fun loadBanner() {
        if (activity.getSharedPreferences("database_remote_config", Context.MODE_PRIVATE)
                .getBoolean("banner_splash", true)
        ) {
            val frAds: FrameLayout = activity.binding.frAds
            com.bumptech.glide.d_2.show(frAds)
            AdManager.getInstance().loadBanner(
                activity, AdmobApi.getInstance().getListIDByName("banner_splash"),
                ActivityCallbackDispatcher(activity, 5)
            )
        } else {
            activity.loadSplashAd()
        }
    }
}
