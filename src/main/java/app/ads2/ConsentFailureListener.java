/*
 * When the consent-info update fails, logs the error and, if no consent callback has reported yet,
 * tells the splash what ConsentChecker.canRequestAds gives for the activity.
 */
package app.ads2;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.splash.SplashInitializer;

/**
 * The consent-info update failed: the splash goes on with the consent already stored, unless the result was already
 * reported.
 */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentChecker consentChecker;
    public final SplashInitializer initializer;

    public ConsentFailureListener(ConsentChecker consentChecker, SplashInitializer initializer) {
        this.consentChecker = consentChecker;
        this.initializer = initializer;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("AdsConsentManager", "requestConsentInfoUpdate failed: " + formError.getMessage());
        // The atomic getAndSet lets only the first reporting callback through, even when a success
        // and a failure race.
        if (!consentChecker.consentRequested.getAndSet(true)) {
            initializer.onConsentResult(ConsentChecker.canRequestAds(consentChecker.activity));
        }
    }
}
