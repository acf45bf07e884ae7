package app.splash

import com.amazic.ads.service.AdmobApi
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.splash.SplashActivity

class AdsInitListener(private val activity: SplashActivity) : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        AdmobApi.getInstance().init(
            activity, activity.getString(R.string.link_sever), activity.getString(R.string.app_id),
            SplashBannerLoader(activity)
        )
    }
}
