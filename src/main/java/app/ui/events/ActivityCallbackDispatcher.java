/*
 * Forwards ad-callback events to one of several targets, chosen by the integer kind fixed at
 * construction and read in every callback. Kind 0 wraps an ActivityActionCallback: it records
 * state 2 and passes the event on to the callback in its holder. For onNextAction, kinds 1 to 4
 * cancel the Job an activity holds, launch a replacement coroutine on the main dispatcher and
 * store the new Job back on the activity. Kind 5 reloads the splash ad when loading fails, and
 * every kind outside 0 to 4 starts a splash check coroutine on next action.
 */
package app.ui.events;

import com.google.android.gms.ads.LoadAdError;
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.list.AlbumMediaActivity;
import com.zalvevel.remotecontrol.universalcontrol.feature.htu.HowToUseActivity;
import com.zalvevel.remotecontrol.universalcontrol.feature.main.MainActivity;
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity;
import com.zalvevel.remotecontrol.universalcontrol.feature.splash.SplashActivity;

import app.albummedia.AlbumReloadCoroutineKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import app.tutorial.ReloadIntervalCoroutineKt;

import app.mainflow.MainStartupCoroutine;

import app.remote.search.ReloadLoopCoroutineKt;

import app.splash.ImageTextCheckCoroutineKt;

import z3.AdCallback2;

public final class ActivityCallbackDispatcher extends AdCallback2 {
    /**
     * Its runtime type must match kind: 0 ActivityActionCallback, 1 AlbumMediaActivity, 2
     * HowToUseActivity, 3 MainActivity, 4 SearchDeviceActivity, 5 SplashActivity; a mismatch
     * throws ClassCastException at the cast in whichever callback fires.
     */
    public final Object target;
    /**
     * Kinds with no case in a callback ignore that event.
     */
    public final int kind;

    public ActivityCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdClicked() {
        // Only kind 0 reacts to clicks; every other kind ignores them.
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
                // State 2 is written before forwarding, here and on next action and close but not
                // on click, so it is already in place when the wrapped callback runs.
                activityActionCallback.state = 2;
                ((AdCallback2) activityActionCallback.holder.callback).onAdFailedToLoad(loadAdError);
                return;
            case 5:
                SplashActivity splashActivity = (SplashActivity) this.target;
                int state = SplashActivity.DEFAULT_STATE;
                // Kind 5 answers a failed load by asking the splash activity for another load,
                // once for every failure delivered here.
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
                Job job = albumMediaActivity.getJob();
                // Cancelling the old Job first keeps at most one reload coroutine started from
                // here per activity; without it, repeated next-action events would stack
                // coroutines.
                if (job != null) {
                    job.cancel(null);
                }
                // The coroutine runs in a fresh scope on the main dispatcher, not bound to the
                // activity lifecycle, so the stored Job is the only handle for stopping it.
                albumMediaActivity.setJob(BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AlbumReloadCoroutineKt.reloadAlbumsAfterInterval(albumMediaActivity, continuation)));
                return;
            case 2:
                HowToUseActivity activity = (HowToUseActivity) this.target;
                Job job2 = activity.getPendingRequest();
                if (job2 != null) {
                    job2.cancel(null);
                }
                // Same cancel-then-replace pattern as kind 1, with the Job kept as the activity's
                // pending request.
                activity.setPendingRequest(BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ReloadIntervalCoroutineKt.ReloadIntervalCoroutine(activity, continuation)));
                return;
            case 3:
                MainActivity activity2 = (MainActivity) this.target;
                Job job3 = activity2.getNavigationJob();
                if (job3 != null) {
                    job3.cancel(null);
                }
                // A new MainStartupCoroutine is built for each launch around the activity and
                // invoked with the coroutine's scope and continuation.
                activity2.setNavigationJob(BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new MainStartupCoroutine(activity2).invoke(scope, continuation)));
                return;
            case 4:
                SearchDeviceActivity activity3 = (SearchDeviceActivity) this.target;
                Job job4 = activity3.getSearchJob();
                if (job4 != null) {
                    job4.cancel(null);
                }
                // reloadLoop is the only call here that is given the launching scope as well as
                // the activity.
                activity3.setSearchJob(BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ReloadLoopCoroutineKt.reloadLoop(scope, activity3, continuation)));
                return;
            default:
                // Covers kind 5 and every unlisted kind. Nothing is cancelled and the Job is not
                // kept, so each next-action event starts another coroutine in a new MainScope.
                SplashActivity splashActivity = (SplashActivity) this.target;
                BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ImageTextCheckCoroutineKt.imageTextCheckCoroutine(splashActivity, continuation));
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        // Only kind 0 reacts to closing, recording state 2 as the failure and next-action paths
        // do.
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
