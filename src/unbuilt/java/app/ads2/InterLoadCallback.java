/*
 * Interstitial load callback that falls through a list of ad unit IDs. Each failure removes the
 * first ID and, if any IDs remain, calls AdManager.loadInterstitial with the same list object. The
 * error reaches the listener only when the list runs out. A loaded ad goes to the listener, and a
 * PaidEventHandler of kind 0 is attached so that its revenue is reported.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.callbacks.InterstitialListener;

import java.util.List;

public final class InterLoadCallback extends InterstitialAdLoadCallback {
    public final Context context;
    public final List list;
    public final AdManager manager;
    public final InterstitialListener listener;

    public InterLoadCallback(Context context2, InterstitialListener interstitialListener, AdManager adManager, List list2) {
        this.manager = adManager;
        this.listener = interstitialListener;
        this.context = context2;
        this.list = list2;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The list must still hold the ID that failed. For [A, B], a failure on A reloads with
        // [B], and a failure on B reports the error and leaves the list empty.
        List list2 = this.list;
        list2.remove(0);
        int size = list2.size();
        InterstitialListener interstitialListener = this.listener;
        if (size < 1) {
            interstitialListener.onAdFailedToLoad(loadAdError);
            return;
        }
        this.manager.loadInterstitial(this.context, list2, interstitialListener);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialAd interstitialAd2 = interstitialAd;
        InterstitialListener interstitialListener = this.listener;
        if (interstitialListener != null) {
            interstitialListener.onAdLoadSuccess(interstitialAd2);
        }
        Context context2 = this.context;
        interstitialAd2.setOnPaidEventListener(new PaidEventHandler(this, interstitialAd2, context2, interstitialListener, 0));
    }
}
