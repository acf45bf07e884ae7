/*
 * Full-screen callback for app open ads whose type value splits behaviour into two paths: type 0
 * and every other value. Each path writes back into the shared AppOpenManager. It clears
 * currentAd, toggles the static isShowingAd flag and starts a new load after dismissal or failure,
 * and it logs show and click events. Non-zero types also close the manager's loading dialog, so
 * the dialog opened before showing does not stay on screen.
 */
package app.ads2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;

import com.facebook.appevents.g_2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.analytics.AnalyticsHelper;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {

    /**
     * 0 selects the first path and any other value the second, except in onAdImpression, where 1
     * is the case tested and both branches do the same.
     */
    public final int type;
    public final AppOpenManager manager;

    public AppOpenFullScreenCallback(AppOpenManager manager, int type) {
        this.type = type;
        this.manager = manager;
    }


    @Override
    public void onAdDismissedFullScreenContent() {
        switch (type) {
            case 0:

                manager.currentAd = null;
                AppOpenManager.isShowingAd = false;
                manager.loadAd(true);

                break;

            default:

                manager.currentAd = null;
                AppOpenManager.isShowingAd = false;
                manager.loadAd(false);
                manager.hideLoadingDialog();

                break;
        }


    }

    @Override
    public void onAdFailedToShowFullScreenContent(final AdError adError) {

        switch (type) {
            case 0:
                // On this path only the ad reference is cleared; isShowingAd and loading are left
                // as they were.
                manager.currentAd = null;
                break;

            default:


                Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                Activity activity = manager.activity;
                // The dialog is touched only while the activity is still alive. A dismiss
                // exception is caught, so the ad state below is still reset and a reload still
                // starts.
                if (activity != null && !activity.isDestroyed()) {
                    Dialog dialog = manager.loadingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
                        try {
                            manager.loadingDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                manager.currentAd = null;
                AppOpenManager.isShowingAd = false;
                manager.loadAd(false);

                break;
        }


    }

    @Override
    public void onAdShowedFullScreenContent() {

        switch (type) {
            case 0:

                // The static counter is bumped before logging, so the first show logs position 1,
                // the second 2, and so on.
                g_2.a++;
                Bundle positionBundle = new Bundle();
                positionBundle.putInt("ad_open_position", g_2.a);
                g_2.w(manager.context.getApplicationContext(), "ad_open_show", positionBundle);
                AppOpenManager.isShowingAd = true;

                break;

            default:

                if (manager.activity != null) {
                    Bundle bundle = new Bundle();
                    g_2.w(manager.activity, "resume_appopen_view", bundle);

                }
                // Both paths set the shared flag here; dismissal and the non-zero failure path
                // clear it again.
                AppOpenManager.isShowingAd = true;

                break;
        }


    }

    @Override
    public void onAdClicked() {
        switch (type) {
            case 0:

                // Both paths log clicks through AnalyticsHelper only when an activity is present;
                // the second path also records a resume click event.
                super.onAdClicked();
                Activity activity = manager.activity;
                if (activity != null) {
                    AnalyticsHelper.logEvent(manager.activity,null );
                }


                break;

            default:

                super.onAdClicked();
                Activity activity1 = manager.activity;
                if (activity1 != null) {
                    Bundle bundle1 = new Bundle();
                    g_2.w(manager.activity, "resume_appopen_click", bundle1);
                    AnalyticsHelper.logEvent(manager.activity,null );
                }



                break;
        }





    }


    @Override
    public void onAdImpression() {
        switch (type) {
            case 1:

                super.onAdImpression();

                Activity activity1 = manager.activity;




                break;

            default:

                super.onAdImpression();





                break;
        }



    }


}
