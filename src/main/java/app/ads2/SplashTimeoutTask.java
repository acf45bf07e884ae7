/*
 * Runnable that ends the wait for a splash interstitial for the manager: it tells the listener to
 * move on, then clears the manager's timeoutHandler field. Mode 0 sends onAdClosed before
 * onNextAction, and any other mode sends only onNextAction. SplashInterLoadCallback.onAdLoaded
 * removes every pending callback on that handler before it shows the ad.
 */
package app.ads2;

import android.util.Log;

import z3.AdCallback2;

public final class SplashTimeoutTask implements Runnable {
    public final int mode;
    public final AdManager manager;
    public final AdCallback2 listener;

    public SplashTimeoutTask(AdManager manager, AdCallback2 listener, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void run() {
        int i = this.mode;
        AdCallback2 interstitialListener = this.listener;
        AdManager adManager = this.manager;
        // mode 0: the splash load timed out; otherwise no ad unit was left to try
        switch (i) {
            case 0:
                adManager.getClass();
                Log.d("Admob", "handlerTimeOutSplash: timeout");
                interstitialListener.onAdClosed();
                interstitialListener.onNextAction();
                Log.d("loloadskfo", "loadSplashInterAds3: 1");
                // Once the task has fired, the manager keeps no handler reference for this load,
                // so there is nothing left to cancel.
                adManager.timeoutHandler = null;
                return;
            default:
                adManager.getClass();
                Log.d("Admob", "handlerTimeOutSplash: size 0");
                interstitialListener.onNextAction();
                Log.d("loloadskfo", "loadSplashInterAds3: 2");
                adManager.timeoutHandler = null;
                return;
        }
    }
}
