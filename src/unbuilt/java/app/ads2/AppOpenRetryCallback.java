/*
 * Load callback that reports each result to static AppOpenManager hooks. On failure it moves on to
 * the next entry of a shared list until none remain.
 */
package app.ads2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.List;

public final class AppOpenRetryCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;
    public final boolean showAfterLoad;
    public final List<String> ads;

    public AppOpenRetryCallback(AppOpenManager manager, boolean showAfterLoad, ArrayList<String> ads) {
        this.manager = manager;
        this.showAfterLoad = showAfterLoad;
        this.ads = ads;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AppOpenManager.onAdLoadFailed(manager, loadAdError, showAfterLoad);
        // Removing the failed head first means loadNext receives only untried entries. An emptied
        // list ends the retries with no further call here.
        ads.remove(0);
        if (!ads.isEmpty()) {
            manager.loadNext(ads, showAfterLoad);
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        AppOpenManager.onAdLoaded(manager, appOpenAd, showAfterLoad);
    }
}
