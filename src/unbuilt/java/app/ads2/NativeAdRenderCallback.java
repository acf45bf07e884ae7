/*
 * NativeLoadListener that renders a loaded native ad into a container and retries over a list of
 * ad unit IDs when loading fails. A failure drops the first ID and calls
 * AdManager.loadAndShowNative again with the same list. If the list is already empty, a failure
 * does nothing and the container is left as it was.
 */
package app.ads2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.listeners.NativeLoadListener;

import java.util.List;

public final class NativeAdRenderCallback extends NativeLoadListener {
    public final Context context;
    public final FrameLayout container;
    public final List adUnitIds;
    public final int layoutId;
    public final AdManager manager;

    public NativeAdRenderCallback(AdManager adManager, Context context2, int i2, FrameLayout frameLayout, List list) {
        this.manager = adManager;
        this.context = context2;
        this.layoutId = i2;
        this.container = frameLayout;
        this.adUnitIds = list;
    }

    @Override
    public final void onAdFailedToLoad() {
        List list = this.adUnitIds;
        if (list.size() > 0) {
            list.remove(0);
            this.manager.loadAndShowNative(this.context, list, this.container, this.layoutId);
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The layout's root must be a NativeAdView or the cast throws. The view is inflated
        // without a parent and replaces whatever the container held.
        NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(this.context).inflate(this.layoutId, null);
        ViewGroup viewGroup = this.container;
        viewGroup.removeAllViews();
        viewGroup.addView(nativeAdView);
        AdManager.getInstance().populateNativeAdView(nativeAd, nativeAdView);
        Context context2 = this.context;
        List list = this.adUnitIds;
        // Kind 1 selects PaidEventHandler's native branch, which reports revenue under the head of
        // this list at the time the event fires.
        nativeAd.setOnPaidEventListener(new PaidEventHandler(this, nativeAd, context2, list, 1));
    }
}
