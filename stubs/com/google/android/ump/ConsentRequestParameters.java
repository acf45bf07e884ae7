// Stand-in for UMP's ConsentRequestParameters: what a consent-info update asks with.
package com.google.android.ump;

/**
 * Keeps only the under-age-of-consent tag; unlike UMP's, its Builder cannot attach
 * ConsentDebugSettings.
 */
public class ConsentRequestParameters {
    private boolean tagForUnderAgeOfConsent;

    public static class Builder {
        private final ConsentRequestParameters parameters = new ConsentRequestParameters();

        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            parameters.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
            return this;
        }

        public ConsentRequestParameters build() {
            return parameters;
        }
    }
}
