/*
 * Runnable that either finishes an ad flow or shows the manager's loaded app open ad, typically
 * after a posted delay. The mode value picks the branch: 0 only calls the callback's onComplete,
 * while 1 and any other value show the ad with a full-screen adapter tagged 2 or 3 respectively.
 */
package app.ads2;

import ads.listeners.FullScreenCallbackAdapter;
import callbacks.AdCallback;

public final class AdShowTask implements Runnable {

    // 0: finish the callback, otherwise show the loaded app open ad
    public final int colm;
    public final AppOpenManager manager;
    public final AdCallback callback;

    public AdShowTask(AppOpenManager manager, AdCallback callback,int colm) {
        this.colm = colm;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void run() {

        switch (colm){
            case 0:
               callback.onComplete();
                break;

            case 1:

                // With no ad stored, nothing is shown and this task never calls the callback.
                if (manager.appOpenAd != null) {
                    manager.appOpenAd.setFullScreenContentCallback(new FullScreenCallbackAdapter(this, 2));
                    manager.appOpenAd.show(manager.activity);
                }

                break;

            default:

                if (manager.appOpenAd != null) {
                    manager.appOpenAd.setFullScreenContentCallback(new FullScreenCallbackAdapter(this, 3));
                    manager.appOpenAd.show(manager.activity);
                }

                break;
        }


    }

}
