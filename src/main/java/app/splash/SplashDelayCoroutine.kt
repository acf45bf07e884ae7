package app.splash

import com.zalvevel.remotecontrol.universalcontrol.feature.splash.SplashActivity
import kotlinx.coroutines.delay

suspend fun splashDelayCoroutine(activity: SplashActivity) {
    delay(5000)
    activity.interAdCallback.onNextAction()
}
