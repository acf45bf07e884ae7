/*
 * Full screen callback for the splash interstitial stored in AdManager.splashInterstitial.
 * Dismissal and show failure both re-enable AppOpenManager resume where it is configured, notify
 * the optional listener according to notifyClosedByUser, dismiss the loading dialog, and clear
 * splashInterstitial and splashPending. A successful show clears only splashPending.
 */
package app.ads2;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.analytics.AdTracker;
import app.callbacks.InterstitialListener;

public final class SplashFullScreenCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final InterstitialListener listener;
    public final AdManager manager;

    public SplashFullScreenCallback(Activity activity2, InterstitialListener interstitialListener, AdManager adManager) {
        this.manager = adManager;
        this.activity = activity2;
        this.listener = interstitialListener;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AdManager adManager = this.manager;
        adManager.getClass();
        // The unit ID comes from splashInterstitial, which stays set until dismissal or show
        // failure clears it.
        AdTracker.trackAdClick(adManager.context, adManager.splashInterstitial.getAdUnitId());
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.e("Admob", "DismissedFullScreenContent Splash");
        if (AppOpenManager.getInstance().resumeConfigured) {
            AppOpenManager.getInstance().resumeEnabled = true;
        }
        AdManager adManager = this.manager;
        InterstitialListener interstitialListener = this.listener;
        if (interstitialListener != null) {
            interstitialListener.onInterDismiss();
            // Without notifyClosedByUser the listener gets onAdClosed and then onNextAction; with
            // it set, only onAdClosedByUser.
            if (!adManager.notifyClosedByUser) {
                interstitialListener.onAdClosed();
                interstitialListener.onNextAction();
                Log.d("loloadskfo", "loadSplashInterAds3: 11");
            } else {
                interstitialListener.onAdClosedByUser();
                Log.d("loloadskfo", "loadSplashInterAds3: 12");
            }
            Dialog dialog = adManager.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        // These fields are cleared after the listener calls, so any splash ad a listener stores
        // during onNextAction or onAdClosedByUser is overwritten with null here.
        adManager.splashInterstitial = null;
        adManager.splashPending = false;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        if (AppOpenManager.getInstance().resumeConfigured) {
            AppOpenManager.getInstance().resumeEnabled = true;
        }
        AdManager adManager = this.manager;
        // On show failure the fields are cleared before the listener runs, the reverse of the
        // dismissal order.
        adManager.splashInterstitial = null;
        adManager.splashPending = false;
        InterstitialListener interstitialListener = this.listener;
        if (interstitialListener != null) {
            // With notifyClosedByUser set, a show failure sends nothing to the listener; only the
            // dialog is dismissed.
            if (!adManager.notifyClosedByUser) {
                interstitialListener.onAdFailedToShow(adError);
                interstitialListener.onNextAction();
                Log.d("loloadskfo", "loadSplashInterAds3: 13");
            }
            Dialog dialog = adManager.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdManager adManager = this.manager;
        adManager.splashPending = false;
        adManager.getClass();
    }
}
