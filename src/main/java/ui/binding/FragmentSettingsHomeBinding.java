/*
 * Holds the views of the settings screen: a FrameLayout container, two switch bars and four text
 * rows. Every view is passed in already found, and getRoot returns the NestedScrollView given
 * first.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zalvevel.remotecontrol.universalcontrol.view.customview.app.CustomSwitchBar;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_settings_home.
 */
public final class FragmentSettingsHomeBinding implements ViewBinding {
    public final FrameLayout frAds;
    public final NestedScrollView rootLayout;
    public final CustomSwitchBar sbSwitchSaveEnergy;
    public final CustomSwitchBar sbSwitchVibrate;
    public final TextView tvLanguage;
    public final TextView tvPrivacy;
    public final TextView tvRate;
    public final TextView tvShare;

    /**
     * The two switch bars share one type and sit next to each other in the parameter list, so
     * swapping them compiles and flips which setting each one drives.
     */
    public FragmentSettingsHomeBinding(NestedScrollView rootLayout, FrameLayout frAds, CustomSwitchBar sbSwitchSaveEnergy, CustomSwitchBar sbSwitchVibrate, TextView tvLanguage, TextView tvPrivacy, TextView tvRate, TextView tvShare) {
        this.rootLayout = rootLayout;
        this.frAds = frAds;
        this.sbSwitchSaveEnergy = sbSwitchSaveEnergy;
        this.sbSwitchVibrate = sbSwitchVibrate;
        this.tvLanguage = tvLanguage;
        this.tvPrivacy = tvPrivacy;
        this.tvRate = tvRate;
        this.tvShare = tvShare;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
