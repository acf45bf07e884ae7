// Stand-in for the ad wrapper's (com.amazic.ads) ad callback, shipped under this name: the app extends it to hear
// how a load or show went. Every method is a no-op for subclasses to override.
package z3;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdCallback2 {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onInterstitialLoad(InterstitialAd interstitialAd) {
    }

    /** The ad step is over (shown, closed, failed or skipped): the caller goes on. */
    public void onNextAction() {
    }

    public void onAdClosed() {
    }
}
