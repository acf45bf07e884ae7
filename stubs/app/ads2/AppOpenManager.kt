// Stand-in for the ad library's own AppOpenManager (app-open ads), shipped under this name; its app-open
// listeners (src/unbuilt/java/app/ads2) need the real one's internals.
package app.ads2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import app.ads.AdCallback

/**
 * Shows an app-open ad when the app comes back to the foreground (app resume), except over the activities in
 * [disabledAppResumeClasses], and the app-open ad of the splash. The ad network here never fills (and
 * [appResumeAdIds] is empty), so no app-open ad is ever loaded and none shows.
 */
class AppOpenManager private constructor() : Application.ActivityLifecycleCallbacks, LifecycleObserver {
    var isInitialized = false
    var isAppResumeEnabled = false
    var isShowingAd = false
    var application: Application? = null
    val appResumeAdIds: MutableList<String> = ArrayList()

    /** The activities over which no resume ad shows; callers use it under four names. */
    val disabledAppResumeClasses: MutableSet<Class<*>> = HashSet()
    val disabledActivities get() = disabledAppResumeClasses
    val disabledAppOpenList get() = disabledAppResumeClasses
    val disabledActivityClasses get() = disabledAppResumeClasses

    /** Shows the splash's app-open ad, then lets [callback] go on; with none loaded it goes on at once. */
    fun showAppOpenSplash(activity: Activity, callback: AdCallback) {
        callback.onNext()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val shared by lazy { AppOpenManager() }

        @JvmStatic
        fun getInstance(): AppOpenManager = shared
    }
}
