package ads.listeners;

import com.amazic.admobMeditationSdk.admob.inter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventListener;

/**
 * Load callback for an inter. On success it hands the ad to owner and routes the ad's full-screen
 * events back here through kind 0.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public InterstitialLoadCallback(inter inter, CustomEventInterstitialListener customEventInterstitialListener) {
        this.owner = inter;
        this.listener = customEventInterstitialListener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // With no listener, a failed load is dropped.
        CustomEventListener customEventListener = this.listener;
        if (customEventListener != null) {
            customEventListener.onAdFailedToLoad(loadAdError);
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // The listener hears of the load after owner.interstitialAd is set and the content
        // callback is attached, so it may show the ad at once.
        inter inter = this.owner;
        inter.getClass();
        inter.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new FullScreenCallbackAdapter(this, 0));
        CustomEventInterstitialListener customEventInterstitialListener = this.listener;
        if (customEventInterstitialListener != null) {
            customEventInterstitialListener.onAdLoaded();
        }
    }

    public final inter owner;
    public final CustomEventInterstitialListener listener;
}
