/*
 * Fills an AdRequest message field by field, each setter forwarding to the message's own setter of
 * the same field. Every setter calls copyOnWrite first, so a message already returned by build
 * stays unchanged and the edit lands on a copy the builder owns. Starting from the default
 * instance, callers set placement, device info, session counters, campaign state and the
 * impression flag in any order.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.oc_2;

import gateway.v1.AdRequestOuterClass$AdRequest;
import gateway.v1.CampaignStateOuterClass$CampaignState;
import gateway.v1.DynamicDeviceInfoOuterClass$DynamicDeviceInfo;
import gateway.v1.SessionCountersOuterClass$SessionCounters;
import gateway.v1.StaticDeviceInfoOuterClass$StaticDeviceInfo;

public final class AdRequestBuilder extends GeneratedMessageLite.Builder implements oc_2 {
    public AdRequestBuilder() {
        super(AdRequestOuterClass$AdRequest.DEFAULT_INSTANCE);
    }

    public final void setCampaignState3(CampaignStateOuterClass$CampaignState campaignState) {
        // Without this step the change could reach an instance that a built message still shares.
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setCampaignState(campaignState);
    }

    public final void setDynamicDeviceInfo4(DynamicDeviceInfoOuterClass$DynamicDeviceInfo dynamicDeviceInfo) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setDynamicDeviceInfo(dynamicDeviceInfo);
    }

    public final void setImpressionOpportunityId3(com.google.protobuf.e0_2 impressionOpportunityId) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setImpressionOpportunityId(impressionOpportunityId);
    }

    /**
     * Sets the placement from a plain String, unlike setImpressionOpportunityId3, which takes the
     * e0_2 type as it stands.
     */
    public final void setPlacementId2(String str) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setPlacementId(str);
    }

    /**
     * Takes no argument: it can only switch the impression-configuration flag on, never off.
     */
    public final void setRequestImpressionConfiguration2() {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setRequestImpressionConfiguration(true);
    }

    public final void setSessionCounters3(SessionCountersOuterClass$SessionCounters sessionCounters) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setSessionCounters(sessionCounters);
    }

    public final void setStaticDeviceInfo4(StaticDeviceInfoOuterClass$StaticDeviceInfo staticDeviceInfo) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setStaticDeviceInfo(staticDeviceInfo);
    }
}
