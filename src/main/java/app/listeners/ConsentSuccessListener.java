package app.listeners;

import com.google.android.ump.ConsentInformation;

import app.ads2.ConsentChecker;
import app.splash.SplashInitializer;

/**
 * Kind 5: the consent-info update succeeded, so the splash goes on with the stored consent, unless the result was
 * already reported.
 */
public final class ConsentSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int kind;
    public final ConsentChecker consentChecker;
    public final SplashInitializer initializer;

    public ConsentSuccessListener(int kind, ConsentChecker consentChecker, SplashInitializer initializer) {
        this.kind = kind;
        this.consentChecker = consentChecker;
        this.initializer = initializer;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        if (!consentChecker.consentRequested.getAndSet(true)) {
            initializer.onConsentResult(ConsentChecker.canRequestAds(consentChecker.activity));
        }
    }
}
