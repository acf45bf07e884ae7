package app.splash

import adconfig.AdConfig
import app.ads2.AdManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import com.google.android.gms.ads.MobileAds
import com.zalvevel.remotecontrol.universalcontrol.feature.language_start.LanguageStartActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.splash.SplashActivity
import kotlinx.coroutines.launch
import app.util.AppUtils

class SplashInitializer(private val activity: SplashActivity) {

    fun onConsentResult(canRequestAds: Boolean) {
        if (canRequestAds) {
            if (com.bumptech.glide.c_2.isOnline(activity)) {
                val adManager = AdManager.getInstance()
                val applicationContext = activity.applicationContext
                val listener = AdsInitListener(activity)
                // WebView data directories may not be shared between processes
                if (Build.VERSION.SDK_INT >= 28) {
                    val processName = Application.getProcessName()
                    if (applicationContext.packageName != processName) {
                        WebView.setDataDirectorySuffix(processName)
                    }
                }
                MobileAds.initialize(applicationContext, listener)
                adManager.context = applicationContext
                return
            }
        }
        AppUtils.appScope().launch { splashDelayCoroutine(activity) }
    }

    fun openNextScreen() {
        AdConfig.getInstance()
        if (!activity.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE).getBoolean("Test Ad", false)) {
            activity.loadSplashAd()
        } else {
            AppUtils.openActivity(activity, LanguageStartActivity::class.java)
        }
    }
}
