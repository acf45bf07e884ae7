/*
 * Sets up the process at start: Adjust analytics and ad flags first, then device discovery with a
 * cast provider and an SSDP provider for four other TV services, then a background remote-config
 * fetch, a key snapshot and an update listener, and last the ads-visible flag from saved
 * preferences. App also serves as activity lifecycle callbacks, forcing portrait on each activity
 * and passing resume and pause on to Adjust.
 */
package com.zalvevel.remotecontrol.universalcontrol.application

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import app.ads2.AdManager
import app.ads2.AdSettings
import app.ads2.AppOpenManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.provider.CastDiscoveryProvider
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider
import com.connectsdk.service.CastService
import com.connectsdk.service.DIALService
import com.connectsdk.service.DLNAService
import com.connectsdk.service.RokuService
import com.connectsdk.service.WebOSTVService
import com.google.android.gms.tasks.Tasks
import com.zalvevel.remotecontrol.universalcontrol.R
import settings.FetchSettings
import tasks.FetchTask
import app.connect.ConnectDiscoveryListener
import startup.AppInitializer
import remoteconfig.RemoteConfigManager
import app.remoteconfig.RemoteConfigListener
import app.remoteconfig.RemoteConfigUtils
import configstore.ConfigKeyStore

class App: Application(), Application.ActivityLifecycleCallbacks {
    override fun onCreate() {
        // setupAdjust calls super.onCreate, so it must stay first here for Application.onCreate to
        // run before everything else.
        setupAdjust()
        AppInitializer(this)
        DiscoveryManager.init(this)
        DiscoveryManager.getInstance().registerDeviceService(CastService::class.java, CastDiscoveryProvider::class.java)
        DiscoveryManager.getInstance().registerDeviceService(DIALService::class.java, SSDPDiscoveryProvider::class.java)
        DiscoveryManager.getInstance().registerDeviceService(RokuService::class.java, SSDPDiscoveryProvider::class.java)
        DiscoveryManager.getInstance().registerDeviceService(DLNAService::class.java, SSDPDiscoveryProvider::class.java)
        DiscoveryManager.getInstance().registerDeviceService(WebOSTVService::class.java, SSDPDiscoveryProvider::class.java)
        // Discovery starts only after all five services are registered.
        ConnectDiscoveryListener.start2()

        // When isOnline reports false, remoteConfigReady is posted true at once; postValue
        // delivers the value on the main thread later.
        RemoteConfigUtils.remoteConfigReady.apply {
            if (!com.bumptech.glide.c_2.isOnline(this@App))
                postValue(true)
        }
        val remoteConfig = RemoteConfigManager.getInstance()
        val fetchSettings = FetchSettings()
        // Fetch gives up after 60 seconds, and results younger than 3600 seconds (one hour) are
        // reused.
        fetchSettings.fetchTimeoutSeconds = 60L
        fetchSettings.minimumFetchIntervalSeconds = 3600L
        // Tasks.call runs the fetch on the config executor, so onCreate goes on without waiting,
        // and the returned task is not observed.
        Tasks.call(remoteConfig.executor, FetchTask(5, remoteConfig, fetchSettings))

        // Collect every known config key together with its current value
        val keyStore = RemoteConfigManager.getInstance().keyStore
        // A HashSet keeps a key only once when it is both activated and defaulted.
        val keys = HashSet<String>()
        keys.addAll(ConfigKeyStore.keysOf(keyStore.activatedConfigs))
        keys.addAll(ConfigKeyStore.keysOf(keyStore.defaultConfigs))
        val values = HashMap<String, Any?>()
        for (key in keys) {
            values[key] = keyStore.getValue(key)
        }
        // Only the key set is passed on; the looked-up values stay local.
        RemoteConfigUtils.saveRemoteConfigValues(this@App, values.keys)

        // Register the listener for config updates
        val listener = RemoteConfigListener(
            remoteConfig,
            this@App
        )
        val registry = remoteConfig.listenerRegistry
        // Locking the registry keeps the add and the update together for any other code that locks
        // the same object.
        synchronized(registry) {
            (registry.listeners as MutableSet<Any>).add(listener)
            registry.update()
        }

        RemoteConfigUtils.applyInterstitialInterval(this@App)
        AdManager.getInstance().apply {
            // Reads "ads_visible" from the "database_remote_config" preferences, and it is true
            // when the key is absent.
            adsVisible = getSharedPreferences("database_remote_config", Context.MODE_PRIVATE).getBoolean("ads_visible", true)
        }
    }

    fun setupAdjust() {
        super.onCreate()
        // Ads are disabled before the log line, so the log always prints false.
        AdSettings.adsEnabled = false
        Log.i("Application"," run debug: ${AdSettings.adsEnabled}")

        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", environment)
        // Verbose logging is set even in the production environment.
        config.setLogLevel(LogLevel.VERBOSE)
        config.setFbAppId(getString(R.string.facebook_id))
        config.setDefaultTracker("YOUR_ADJUST_APP_TOKEN")

        // Send in background
        config.setSendInBackground(true)

        // Init Adjust
        Adjust.onCreate(config)
        Adjust.setEnabled(true)

        AdManager.getInstance().apply {
            application = this@App
            registerActivityLifecycleCallbacks(this@App)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Runs for every activity created after registration, so each one is locked to portrait.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Paired with Adjust.onPause in onActivityPaused.
        Adjust.onResume()

        AppOpenManager.getInstance().apply {
            val activityClass: Class<out Activity> = activity.javaClass
            Log.d("AppOpenManager", "enableAppResumeWithActivity: " + activityClass.name)
            // Removing the resumed activity's class from disabledActivities does nothing if it was
            // not there.
            disabledActivities.remove(activityClass)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
