/*
 * Routes full-screen ad events (show, impression, click, dismiss and show failure) to one of
 * several target objects chosen by the kind given at construction: 0 an InterstitialLoadCallback,
 * 1 a CustomEventHolder, 2 and 3 an AdShowTask, 4 an InterstitialEventHolder, 5 a
 * RewardedEventHolder, 6 an AppOpenEventHolder and 7 a NativeFullScreenEventHolder. Kinds 0 and 1
 * forward to a CustomEventListener that may be null, and kinds 4 to 7 forward to the holder's
 * callback. Kinds 2 and 3 drive an AppOpenManager directly: the show callback sets the shared
 * static AppOpenManager.isShowingAd to true, and the dismiss and show-failure callbacks set it
 * back to false and clear the manager's appOpenAd.
 */
package ads.listeners;

import android.os.Bundle;

import app.ads2.AdShowTask;
import app.ads2.AppOpenManager;

import com.facebook.appevents.g_2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.customevent.CustomEventListener;

import fg.InterstitialEventHolder;
import fg.RewardedEventHolder;

import ig.AppOpenEventHolder;
import ig.NativeFullScreenEventHolder;

import x3.CustomEventHolder;

import z3.AdCallback;

public final class FullScreenCallbackAdapter extends FullScreenContentCallback {

