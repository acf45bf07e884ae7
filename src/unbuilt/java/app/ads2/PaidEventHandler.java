/*
 * One class serving as four unrelated callbacks: an AdMob paid event listener, an apply method run
 * against an SQLiteDatabase, and two callbacks that forward to AppLovin mediation debugger
 * routines. The constructor stores four untyped objects, and each callback method casts them to
 * the types it needs. A caller must therefore build the instance with values that match the
 * callback it will be registered for, or a ClassCastException follows.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import app.analytics.AdTracker;
import app.callbacks.InterstitialListener;
import app.common.MultiFunction;
import app.diagnostics.ActivityPreviewCastAudioBinding;
import app.diagnostics.DatabaseStore;
import app.records.QueryResult;
import app.store.StoreDescriptor;
import app.transport.ConnectionRequest;

import java.util.List;
import java.util.Map;

public final class PaidEventHandler implements OnPaidEventListener,
        com.applovin.impl.mediation.debugger.ui.d.d_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2,
        ActivityPreviewCastAudioBinding {
    /**
     * InterLoadCallback sets this to 0 and NativeAdRenderCallback sets it to 1; only onPaidEvent
     * reads it.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object context;
    public final Object listener;

    /**
     * The arguments play different roles by use. For revenue they are the creating callback, the
     * ad, a Context, and either an InterstitialListener or the ad unit list. For apply they are a
     * DatabaseStore, a query string, a Map and a ConnectionRequest.
     */
    public PaidEventHandler(Object owner, Object payload, Object context, Object listener, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final Object apply(Object obj) {
        DatabaseStore handler = (DatabaseStore) this.owner;
        String query = (String) this.payload;
        Map values = (Map) this.context;
        ConnectionRequest request = (ConnectionRequest) this.listener;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        StoreDescriptor sink = DatabaseStore.defaultDescriptor;
        handler.getClass();
        // Runs the stored query with an empty bind-argument array and converts the resulting
        // cursor through DatabaseStore.mapCursor, using a MultiFunction built from the handler,
        // the value map and the request.
        return (QueryResult) DatabaseStore.mapCursor(database.rawQuery(query, new String[0]), new MultiFunction(handler, values, request, 10));
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        // The fields are passed in declaration order, and the created activity is cast to the
        // debugger's ad unit detail screen.
        com.applovin.impl.mediation.debugger.ui.a.a_2.c((com.applovin.impl.mediation.debugger.ui.d.c_2) this.owner,
                (com.applovin.impl.mediation.debugger.b.a.a_2) this.payload,
                (com.applovin.impl.mediation.debugger.b.a.b_2) this.context,
                (com.applovin.impl.sdk.m_2) this.listener, (MaxDebuggerAdUnitDetailActivity) activity);
    }

    @Override
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 item,
            com.applovin.impl.mediation.debugger.ui.d.c_2 detail) {
        com.applovin.impl.mediation.debugger.ui.a.a_2.b((com.applovin.impl.mediation.debugger.ui.a.a_2) this.owner,
                (com.applovin.impl.sdk.m_2) this.payload, (com.applovin.impl.mediation.debugger.b.a.a_2) this.context,
                (com.applovin.impl.mediation.debugger.b.a.b_2) this.listener, item, detail);
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        int i = this.kind;
        Object value = this.listener;
        Object value2 = this.context;
        Object value3 = this.payload;
        Object value4 = this.owner;
        // kind 0: interstitial revenue; otherwise native ad revenue
        switch (i) {
            case 0:
                InterLoadCallback interLoadCallback = (InterLoadCallback) value4;
                InterstitialAd interstitialAd = (InterstitialAd) value3;
                Context context2 = (Context) value2;
                InterstitialListener interstitialListener = (InterstitialListener) value;
                interLoadCallback.getClass();
                AdapterResponseInfo loadedAdapterResponseInfo = interstitialAd.getResponseInfo().getLoadedAdapterResponseInfo();
                AdManager adManager = interLoadCallback.manager;
                adManager.getClass();
                AdManager.logAdapterRevenue(loadedAdapterResponseInfo, adValue);
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                AdTracker.trackAdRevenue(context2, adValue, interstitialAd.getAdUnitId(), 2);
                // The listener receives raw micros as a double, so 1500 micros arrives as 1500.0,
                // not as a currency amount.
                interstitialListener.onEarnRevenue((double) adValue.getValueMicros());
                return;
            default:
                NativeAdRenderCallback nativeAdRenderCallback = (NativeAdRenderCallback) value4;
                NativeAd nativeAd = (NativeAd) value3;
                Context context = (Context) value2;
                List list = (List) value;
                nativeAdRenderCallback.getClass();
                // Revenue is logged per adapter only when the native ad has response info; the
                // tracking call below happens either way.
                if (nativeAd.getResponseInfo() != null) {
                    AdapterResponseInfo loadedAdapterResponseInfo2 = nativeAd.getResponseInfo().getLoadedAdapterResponseInfo();
                    AdManager adManager2 = nativeAdRenderCallback.manager;
                    adManager2.getClass();
                    AdManager.logAdapterRevenue(loadedAdapterResponseInfo2, adValue);
                }
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                // list.get(0) is read when the event fires. NativeAdRenderCallback removes failed
                // IDs from this same list, so this is its current head.
                AdTracker.trackAdRevenue(context, adValue, (String) list.get(0), 3);
                return;
        }
    }
}
