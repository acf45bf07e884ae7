/*
 * Adapts Google Mobile Ads listener events to custom-event and mediation listeners, with one class
 * serving five routes picked by the integer kind fixed at construction. Kinds 0 to 3 come from the
 * three-argument constructor, which keeps the custom event in listener and the custom-event
 * listener in target. Kind 4 comes from the two-argument constructor, which keeps the mediation
 * native listener in listener and the ad view adapter in target. Each callback switches on kind,
 * casts the stored objects to the types that route needs and forwards the event, sometimes after
 * calling the base AdListener method. For kind 4 the loaded native ad reaches the mediation
 * listener through zza, not onAdLoaded.
 */
package ads.listeners;

import com.amazic.admobMeditationSdk.admob.banner;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zzf;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.formats.zzi;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.android.gms.internal.ads.zzbkh;

public final class AdListenerAdapter extends AdListener
    implements zzi, zzg, zzf {

    // Selects how callbacks are forwarded: 0/2 banner listeners, 1/3 native listeners, 4 mediation native listener.
    public final int kind;

    /**
     * For kinds 0 and 2 this must be the banner object whose adView onAdLoaded hands on, and for
     * kind 4 a MediationNativeListener; otherwise the casts in the callbacks throw
     * ClassCastException.
     */
    public final Object listener;
    /**
     * For kinds 0 and 2 a CustomEventBannerListener and for kinds 1 and 3 a
     * CustomEventNativeListener, which may be null on those routes; for kind 4 the
     * AbstractAdViewAdapter passed back to the mediation listener with each event.
     */
    public final Object target;
    
    /**
     * Mediation native route: kind is fixed at 4, so every callback takes the branch that casts
     * listener to MediationNativeListener and target to AbstractAdViewAdapter.
     */
    public AdListenerAdapter(AbstractAdViewAdapter abstractAdViewAdapter, MediationNativeListener mediationNativeListener) {
        this.kind = 4;
        this.target = abstractAdViewAdapter;
        this.listener = mediationNativeListener;
    }

    /**
     * The value n is stored unchecked as kind, so the caller must pair 0 or 2 with a banner
     * listener and 1 or 3 with a native listener, matching the types the callbacks cast target to.
     */
    public AdListenerAdapter(CustomEvent customEvent, CustomEventListener customEventListener, int n) {
        this.kind = n;
        this.listener = customEvent;
        this.target = customEventListener;
    }

    @Override
    public final void onAdClicked() {
        int kind = this.kind;
        Object target = this.target;
        // Banner kinds 0 and 2 run the base method before forwarding, while native kinds 1 and 3
        // forward without it. Any kind outside 0 to 3 takes the default branch and is treated as
        // the mediation native route.
        switch (kind) {
            case 0:
                super.onAdClicked();
                CustomEventBannerListener eventListener = (CustomEventBannerListener) target;
                if (eventListener != null) {
                    eventListener.onAdClicked();
                }
                return;
            case 1:
                CustomEventNativeListener eventListener2 = (CustomEventNativeListener) target;
                if (eventListener2 != null) {
                    eventListener2.onAdClicked();
                }
                return;
            case 2:
                super.onAdClicked();
                CustomEventBannerListener eventListener3 = (CustomEventBannerListener) target;
                if (eventListener3 != null) {
                    eventListener3.onAdClicked();
                }
                return;
            case 3:
                CustomEventNativeListener eventListener4 = (CustomEventNativeListener) target;
                if (eventListener4 != null) {
                    eventListener4.onAdClicked();
                }
                return;
            default:
                ((MediationNativeListener) this.listener).onAdClicked((AbstractAdViewAdapter) target);
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        int kind = this.kind;
        Object target = this.target;
        // Native kinds 1 and 3, and any kind not listed, reach only the base method, so native
        // custom-event listeners receive no close event.
        switch (kind) {
            case 0:
                super.onAdClosed();
                CustomEventBannerListener eventListener = (CustomEventBannerListener) target;
                if (eventListener != null) {
                    eventListener.onAdClosed();
                }
                return;
            case 2:
                super.onAdClosed();
                CustomEventBannerListener eventListener2 = (CustomEventBannerListener) target;
                if (eventListener2 != null) {
                    eventListener2.onAdClosed();
                }
                return;
            case 4:
                ((MediationNativeListener) listener).onAdClosed((AbstractAdViewAdapter) target);
                return;
            default:
                super.onAdClosed();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int kind = this.kind;
        Object target = this.target;
        // On the banner routes the base method runs first, then the same LoadAdError is passed
        // unchanged to the listener if one is set.
        switch (kind) {
            case 0:
                super.onAdFailedToLoad(loadAdError);
                CustomEventBannerListener eventListener = (CustomEventBannerListener) target;
                if (eventListener != null) {
                    eventListener.onAdFailedToLoad(loadAdError);
                }
                return;
            case 1:
                CustomEventNativeListener eventListener2 = (CustomEventNativeListener) target;
                if (eventListener2 != null) {
                    eventListener2.onAdFailedToLoad(loadAdError);
                }
                return;
            case 2:
                super.onAdFailedToLoad(loadAdError);
                CustomEventBannerListener eventListener4 = (CustomEventBannerListener) target;
                if (eventListener4 != null) {
                    eventListener4.onAdFailedToLoad(loadAdError);
                }
                return;
            case 3:
                CustomEventNativeListener eventListener3 = (CustomEventNativeListener) target;
                if (eventListener3 != null) {
                    eventListener3.onAdFailedToLoad(loadAdError);
                }
                return;
            // Kind 4 reports the failure together with the adapter in target, with no null check
            // on either stored object.
            default:
                ((MediationNativeListener) this.listener).onAdFailedToLoad((AbstractAdViewAdapter) target, loadAdError);
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        // Only the mediation route forwards impressions, which zza requires by setting the mapper
        // to override impression recording; every other kind only runs the base method.
        switch (this.kind) {
            case 4:
                ((MediationNativeListener) this.listener).onAdImpression((AbstractAdViewAdapter) this.target);
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        int kind = this.kind;
        Object listener2 = this.listener;
        Object target = this.target;
        // Banner kinds hand the loaded AdView to the listener, taking it from the banner object in
        // listener, with a different banner class cast for kind 0 and kind 2. Native kinds report
        // success with a null argument, so their listeners must accept null.
        switch (kind) {
            case 0:
                super.onAdLoaded();
                CustomEventBannerListener eventListener = (CustomEventBannerListener) target;
                if (eventListener != null) {
                    eventListener.onAdLoaded(((banner)listener2).adView);
                    return;
                }
                return;
            case 1:
                CustomEventNativeListener eventListener2 = (CustomEventNativeListener) target;
                if (eventListener2 != null) {
                    eventListener2.onAdLoaded(null);
                    return;
                }
                return;
            case 2:
                super.onAdLoaded();
                CustomEventBannerListener eventListener3 = (CustomEventBannerListener) target;
                if (eventListener3 != null) {
                    eventListener3.onAdLoaded(((com.amazic.admobMeditationSdk.adx.banner)listener2).adView);
                    return;
                }
                return;
            case 3:
                CustomEventNativeListener eventListener4 = (CustomEventNativeListener) target;
                if (eventListener4 != null) {
                    eventListener4.onAdLoaded(null);
                    return;
                }
                return;
            // Kind 4 ignores this callback; its load result is delivered by zza with a filled
            // mapper instead.
            default:
                return;
        }
    }

    @Override
    public final void onAdOpened() {
        int kind = this.kind;
        Object target = this.target;
        // Same routing as onAdClosed: banner kinds forward after the base method, kind 4 forwards
        // with its adapter, and native or unlisted kinds only run the base method.
        switch (kind) {
            case 0:
                super.onAdOpened();
                CustomEventBannerListener eventListener = (CustomEventBannerListener) target;
                if (eventListener != null) {
                    eventListener.onAdOpened();
                }
                return;
            case 2:
                super.onAdOpened();
                CustomEventBannerListener eventListener2 = (CustomEventBannerListener) target;
                if (eventListener2 != null) {
                    eventListener2.onAdOpened();
                }
                return;
            case 4:
                ((MediationNativeListener) listener).onAdOpened((AbstractAdViewAdapter) target);
                return;
            default:
                super.onAdOpened();
                return;
        }
    }

    @Override
    public final void zza(final UnifiedNativeAd unifiedNativeAd) {

        // Copies each field of the loaded UnifiedNativeAd into a new a_2 mapper, then hands that
        // mapper to the mediation listener as the load result. It is only usable on the kind 4
        // route, since it casts listener and target to the mediation types.
        final UnifiedNativeAdMapper nativeAdMapper = new com.google.ads.mediation.a_2();
        nativeAdMapper.setHeadline(unifiedNativeAd.zzh());
        nativeAdMapper.setImages(unifiedNativeAd.zzk());
        nativeAdMapper.setBody(unifiedNativeAd.zzf());
        nativeAdMapper.setIcon(unifiedNativeAd.zzb());
        nativeAdMapper.setCallToAction(unifiedNativeAd.zzg());
        nativeAdMapper.setAdvertiser(unifiedNativeAd.zze());
        nativeAdMapper.setStarRating(unifiedNativeAd.zzc());
        nativeAdMapper.setStore(unifiedNativeAd.zzj());
        nativeAdMapper.setPrice(unifiedNativeAd.zzi());
        nativeAdMapper.zzd(unifiedNativeAd.zzd());
        // With both overrides true, impressions and clicks are reported by this class through
        // onAdImpression and onAdClicked on kind 4, not recorded by the SDK from the mapper.
        nativeAdMapper.setOverrideImpressionRecording(true);
        nativeAdMapper.setOverrideClickHandling(true);
        nativeAdMapper.zze(unifiedNativeAd.zza());
        ((MediationNativeListener)listener).onAdLoaded((AbstractAdViewAdapter) target, nativeAdMapper);
    }

    /**
     * Forwards to the mediation listener's zze with the adapter in target put first; both
     * arguments pass through unchanged.
     */
    @Override
    public final void zzb(final zzbkh zzbkhVar, final String string2) {
        ((MediationNativeListener)listener).zze((AbstractAdViewAdapter)target, zzbkhVar, string2);
    }

    /**
     * Forwards the single argument to the mediation listener's zzd along with the adapter in
     * target.
     */
    @Override
    public final void zzc(final zzbkh zzbkhVar) {
        ((MediationNativeListener)listener).zzd((AbstractAdViewAdapter)target, zzbkhVar);
    }

}
