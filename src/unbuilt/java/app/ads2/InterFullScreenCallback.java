/*
 * Full screen callback for a regular interstitial that keeps AdManager.interState in step with the
 * ad and passes events to an InterstitialListener. Showing sets interState to 2, dismissal and
 * show failure both set it to 3, and a dismissal from state 2 stamps lastInterDismissTime. The
 * manager's notifyClosedByUser flag picks which close callbacks the listener gets, and the
 * manager's loadingDialog is dismissed at the end of either path.
 */
package app.ads2;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.analytics.AdTracker;
import app.callbacks.InterstitialListener;

public final class InterFullScreenCallback extends FullScreenContentCallback {
    public final Context context;
    public final InterstitialAd ad;
    public final InterstitialListener listener;
    public final AdManager manager;

    public InterFullScreenCallback(AdManager adManager, InterstitialListener interstitialListener, Context context2, InterstitialAd interstitialAd) {
        this.manager = adManager;
        this.listener = interstitialListener;
        this.context = context2;
        this.ad = interstitialAd;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        InterstitialListener interstitialListener = this.listener;
        interstitialListener.onAdClicked();
        AdManager adManager = this.manager;
        adManager.getClass();
        String adUnitId = this.ad.getAdUnitId();
        Context context2 = this.context;
        AdTracker.trackAdClick(context2, adUnitId);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        InterstitialListener interstitialListener = this.listener;
        interstitialListener.onInterDismiss();
        // AppOpenManager's resume flag is switched back on only when resumeConfigured is set;
        // otherwise it is left as it is.
        if (AppOpenManager.getInstance().resumeConfigured) {
            AppOpenManager.getInstance().resumeEnabled = true;
        }
        AdManager adManager = this.manager;
        Log.d("Admob", "onAdDismissedFullScreenContent: stateInter = ".concat(AppUtils.adStateName(adManager.interState)));
        // This check runs before interState is overwritten, so only a dismissal that follows
        // onAdShowedFullScreenContent records the dismiss time.
        if (adManager.interState == 2) {
            adManager.lastInterDismissTime = System.currentTimeMillis();
        }
        adManager.interState = 3;
        // Without notifyClosedByUser the listener gets onAdClosed and then onNextAction; with it
        // set, the listener gets only onAdClosedByUser. In both cases onLoadInter follows.
        if (!adManager.notifyClosedByUser) {
            interstitialListener.onAdClosed();
            interstitialListener.onNextAction();
        } else {
            interstitialListener.onAdClosedByUser();
        }
        interstitialListener.onLoadInter();
        Dialog dialog = adManager.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        Log.e("Admob", "onAdDismissedFullScreenContent");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Log.e("Admob", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        AdManager adManager = this.manager;
        // Unlike dismissal, a show failure never updates lastInterDismissTime. With
        // notifyClosedByUser set, the listener gets no callback at all here, not even onLoadInter.
        adManager.interState = 3;
        InterstitialListener interstitialListener = this.listener;
        if (interstitialListener != null) {
            if (!adManager.notifyClosedByUser) {
                interstitialListener.onAdClosed();
                interstitialListener.onNextAction();
                interstitialListener.onLoadInter();
            }
            Dialog dialog = adManager.loadingDialog;
            // Here the loading dialog is dismissed only when a listener exists.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        this.listener.onAdImpression();
        this.manager.interState = 2;
    }
}
