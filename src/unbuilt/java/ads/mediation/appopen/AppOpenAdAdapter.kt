/*
 * Subclasses BaseAppOpenAd and passes the configuration, load callback and factory to it. Its
 * loadAd override does nothing, and its bidding token is null.
 */
package ads.mediation.appopen

import ads.mediation.base.BaseAppOpenAd
import ads.mediation.factory.AdFactory
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.vungle.ads.d_2

class AppOpenAdAdapter(
    configuration: MediationAppOpenAdConfiguration,
    callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
    factory: AdFactory
) : BaseAppOpenAd(configuration, callback, factory) {
    override fun loadAd(
        vungleAppOpenAd: d_2,
        adConfiguration: MediationAppOpenAdConfiguration
    ) {
        // no-op
    }

    /**
     * Returns null for every configuration, so this adapter never supplies a bidding token.
     */
    override fun getBiddingToken(adConfiguration: MediationAppOpenAdConfiguration): String? {
        return null
    }
}
