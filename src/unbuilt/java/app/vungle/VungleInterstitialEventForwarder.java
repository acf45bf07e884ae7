/*
 * Relays ad events to whatever VungleInterstitialAdapter.e returns for the adapter given at
 * construction, skipping the relay when that is null. Start maps to onAdOpened and end to
 * onAdClosed; click, load and leaving the application pass through under their own names. Load
 * failures are converted to an AdError and logged as a warning before relaying. Impressions are
 * ignored.
 */
package app.vungle;

import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.d1_2;
import com.vungle.ads.l3_2;
import com.vungle.ads.n0_2;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class VungleInterstitialEventForwarder implements d1_2 {
    public final VungleInterstitialAdapter adapter;

    public VungleInterstitialEventForwarder(VungleInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdClicked(n0_2 adObject) {
        VungleInterstitialAdapter adapter = this.adapter;
        // e is called once for the null check and again for the call, so each method reads it
        // afresh.
        if (VungleInterstitialAdapter.e(adapter) != null) {
            VungleInterstitialAdapter.e(adapter).onAdClicked(adapter);
        }
    }

    @Override
    public final void onAdEnd(n0_2 adObject) {
        VungleInterstitialAdapter adapter = this.adapter;
        if (VungleInterstitialAdapter.e(adapter) != null) {
            // Ending the ad is what closes it for the receiver, pairing with the opened callback
            // sent on start.
            VungleInterstitialAdapter.e(adapter).onAdClosed(adapter);
        }
    }

    @Override
    public final void onAdFailedToLoad(n0_2 adObject, l3_2 adError) {
        AdError formattedAdError = VungleMediationAdapter.getAdError(adError);
        Log.w(VungleMediationAdapter.TAG, formattedAdError.toString());
        VungleInterstitialAdapter adapter = this.adapter;
        if (VungleInterstitialAdapter.e(adapter) != null) {
            VungleInterstitialAdapter.e(adapter).onAdFailedToLoad(adapter, formattedAdError);
        }
    }

    @Override
    public final void onAdFailedToPlay(n0_2 adObject, l3_2 adError) {
        // A play failure is converted and logged only; no receiver is told.
        AdError formattedAdError = VungleMediationAdapter.getAdError(adError);
        Log.w(VungleMediationAdapter.TAG, formattedAdError.toString());
    }

    @Override
    public final void onAdImpression(n0_2 adObject) {
    }

    @Override
    public final void onAdLeftApplication(n0_2 adObject) {
        VungleInterstitialAdapter adapter = this.adapter;
        if (VungleInterstitialAdapter.e(adapter) != null) {
            VungleInterstitialAdapter.e(adapter).onAdLeftApplication(adapter);
        }
    }

    @Override
    public final void onAdLoaded(n0_2 adObject) {
        VungleInterstitialAdapter adapter = this.adapter;
        if (VungleInterstitialAdapter.e(adapter) != null) {
            VungleInterstitialAdapter.e(adapter).onAdLoaded(adapter);
        }
    }

    @Override
    public final void onAdStart(n0_2 adObject) {
        VungleInterstitialAdapter adapter = this.adapter;
        if (VungleInterstitialAdapter.e(adapter) != null) {
            // Opened is tied to start here, unlike the fullscreen forwarder, which reports it on
            // click.
            VungleInterstitialAdapter.e(adapter).onAdOpened(adapter);
        }
    }
}
