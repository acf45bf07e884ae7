/*
 * Load callback for the splash interstitial that retries over a list of ad unit IDs within a time
 * budget and shows the ad as soon as one loads. Each failure clears AdManager.splashInterstitial
 * and drops the first ID. It then reloads through loadSplashInterstitial with the same list, as
 * long as less than timeoutMillis has passed since splashLoadStartTime. A successful load cancels
 * the pending timeout work and calls AdManager.showSplashInterstitial.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.callbacks.InterstitialListener;

import java.util.List;

public final class SplashInterLoadCallback extends InterstitialAdLoadCallback {
    public final boolean allowRetry;
    public final Context context;
    public final List list;
    public final int loadAttempts;
    public final AdManager manager;
    public final InterstitialListener listener;
    public final int timeoutMillis;

    public SplashInterLoadCallback(AdManager adManager, Context context, InterstitialListener interstitialListener, List list, boolean z, int i2, int i3) {
        this.manager = adManager;
        this.context = context;
        this.listener = interstitialListener;
        this.list = list;
        this.allowRetry = z;
        this.timeoutMillis = i2;
        this.loadAttempts = i3;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        this.manager.splashInterstitial = null;
        this.list.remove(0);
        // An exhausted list reports the error. Only allowRetry lets the time check below run
        // again, now with an empty list.
        if (this.list.size() == 0) {
            this.listener.onAdFailedToLoad(loadAdError);
            if (!this.allowRetry) {
                return;
            }
        }
        Log.d("Admob", "loadSplashInterAds3 - onAdFailedToLoad: ");
        AdManager adManager = this.manager;
        // With timeoutMillis at 5000, a failure 3200 ms after the start reloads and one at 5100 ms
        // does not. Unless the list has just emptied, nothing is sent to the listener from here.
        if (System.currentTimeMillis() - adManager.splashLoadStartTime < this.timeoutMillis) {
            Context context2 = this.context;
            List list2 = this.list;
            int splashTimeoutMillis = this.loadAttempts;
            int i2 = this.timeoutMillis;
            adManager.loadSplashInterstitial(context2, list2, splashTimeoutMillis, i2, this.listener, this.allowRetry);
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialAd interstitialAd2 = interstitialAd;
        super.onAdLoaded(interstitialAd2);
        Log.d("Admob", "loadSplashInterAds3 - onAdLoaded: ");
        AdManager adManager = this.manager;
        adManager.splashInterstitial = interstitialAd2;
        // Before the ad shows, this cancels timeoutRunnable, then every other pending callback and
        // message on the handler, and then drops the handler.
        adManager.timeoutHandler.removeCallbacks(adManager.timeoutRunnable);
        adManager.timeoutHandler.removeCallbacksAndMessages((Object) null);
        adManager.timeoutHandler = null;
        // Resume stays off while the ad shows; SplashFullScreenCallback turns it back on after
        // dismissal or failure when resumeConfigured is set.
        AppOpenManager.getInstance().resumeEnabled = false;
        // The stored context is cast to Activity, so this callback must be built with an Activity.
        AdManager.showSplashInterstitial((Activity) this.context, this.listener, adManager);
    }
}
