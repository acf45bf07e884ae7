/*
 * Runs the launch screen: it drops duplicate launcher starts, fetches remote config, then picks an
 * app-open ad, an interstitial or no ad from flags in the "database_remote_config" preferences.
 * loadSplashAd makes that choice, stores it in adState and starts loading. onResume reads adState
 * and posts the show step one second later, so a show is only scheduled on a resume that follows
 * loadSplashAd. When no ad is chosen, the interstitial callback's onNextAction runs at once.
 * createBinding inflates the layout and checks that its required views exist.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.splash

import app.ads.AdHelper
import android.content.Intent
import android.os.Handler
import android.util.Log
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads2.AdManager
import app.ads2.AdType
import app.ads2.AppOpenManager
import coroutines.ViewBindingUtils
import com.amazic.ads.service.AdmobApi
import com.google.android.material.imageview.ShapeableImageView
import com.zalvevel.remotecontrol.universalcontrol.R
import ui.binding.ContainerFrameBinding
import kf.ControlClickListener
import m0.DeferredAction
import r3.ActivityActionCallback
import app.splash.LanguageStartNavigator
import app.datastore2.DataStoreTask
import app.ui.BaseActivity
import app.ui.BaseViewModel
import app.remoteconfig.RemoteConfigUtils
import java.util.Random

class SplashActivity : BaseActivity<ContainerFrameBinding>() {
    fun loadSplashAd() {
        // With "appopen_resume" on (true when the key is absent), the shared AppOpenManager has
        // its flags reset, is hooked to activity lifecycle callbacks and the process lifecycle,
        // and gets a fresh list of resume ad ids.
        if (getSharedPreferences("database_remote_config", MODE_PRIVATE).getBoolean(
                "appopen_resume",
                true
            )
        ) {
            val appOpenManager = AppOpenManager.getInstance()
            val app = application
            appOpenManager.isInitialized = true
            appOpenManager.isAppResumeEnabled = true
            appOpenManager.isShowingAd = false
            appOpenManager.application = app
            // Unregistering first stops a repeated call from registering the same callbacks twice,
            // which would make the application invoke them once per registration.
            app.unregisterActivityLifecycleCallbacks(appOpenManager)
            app.registerActivityLifecycleCallbacks(appOpenManager)
            ProcessLifecycleOwner.get().lifecycle.addObserver(appOpenManager)
            val adIds = appOpenManager.appResumeAdIds
            // Clearing before addAll replaces the ids instead of appending to those from an
            // earlier call.
            adIds.clear()
            adIds.addAll(AdmobApi.getInstance().getListIDAppOpenResume())
        }

        // Both splash flags default to true when their keys are missing, and the rate string
        // defaults to "".
        val isSplashInter = getSharedPreferences(
            "database_remote_config",
            MODE_PRIVATE
        ).getBoolean("inter_splash", true)
        val isSplashOpen = getSharedPreferences(
            "database_remote_config",
            MODE_PRIVATE
        ).getBoolean("open_splash", true)
        val rateAOA_Inter =
            getSharedPreferences("database_remote_config", MODE_PRIVATE).getString(
                "rate_aoa_inter_splash",
                ""
            ).toString()
        val state = ActivityActionCallback(12)
        Log.d("AdsSplash", "init: ")
        // Disabled ads win over every flag. With both flags on, the rate string splits the
        // traffic; with one flag on, that type is used alone.
        if (!AdManager.isAdsEnabled) {
            state.value = AdType.NO_ADS
        } else if (isSplashInter && isSplashOpen) {
            // The rate is stored as "<open>_<inter>"
            var rateInter = 0
            var rateOpen = 0
            // For "30_70", rateOpen is 30 and rateInter is 70. For "" or "30" the split has no
            // second part, so indexing throws and both rates stay 0. rateInter is assigned last,
            // so a failure on either part leaves it 0.
            try {
                val interPart = rateAOA_Inter.trim().split("_")[1].trim().toInt()
                rateOpen = rateAOA_Inter.trim().split("_")[0].trim().toInt()
                rateInter = interPart
            } catch (e: Exception) {
                Log.d("AdsSplash", "checkShowInterOpenSplash: ")
                rateOpen = 0
            }
            Log.d("AdsSplash", "rateInter: $rateInter - rateOpen: $rateOpen")
            Log.d("AdsSplash", "rateInter: $rateInter - rateOpen: $rateOpen")
            // The rates must be non-negative and sum to exactly 100, or no ad is shown: "30_70"
            // passes, while "40_50" and the failed-parse 0 and 0 do not. nextInt(100) + 1 lies in
            // 1..100, so with rateOpen 30 the values 1 to 30 pick OPEN and the other 70 pick
            // INTER.
            if (rateInter >= 0 && rateOpen >= 0 && rateInter + rateOpen == 100) {
                state.value = if (Random().nextInt(100) + 1 <= rateOpen) AdType.OPEN else AdType.INTER
            } else {
                state.value = AdType.NO_ADS
            }
        } else if (isSplashInter) {
            state.value = AdType.INTER
        } else if (isSplashOpen) {
            state.value = AdType.OPEN
        } else {
            state.value = AdType.NO_ADS
        }
        // onResume reads this field to decide which loaded ad to show.
        adState = state
        val callback = interAdCallback
        Log.d("AdsSplash", "state show: ${state.value as AdType?}")

        when (state.value as AdType?) {
            AdType.OPEN -> {
                AdmobApi.getInstance().loadOpenAppAdSplashFloor(this, openAdCallback)
            }

            AdType.INTER -> {
                AdmobApi.getInstance().loadInterAdSplashFloor(
                    this,
                    3000,
                    20000,
                    callback,
                    true
                )
            }

            else -> {
                // With no ad to load, the flow moves on at once through the same callback the
                // interstitial load would get.
                callback.onNextAction()
            }
        }
    }

    @JvmField
    var adState: ActivityActionCallback? = null

    @JvmField
    val openAdCallback = LanguageStartNavigator(this)

    @JvmField
    val interAdCallback = ControlClickListener(this, 2)

    override fun onResume() {
        super.onResume()
        val appOpenManager = AppOpenManager.getInstance()
        Log.d("AppOpenManager", "disableAppResumeWithActivity: " + SplashActivity::class.java.name)
        appOpenManager.disabledAppOpenList.add(SplashActivity::class.java)
        val state = adState
        // adState is null until loadSplashAd has run, and until then nothing is scheduled. An open
        // ad is posted after 1000 ms without a readiness check. An interstitial is posted only if
        // isInterSplashReady is true at this resume; otherwise this resume schedules nothing.
        if (state != null) {
            val type = state.value as AdType?
            if (type == AdType.OPEN) {
                val openManager = AppOpenManager.getInstance()
                Handler(mainLooper).postDelayed(
                    DeferredAction(
                        openManager,
                        this,
                        openAdCallback,
                        9
                    ), 1000
                )
            } else {
                if (type == AdType.INTER) {
                    val adInter = AdManager.getInstance()
                    if (adInter.isInterSplashReady()) {
                        Handler(mainLooper).postDelayed(
                            DeferredAction(
                                adInter,
                                this@SplashActivity,
                                interAdCallback,
                                8
                            ), 1000
                        )
                    }
                }
            }
        }
    }

    override fun initViews() {
        // A launcher start into a task that already has a root activity finishes this instance and
        // returns early, so it skips the event, the config fetch and the start time.
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action != null
            && intent.action.equals(Intent.ACTION_MAIN, ignoreCase = false)
        ) {
            finish()
            return
        }

        com.bumptech.glide.d_2.logEvent(this, "splash_open", null, "")

        // With the config in, the consent step (DataStoreTask's splash kind) starts the ad set-up, which ends
        // in loadSplashAd.
        RemoteConfigUtils.fetchRemoteConfig(this) {
            DataStoreTask(this, 13).invoke()
        }

        AdHelper.startTime = System.currentTimeMillis()
    }

    override fun getViewModelClass(): Class<*> {
        return BaseViewModel::class.java
    }

    /**
     * Required views are checked in the order fr_ads, gl_logo, iv_logo, tv_splash. missingId
     * tracks the first one not found, and its resource name goes into the NullPointerException.
     * Only the root, which must be a ConstraintLayout, and fr_ads are kept in the binding.
     */
    override fun createBinding(): ContainerFrameBinding {
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        var missingId = R.id.fr_ads
        val frAds = ViewBindingUtils.findChildViewById(R.id.fr_ads, view) as FrameLayout?
        if (frAds != null) {
            missingId = R.id.gl_logo
            if ((ViewBindingUtils.findChildViewById(R.id.gl_logo, view) as Guideline?) != null) {
                missingId = R.id.iv_logo
                if ((ViewBindingUtils.findChildViewById(R.id.iv_logo, view) as ShapeableImageView?) != null) {
                    missingId = R.id.tv_splash
                    if ((ViewBindingUtils.findChildViewById(R.id.tv_splash, view) as TextView?) != null) {
                        return ContainerFrameBinding(view as ConstraintLayout, frAds)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
