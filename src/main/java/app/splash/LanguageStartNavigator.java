/*
 * Ad callback for the splash screen: when onNext fires, it opens LanguageStartActivity.
 */
package app.splash;

import com.zalvevel.remotecontrol.universalcontrol.feature.language_start.LanguageStartActivity;
import com.zalvevel.remotecontrol.universalcontrol.feature.splash.SplashActivity;

import app.ads.AdCallback;
import app.util.AppUtils;

public final class LanguageStartNavigator extends AdCallback {

    public final SplashActivity activity;

    public LanguageStartNavigator(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onNext() {
        SplashActivity splashActivity = this.activity;
        AppUtils.openActivity(splashActivity, LanguageStartActivity.class);
        // Runs after the new activity is requested, so the splash screen and the activities
        // beneath it in its task close without leaving an empty task.
        splashActivity.finishAffinity();
    }
}
