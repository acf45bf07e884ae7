/*
 * Banner AdListener that steps through an ordered list of ad unit IDs. A failed load drops the
 * first entry and asks AdManager.loadBanner to try again with the same, now shorter list object. A
 * successful load sets the manager's bannerLoaded flag, shows the container, hides the shimmer
 * placeholder and attaches a paid event listener. Clicks, impressions, loads and failures go to
 * the optional InterfaceListener, and clicks are also recorded with AdTracker.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.analytics.AdTracker;
import app.callbacks.InterfaceListener;
import app.revenue.PaidEventListener;

import java.util.List;

public final class BannerAdListener extends AdListener {
    public final Activity activity;
    /**
     * The caller and the retry call share this list, and entries are removed in place from its
     * front.
     */
    public final List adUnits;
    public final AdView adView;
    public final Boolean collapsible;
    public final FrameLayout container;
    public final InterfaceListener listener;
    public final String placement;
    public final ShimmerFrameLayout shimmerLayout;
    public final AdManager manager;

    public BannerAdListener(AdManager adManager, InterfaceListener interfaceListener, List list, Activity activity2, FrameLayout frameLayout, ShimmerFrameLayout shimmerFrameLayout, Boolean bool, String str, AdView adView2) {
        this.manager = adManager;
        this.listener = interfaceListener;
        this.adUnits = list;
        this.activity = activity2;
        this.container = frameLayout;
        this.shimmerLayout = shimmerFrameLayout;
        this.collapsible = bool;
        this.placement = str;
        this.adView = adView2;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        InterfaceListener interfaceListener = this.listener;
        if (interfaceListener != null) {
            interfaceListener.onAdClicked();
        }
        AdManager adManager = this.manager;
        adManager.getClass();
        Context context = adManager.context;
        // The click is charged to the head of the list, the first entry that onAdFailedToLoad has
        // not yet removed.
        AdTracker.trackAdClick(context, (String) this.adUnits.get(0));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        InterfaceListener interfaceListener = this.listener;
        if (interfaceListener != null) {
            interfaceListener.onAdFailedToLoad(loadAdError);
        }
        // With units [A, B], a failure drops A and reloads with [B], and a second failure drops B
        // and reloads with an empty list. The hide branch below runs only when a failure arrives
        // while the list is already empty.
        List list = this.adUnits;
        if (list.size() > 0) {
            list.remove(0);
            AdManager adManager = this.manager;
            adManager.loadBanner(this.activity, this.adUnits, this.container, this.shimmerLayout, interfaceListener, this.collapsible, this.placement);
            return;
        }
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
        shimmerFrameLayout.d();
        // 8 is View.GONE, so with nothing left to load both the container and the placeholder are
        // taken out of the layout.
        this.container.setVisibility(8);
        shimmerFrameLayout.setVisibility(8);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        InterfaceListener interfaceListener = this.listener;
        if (interfaceListener != null) {
            interfaceListener.onAdImpression();
        }
    }

    @Override
    public final void onAdLoaded() {
        this.manager.bannerLoaded = true;
        InterfaceListener interfaceListener = this.listener;
        if (interfaceListener != null) {
            interfaceListener.onAdLoaded();
        }
        AdView adView2 = this.adView;
        Log.d("Admob", "Banner adapter class name: " + adView2.getResponseInfo().getMediationAdapterClassName());
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
        shimmerFrameLayout.d();
        // 0 is View.VISIBLE, and the shimmer placeholder is set to GONE right after, so only the
        // banner shows.
        this.container.setVisibility(0);
        shimmerFrameLayout.setVisibility(8);
        adView2.setOnPaidEventListener(new PaidEventListener(3, this, adView2));
    }
}
