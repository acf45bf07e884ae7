/*
 * Load callback that tries a list of ad entries one at a time and, when asked, shows the loaded
 * app open ad behind a loading dialog. A failure drops the head entry and asks the manager to load
 * the rest. Once the list is empty, the callback completes instead.
 */
package app.ads2;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.List;

import callbacks.AdCallback;
import dialogs.LoadingDialog;
import listeners.PaidEventListener;

public final class AppOpenLoadWithDialog extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;
    public final List<String> ads;
    public final AdCallback callback;
    public final Context context;
    public final boolean showDialog;

    public AppOpenLoadWithDialog(AppOpenManager manager, List<String> ads, AdCallback callback, Context context, boolean showDialog) {
        this.manager = manager;
        this.ads = ads;
        this.callback = callback;
        this.context = context;
        this.showDialog = showDialog;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // The list must be mutable and non-empty. For ["a","b"], failing "a" leaves ["b"] and
        // retries; failing "b" empties the list and calls onComplete.
        ads.remove(0);
        if (ads.size() == 0) {
            callback.onComplete();
        } else {
            manager.loadAdSequence(context, ads, showDialog, callback);
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        manager.appOpenAd = appOpenAd;
        appOpenAd.setOnPaidEventListener(new PaidEventListener(7, this, appOpenAd));
        // Without the dialog flag, the ad is only stored and the callback is not called here.
        if (showDialog) {
            if (manager.appOpenAd == null) {
                callback.onComplete();
            } else {
                // A dialog that fails to open is ignored. The show still runs 800 ms later through
                // AdShowTask mode 1, on the calling thread's looper.
                try {
                    manager.loadingDialog = null;
                    (manager.loadingDialog = new LoadingDialog(context, 0)).show();
                } catch (Exception ignored) {
                }
                new Handler().postDelayed(new AdShowTask(manager, callback, 1), 800L);
            }
        }
    }
}
