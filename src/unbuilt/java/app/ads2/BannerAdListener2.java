/*
 * Handles AdMob banner events for one load and keeps the container, the shimmer and the retry list
 * in step with them. The value of kind picks the mode. With 0, adOrCallback is the AdView being
 * loaded; with any other value it is an AdCallback2 that hears clicks, loads and final failures,
 * and also impressions when kind is 1. A failed load drops the head of adUnitIds and asks the
 * owner to load a collapsible banner with the rest, so the list shrinks by one per failure. A
 * successful load marks the owner's banner as loaded, swaps the shimmer for the container and
 * attaches a paid event listener.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.messaging.d0_2;

import analytics.AnalyticsHelper;

import java.util.List;

import listener.PaidEventListener;
import callback.AdCallback2;

public final class BannerAdListener2 extends AdListener {
    public final String placement;
    public final AdManager owner;
    public final int kind;
    public final Activity activity;
    public final FrameLayout adContainer;
    public final ShimmerFrameLayout shimmerLayout;
    // The loaded AdView when kind is 0, otherwise an AdCallback2
    public final Object adOrCallback;
    /**
     * The owner receives this same list object back on retry, so removals made here are seen by
     * the next attempt.
     */
    public final List adUnitIds;

    /**
     * Arguments are stored as given, with no copies, so the list and views stay shared with the
     * caller.
     */
    public BannerAdListener2(AdManager adManager, List list, Activity activity, String str, FrameLayout frameLayout, ShimmerFrameLayout shimmerFrameLayout, Object obj, int i) {
        super();
        kind = i;
        owner = adManager;
        adUnitIds = list;
        this.activity = activity;
        placement = str;
        adContainer = frameLayout;
        shimmerLayout = shimmerFrameLayout;
        adOrCallback = obj;
    }

    @Override
    public void onAdClicked() {
        switch (kind) {
            default:
                super.onAdClicked();
                ((AdCallback2) adOrCallback).onAdClicked();
                // Reads the head of adUnitIds, so it expects the list to still hold at least one
                // ID when a click arrives.
                AnalyticsHelper.trackAdClick(this.owner.context, (String) this.adUnitIds.get(0));
                return;
            case 0:
                super.onAdClicked();
                AnalyticsHelper.trackAdClick(this.owner.context, (String) this.adUnitIds.get(0));
                return;
        }
    }

    @Override
    public void onAdImpression() {
        switch (kind) {
            case 1:
                super.onAdImpression();
                // Only kind 1 forwards impressions, and it tolerates a null callback; every other
                // kind only runs the base handler below.
                AdCallback2 adCallback2 = (AdCallback2) adOrCallback;
                if (adCallback2 != null) {
                    adCallback2.onAdImpression();
                }
                return;
            default:
                break;
        }
        super.onAdImpression();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        switch (kind) {
            default:
                super.onAdFailedToLoad(adError);
                Log.e("Admob", "load failed collap banner ID : " + (this.adUnitIds.isEmpty() ? null : (String) this.adUnitIds.get(0)));
                // A failure with IDs left removes one and retries. Only a failure seen once the
                // list is already empty reports to the callback and hides both views (8 is
                // View.GONE). For [A, B], the first two failures drop A and then B, and a third
                // hides the views.
                if (this.adUnitIds.size() > 0) {
                    this.adUnitIds.remove(0);
                    this.owner.loadCollapsibleBanner(this.activity, this.adUnitIds, this.placement, this.adContainer, this.shimmerLayout);
                } else {
                    ((AdCallback2) adOrCallback).onAdFailedToLoad(adError);
                    this.shimmerLayout.d();
                    this.adContainer.setVisibility(8);
                    this.shimmerLayout.setVisibility(8);
                }
                return;
            case 0:
                super.onAdFailedToLoad(adError);
                Log.e("Admob", "load failed collap banner ID : " + (this.adUnitIds.isEmpty() ? null : (String) this.adUnitIds.get(0)));
                if (this.adUnitIds.size() > 0) {
                    this.adUnitIds.remove(0);
                    this.owner.loadCollapsibleBanner(this.activity, this.adUnitIds, this.placement, this.adContainer, this.shimmerLayout);
                    return;
                }
                this.shimmerLayout.d();
                this.adContainer.setVisibility(8);
                this.shimmerLayout.setVisibility(8);
                return;
        }
    }

    @Override
    public void onAdLoaded() {
        switch (kind) {
            default:
                this.owner.isBannerLoaded = true;
                ((AdCallback2) adOrCallback).onAdLoaded();
                // Non-zero kinds read the response info and attach the paid listener through
                // owner.bannerAdView, not through an AdView held here.
                Log.d("Admob", "Banner adapter class name: " + this.owner.bannerAdView.getResponseInfo().getMediationAdapterClassName());
                this.shimmerLayout.d();
                this.shimmerLayout.setVisibility(8);
                // 0 is View.VISIBLE, so the container is shown while the shimmer stays gone.
                this.adContainer.setVisibility(0);
                this.owner.bannerAdView.setOnPaidEventListener(new d0_2(this, 2));
                return;
            case 0:
                break;
        }
        this.owner.isBannerLoaded = true;
        AdView adView = (AdView) adOrCallback;
        Log.d("Admob", "Banner adapter class name: " + adView.getResponseInfo().getMediationAdapterClassName());
        this.shimmerLayout.d();
        this.shimmerLayout.setVisibility(8);
        this.adContainer.setVisibility(0);
        adView.setOnPaidEventListener(new PaidEventListener(4, this, adView));
    }
}
