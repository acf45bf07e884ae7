/*
 * Wraps the splash screen activity together with a consent-requested flag that starts false. It
 * also offers a static check of the stored TCF purpose consents, which decides whether ads may be
 * requested.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.zalvevel.remotecontrol.universalcontrol.feature.splash.SplashActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConsentChecker {

    public final Activity activity;
    public final AtomicBoolean consentRequested;

    public ConsentChecker(SplashActivity activity) {
        this.activity = activity;
        consentRequested = new AtomicBoolean(false);
    }


    /**
     * Reads the app's default-named preferences. An absent string allows requests; otherwise a
     * string like "0111" returns false and "1011" returns true.
     */
    public static boolean canRequestAds(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);

        // first character of the TCF purpose consents string is purpose 1 (store/access information)
        String purposeConsentStr = prefs.getString("IABTCF_PurposeConsents", "");
        return purposeConsentStr.isEmpty() || String.valueOf(purposeConsentStr.charAt(0)).equals("1");
    }

}