    // Selects which kind of target object the callbacks are forwarded to.
    public final int kind;
    /**
     * Never checked against kind; a mismatch only surfaces when a callback casts it and throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * InterstitialLoadCallback creates one with kind 0 and itself as obj; other callers must pair
     * kind and obj the same way.
     */
    public FullScreenCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAdClicked() {
        int i = this.kind;
        Object obj = this.target;
        // Kinds 0 and 1 forward without calling the base method. Kinds 4 and 5 fall to the default
        // and only run the base method, so their holders get no click callback.
        switch (i) {
            case 0:
                CustomEventListener customEventListener = ((InterstitialLoadCallback) obj).listener;
                if (customEventListener != null) {
                    customEventListener.onAdClicked();
                    return;
                }
                return;
            case 1:
                CustomEventListener customEventListener2 = ((CustomEventHolder) obj).listener;
                if (customEventListener2 != null) {
                    customEventListener2.onAdClicked();
                    return;
                }
                return;
            case 2:
                super.onAdClicked();
                AdShowTask adShowTask = (AdShowTask) obj;
                // The getClass() result is unused; the call throws NullPointerException if the
                // task has no callback, before the click string is passed to g_2.w with the
                // manager's activity and an empty Bundle.
                adShowTask.callback.getClass();
                g_2.w(adShowTask.manager.activity, "splash_appopen_click", new Bundle());
                return;
            case 3:
                super.onAdClicked();
                AdShowTask adShowTask2 = (AdShowTask) obj;
                adShowTask2.callback.getClass();
                g_2.w(adShowTask2.manager.activity, "splash_appopen_click", new Bundle());
                return;
            case 6:
                super.onAdClicked();
                ((AppOpenEventHolder) obj).callback.onAdClicked();
                return;
            case 7:
                super.onAdClicked();
                ((NativeFullScreenEventHolder) obj).callback.onAdClicked();
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int i = this.kind;
        Object obj = this.target;
        // Kinds 0 and 1 report dismissal as onAdClosed on the custom-event listener, if one is
        // set.
        switch (i) {
            case 0:
                CustomEventListener customEventListener = ((InterstitialLoadCallback) obj).listener;
                if (customEventListener != null) {
                    customEventListener.onAdClosed();
                    return;
                }
                return;
            case 1:
                CustomEventListener customEventListener2 = ((CustomEventHolder) obj).listener;
                if (customEventListener2 != null) {
                    customEventListener2.onAdClosed();
                    return;
                }
                return;
            case 2:
                AdShowTask adShowTask = (AdShowTask) obj;
                AdCallback adCallback = adShowTask.callback;
                // The callback hears onAdFinished before the manager's state is reset, so while it
                // runs appOpenAd and isShowingAd still hold their values from before the dismiss.
                adCallback.onAdFinished();
                adCallback.getClass();
                AppOpenManager appOpenManager2 = adShowTask.manager;
                // Clearing appOpenAd drops the ad that was just shown, and resetting the static
                // isShowingAd ends the showing state set in onAdShowedFullScreenContent.
                appOpenManager2.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                // The dialog is dismissed only if it exists and its activity is not destroyed. Any
                // exception from dismiss is printed and swallowed, so the callback still returns
                // normally.
                if (appOpenManager2.dialog != null && !appOpenManager2.activity.isDestroyed()) {
                    try {
                        adShowTask.manager.dialog.dismiss();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                // Same steps as kind 2.
                AdShowTask adShowTask2 = (AdShowTask) obj;
                AdCallback adCallback2 = adShowTask2.callback;
                adCallback2.onAdFinished();
                adCallback2.getClass();
                AppOpenManager appOpenManager3 = adShowTask2.manager;
                appOpenManager3.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                if (appOpenManager3.dialog != null && !appOpenManager3.activity.isDestroyed()) {
                    try {
                        adShowTask2.manager.dialog.dismiss();
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                InterstitialEventHolder interstitialEventHolder = (InterstitialEventHolder) obj;
                super.onAdDismissedFullScreenContent();
                interstitialEventHolder.callback.onAdClosed();
                return;
            case 5:
                RewardedEventHolder rewardedEventHolder = (RewardedEventHolder) obj;
                super.onAdDismissedFullScreenContent();
                rewardedEventHolder.callback.onAdClosed();
                return;
            case 6:
                AppOpenEventHolder appOpenEventHolder = (AppOpenEventHolder) obj;
                super.onAdDismissedFullScreenContent();
                appOpenEventHolder.callback.onAdClosed();
                return;
            // The default covers kind 7 and any other unmatched kind, all cast to
            // NativeFullScreenEventHolder.
            default:
                NativeFullScreenEventHolder nativeFullScreenEventHolder = (NativeFullScreenEventHolder) obj;
                super.onAdDismissedFullScreenContent();
                nativeFullScreenEventHolder.callback.onAdClosed();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int i = this.kind;
        Object obj = this.target;
        // Kinds 0 and 1 reach only the base method here, so the custom-event listener is not told
        // of a show failure.
        switch (i) {
            case 2:
                // Kind 2 clears the ad and the showing flag and calls handleShowFailure without
                // calling onAdFinished, whereas kind 3 calls onAdFinished first; getClass() on the
                // manager throws NullPointerException if it is null.
                AdShowTask adShowTask = (AdShowTask) obj;
                adShowTask.manager.getClass();
                AppOpenManager appOpenManager = adShowTask.manager;
                appOpenManager.appOpenAd = null;
                adShowTask.callback.getClass();
                AppOpenManager.isShowingAd = false;
                appOpenManager.handleShowFailure();
                return;
            case 3:
                AdShowTask adShowTask2 = (AdShowTask) obj;
                adShowTask2.manager.getClass();
                AdCallback adCallback = adShowTask2.callback;
                adCallback.onAdFinished();
                adCallback.getClass();
                AppOpenManager.isShowingAd = false;
                AppOpenManager appOpenManager2 = adShowTask2.manager;
                appOpenManager2.appOpenAd = null;
                appOpenManager2.handleShowFailure();
                return;
            case 4:
                InterstitialEventHolder interstitialEventHolder = (InterstitialEventHolder) obj;
                super.onAdFailedToShowFullScreenContent(adError);
                // The holder's callback receives the numeric error code and the error's toString()
                // text, not the AdError itself.
                interstitialEventHolder.callback.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            case 5:
                RewardedEventHolder rewardedEventHolder = (RewardedEventHolder) obj;
                super.onAdFailedToShowFullScreenContent(adError);
                rewardedEventHolder.callback.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            case 6:
                AppOpenEventHolder appOpenEventHolder = (AppOpenEventHolder) obj;
                super.onAdFailedToShowFullScreenContent(adError);
                appOpenEventHolder.callback.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            case 7:
                NativeFullScreenEventHolder nativeFullScreenEventHolder = (NativeFullScreenEventHolder) obj;
                super.onAdFailedToShowFullScreenContent(adError);
                nativeFullScreenEventHolder.callback.onAdFailedToShow(adError.getCode(), adError.toString());
                return;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        // Only holder kinds 4 to 7 forward impressions; kinds 0 to 3 only run the base method.
        switch (this.kind) {
            case 4:
                InterstitialEventHolder interstitialEventHolder = (InterstitialEventHolder) this.target;
                super.onAdImpression();
                interstitialEventHolder.callback.onAdImpression();
                return;
            case 5:
                RewardedEventHolder rewardedEventHolder = (RewardedEventHolder) this.target;
                super.onAdImpression();
                rewardedEventHolder.callback.onAdImpression();
                return;
            case 6:
                AppOpenEventHolder appOpenEventHolder = (AppOpenEventHolder) this.target;
                super.onAdImpression();
                appOpenEventHolder.callback.onAdImpression();
                return;
            case 7:
                NativeFullScreenEventHolder nativeFullScreenEventHolder = (NativeFullScreenEventHolder) this.target;
                super.onAdImpression();
                nativeFullScreenEventHolder.callback.onAdImpression();
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        int i = this.kind;
        Object obj = this.target;
        // Kinds 2 and 3 pass the view string to g_2.w and mark an app open ad as showing. The flag
        // stays true until the dismiss or show-failure callback resets it.
        switch (i) {
            case 2:
                AdShowTask adShowTask = (AdShowTask) obj;
                adShowTask.callback.getClass();
                g_2.w(adShowTask.manager.activity, "splash_appopen_view", new Bundle());
                AppOpenManager.isShowingAd = true;
                return;
            case 3:
                AdShowTask adShowTask2 = (AdShowTask) obj;
                adShowTask2.callback.getClass();
                g_2.w(adShowTask2.manager.activity, "splash_appopen_view", new Bundle());
                AppOpenManager.isShowingAd = true;
                return;
            // Holder kinds report showing as onAdOpened after the base method; kinds 0 and 1 fall
            // to the default.
            case 4:
                InterstitialEventHolder interstitialEventHolder = (InterstitialEventHolder) obj;
                super.onAdShowedFullScreenContent();
                interstitialEventHolder.callback.onAdOpened();
                return;
            case 5:
                RewardedEventHolder rewardedEventHolder = (RewardedEventHolder) obj;
                super.onAdShowedFullScreenContent();
                rewardedEventHolder.callback.onAdOpened();
                return;
            case 6:
                AppOpenEventHolder appOpenEventHolder = (AppOpenEventHolder) obj;
                super.onAdShowedFullScreenContent();
                appOpenEventHolder.callback.onAdOpened();
                return;
            case 7:
                NativeFullScreenEventHolder nativeFullScreenEventHolder = (NativeFullScreenEventHolder) obj;
                super.onAdShowedFullScreenContent();
                nativeFullScreenEventHolder.callback.onAdOpened();
                return;
            default:
                super.onAdShowedFullScreenContent();
                return;
        }
    }
}
