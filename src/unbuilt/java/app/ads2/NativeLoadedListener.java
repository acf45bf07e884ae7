/*
 * Native ad loaded listener that hands each ad to a NativeLoadListener. It then attaches a
 * NativePaidEventListener carrying the context, the ad unit ID and the same callback, so later
 * revenue events are tied to that unit.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import app.listeners.NativeLoadListener;

public final class NativeLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeLoadListener callback;
    public final Context context;
    public final String adUnitId;
    public final AdManager manager;

    public NativeLoadedListener(AdManager adManager, NativeLoadListener nativeLoadListener, Context context2, String str) {
        this.manager = adManager;
        this.callback = nativeLoadListener;
        this.context = context2;
        this.adUnitId = str;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The callback receives the ad before the paid event listener is set on it.
        this.callback.onNativeAdLoaded(nativeAd);
        Context context2 = this.context;
        String str = this.adUnitId;
        NativeLoadListener nativeLoadListener = this.callback;
        nativeAd.setOnPaidEventListener(new NativePaidEventListener(this, nativeAd, context2, str, nativeLoadListener));
    }
}
