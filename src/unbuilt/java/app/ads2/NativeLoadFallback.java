/*
 * NativeLoadListener wrapper that forwards loads and clicks to another listener and retries failed
 * loads over a list of ad unit IDs through AdManager.loadNative.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import app.listeners.NativeLoadListener;

import java.util.ArrayList;
import java.util.List;

public final class NativeLoadFallback extends NativeLoadListener {
    public final NativeLoadListener callback;
    public final Context context;
    public final List adUnits;
    public final AdManager manager;

    public NativeLoadFallback(AdManager adManager, NativeLoadListener nativeLoadListener, ArrayList arrayList, Context context2) {
        this.manager = adManager;
        this.callback = nativeLoadListener;
        this.adUnits = arrayList;
        this.context = context2;
    }

    @Override
    public final void onAdClicked() {
        this.callback.onAdClicked();
    }

    @Override
    public final void onAdFailedToLoad() {
        List list = this.adUnits;
        int size = list.size();
        NativeLoadListener nativeLoadListener = this.callback;
        // Retries happen only while more than one ID remains. [A, B, C] fails to [B, C] and
        // reloads, then fails to [C] and reloads. A failure at [C] reaches the wrapped callback,
        // and C stays in the list.
        if (size > 1) {
            list.remove(0);
            // The retry is given the wrapped callback, not this wrapper.
            this.manager.loadNative(this.context, list, nativeLoadListener);
            return;
        }
        nativeLoadListener.onAdFailedToLoad();
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        this.callback.onNativeAdLoaded(nativeAd);
    }
}
