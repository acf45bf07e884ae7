/*
 * Collects the campaigns that were loaded and those that were shown into one campaign state
 * message, whose built form OperativeEventRequestBuilder.setCampaignState accepts. Adders copy
 * before writing, as in the other builders, while the getters only read.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.CampaignStateOuterClass$Campaign;
import gateway.v1.CampaignStateOuterClass$CampaignState;

import java.util.Collections;
import java.util.List;

public final class CampaignStateBuilder extends GeneratedMessageLite.Builder<CampaignStateOuterClass$CampaignState, CampaignStateBuilder> implements MessageLiteOrBuilder {
    public CampaignStateBuilder() {
        super(CampaignStateOuterClass$CampaignState.DEFAULT_INSTANCE);
    }

    public final void addLoadedCampaign(CampaignStateOuterClass$Campaign campaign) {
        // Appends to the end of the loaded list, and adding the same campaign twice keeps both
        // entries.
        copyOnWrite();
        ((CampaignStateOuterClass$CampaignState) this.instance).addLoadedCampaigns(campaign);
    }

    public final void addShownCampaign(CampaignStateOuterClass$Campaign campaign) {
        copyOnWrite();
        ((CampaignStateOuterClass$CampaignState) this.instance).addShownCampaigns(campaign);
    }

    public final List getLoadedCampaigns() {
        // Wrapped as unmodifiable so callers cannot change the builder's list through the returned
        // view. The raw List holds campaign messages.
        return Collections.unmodifiableList(((CampaignStateOuterClass$CampaignState) this.instance).getLoadedCampaignsList());
    }

    public final List getShownCampaigns() {
        return Collections.unmodifiableList(((CampaignStateOuterClass$CampaignState) this.instance).getShownCampaignsList());
    }
}
