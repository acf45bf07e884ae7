/*
 * AdListener for a native ad load from a single ad unit ID that logs events and passes clicks and
 * load failures on to a NativeLoadListener. Clicks are also recorded with AdTracker under that ID.
 */
package app.ads2;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.analytics.AdTracker;
import app.listeners.NativeLoadListener;

public final class NativeAdListener extends AdListener {
    public final NativeLoadListener callback;
    public final Context context;
    public final String adUnitId;
    public final AdManager manager;

    public NativeAdListener(AdManager adManager, NativeLoadListener nativeLoadListener, Context context2, String str) {
        this.manager = adManager;
        this.callback = nativeLoadListener;
        this.context = context2;
        this.adUnitId = str;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        Log.e("Admob", "NativeAd onAdClicked: ");
        this.callback.onAdClicked();
        AdManager adManager = this.manager;
        Context context2 = this.context;
        adManager.getClass();
        AdTracker.trackAdClick(context2, this.adUnitId);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("Admob", "NativeAd onAdFailedToLoad: " + loadAdError.getMessage());
        // Only the fact of failure is passed on; the LoadAdError is logged above but never reaches
        // the callback.
        this.callback.onAdFailedToLoad();
    }
}
