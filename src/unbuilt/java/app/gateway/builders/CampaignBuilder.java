/*
 * Fills in a campaign message one field at a time before it is built. Every setter calls
 * copyOnWrite first and then hands the value to the message's own setter. build() from the
 * protobuf base class returns the result. Setters may be called in any order, and a later call to
 * the same setter replaces the earlier value.
 */
package app.gateway.builders;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import gateway.v1.CampaignStateOuterClass$Campaign;
import gateway.v1.TimestampsOuterClass$Timestamps;

public final class CampaignBuilder extends GeneratedMessageLite.Builder<CampaignStateOuterClass$Campaign, CampaignBuilder> implements CampaignOrBuilder {
    public CampaignBuilder() {
        // Starts from the default instance, and the base class keeps the shared default itself
        // from being edited.
        super(CampaignStateOuterClass$Campaign.DEFAULT_INSTANCE);
    }

    public final void setData(ByteString byteString) {
        // Copies the message if build() has already returned it, so later writes never change that
        // built message.
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setData(byteString);
    }

    public final void setDataVersion(int i) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setDataVersion(i);
    }

    public final void setImpressionOpportunityId(ByteString byteString) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setImpressionOpportunityId(byteString);
    }

    public final void setLoadTimestamp(TimestampsOuterClass$Timestamps timestamps) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setLoadTimestamp(timestamps);
    }

    public final void setPlacementId(String str) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setPlacementId(str);
    }

    public final void setShowTimestamp(TimestampsOuterClass$Timestamps timestamps) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setShowTimestamp(timestamps);
    }
}
