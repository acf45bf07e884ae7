/*
 * Relays ad events to whatever VungleInterstitialAdapter.d returns for the adapter given at
 * construction, skipping the relay when that is null. A click becomes both a clicked and an opened
 * callback, and leaving the application passes through. Load failures are converted to an AdError,
 * logged as a warning, then relayed. End, impression and start are ignored.
 */
package app.vungle;

import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.b0_2;
import com.vungle.ads.l3_2;
import com.vungle.ads.n0_2;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class VungleFullscreenAdForwarder implements b0_2 {
    public final VungleInterstitialAdapter adapter;

    public VungleFullscreenAdForwarder(VungleInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdClicked(n0_2 baseAd) {
        VungleInterstitialAdapter adapter = this.adapter;
        if (VungleInterstitialAdapter.d(adapter) != null) {
            VungleInterstitialAdapter.d(adapter).onAdClicked(adapter);
            // Opened is reported here rather than on start, so the receiver sees it right after
            // each click.
            VungleInterstitialAdapter.d(adapter).onAdOpened(adapter);
        }
    }

    @Override
    public final void onAdEnd(n0_2 baseAd) {
    }

    @Override
    public final void onAdFailedToLoad(n0_2 baseAd, l3_2 adError) {
        AdError formattedAdError = VungleMediationAdapter.getAdError(adError);
        Log.w(VungleMediationAdapter.TAG, formattedAdError.toString());
        VungleInterstitialAdapter adapter = this.adapter;
        if (VungleInterstitialAdapter.d(adapter) != null) {
            VungleInterstitialAdapter.d(adapter).onAdFailedToLoad(adapter, formattedAdError);
        }
    }

    @Override
    public final void onAdFailedToPlay(n0_2 baseAd, l3_2 adError) {
        // A play failure is converted and logged only; no receiver is told.
        AdError formattedAdError = VungleMediationAdapter.getAdError(adError);
        Log.w(VungleMediationAdapter.TAG, formattedAdError.toString());
    }

    @Override
    public final void onAdImpression(n0_2 baseAd) {
    }

    @Override
    public final void onAdLeftApplication(n0_2 baseAd) {
        VungleInterstitialAdapter adapter = this.adapter;
        if (VungleInterstitialAdapter.d(adapter) != null) {
            VungleInterstitialAdapter.d(adapter).onAdLeftApplication(adapter);
        }
    }

    @Override
    public final void onAdLoaded(n0_2 baseAd) {
        // A successful load goes to VungleInterstitialAdapter.i with the adapter itself instead of
        // through d.
        VungleInterstitialAdapter.i(this.adapter);
    }

    @Override
    public final void onAdStart(n0_2 baseAd) {
    }
}
