package app.ui.events;

import coroutines.Job;
import coroutines.LayoutHeaderBinding;

import com.google.android.gms.ads.LoadAdError;
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.list.AlbumMediaActivity;
import com.zalvevel.remotecontrol.universalcontrol.feature.htu.HowToUseActivity;
import com.zalvevel.remotecontrol.universalcontrol.feature.main.MainActivity;
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity;
import com.zalvevel.remotecontrol.universalcontrol.feature.splash.SplashActivity;

import app.albummedia.AlbumReloadCoroutine;

import hd.AppUtils;

import ih.SuspendLambdaBase;

import app.tutorial.ReloadIntervalCoroutine;

import app.mainflow.MainStartupCoroutine;

import app.remote.search.UpdateMsg;

import app.splash.ImageTextCheckCoroutine;

import z3.AdCallback2;

/**
 * Routes one callback type to several screens; kind decides what target is cast to, so a kind
 * paired with the wrong target throws ClassCastException on the first event.
 */
public final class ActivityCallbackDispatcher extends AdCallback2 {
    public final Object target;
    public final int kind;

    public ActivityCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdClicked() {
        switch (this.kind) {
            case 0:
                ((AdCallback2) ((ActivityActionCallback) this.target).holder.callback).onAdClicked();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.kind) {
            case 0:
                ActivityActionCallback activityActionCallback = (ActivityActionCallback) this.target;
                // State is set to 2 before forwarding, so the forwarded callback already sees the
                // new state.
                activityActionCallback.state = 2;
                ((AdCallback2) activityActionCallback.holder.callback).onAdFailedToLoad(loadAdError);
                return;
            case 5:
                SplashActivity splashActivity = (SplashActivity) this.target;
                int state = SplashActivity.DEFAULT_STATE;
                // Kind 5 reacts to a failed load by calling loadSplashAd again; other kinds except
                // 0 ignore failures.
                splashActivity.loadSplashAd();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onNextAction() {
        switch (this.kind) {
            case 0:
                ActivityActionCallback activityActionCallback = (ActivityActionCallback) this.target;
                activityActionCallback.state = 2;
                ((AdCallback2) activityActionCallback.holder.callback).onNextAction();
                return;
            case 1:
                AlbumMediaActivity albumMediaActivity = (AlbumMediaActivity) this.target;
                Job job = albumMediaActivity.reloadJob;
                // The earlier job is cancelled first so repeated onNextAction calls leave one
                // reload running and the field always holds the newest job.
                if (job != null) {
                    job.cancel(null);
                }
                albumMediaActivity.reloadJob = SuspendLambdaBase.launch(AppUtils.scopeFor(LayoutHeaderBinding.DISPATCHER), null, new AlbumReloadCoroutine(albumMediaActivity, null), 3);
                return;
            case 2:
                HowToUseActivity activity = (HowToUseActivity) this.target;
                Job job2 = activity.pendingRequest;
                if (job2 != null) {
                    job2.cancel(null);
                }
                activity.pendingRequest = SuspendLambdaBase.launch(AppUtils.scopeFor(LayoutHeaderBinding.DISPATCHER), null, new ReloadIntervalCoroutine(activity, null), 3);
                return;
            case 3:
                MainActivity activity2 = (MainActivity) this.target;
                Job job3 = activity2.startupJob;
                if (job3 != null) {
                    job3.cancel(null);
                }
                activity2.startupJob = SuspendLambdaBase.launch(AppUtils.scopeFor(LayoutHeaderBinding.DISPATCHER), null, new MainStartupCoroutine(activity2, null), 3);
                return;
            case 4:
                SearchDeviceActivity activity3 = (SearchDeviceActivity) this.target;
                Job job4 = activity3.searchJob;
                if (job4 != null) {
                    job4.cancel(null);
                }
                activity3.searchJob = SuspendLambdaBase.launch(AppUtils.scopeFor(LayoutHeaderBinding.DISPATCHER), null, new UpdateMsg(activity3, null), 3);
                return;
            default:
                // Covers kind 5 and every kind not listed above. This job is launched on the main
                // scope and not stored, so nothing here cancels it.
                SplashActivity splashActivity = (SplashActivity) this.target;
                SuspendLambdaBase.launch(AppUtils.mainScope(), null, new ImageTextCheckCoroutine(splashActivity, null), 3);
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        switch (this.kind) {
            case 0:
                ActivityActionCallback activityActionCallback = (ActivityActionCallback) this.target;
                activityActionCallback.state = 2;
                ((AdCallback2) activityActionCallback.holder.callback).onAdClosed();
                return;
            default:
                return;
        }
    }
}
