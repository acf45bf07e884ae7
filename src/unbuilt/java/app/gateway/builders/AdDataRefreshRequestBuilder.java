/*
 * Mutable builder for the ad data refresh request message, holding static and dynamic device info,
 * session counters, campaign state and two byte-string fields. Each setter first calls
 * copyOnWrite() and then writes one field on the builder's working instance. Setters may therefore
 * run in any order, and a field set twice keeps its last value.
 */
package app.gateway.builders;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.AdDataRefreshRequestOuterClass$AdDataRefreshRequest;
import gateway.v1.CampaignStateOuterClass$CampaignState;
import gateway.v1.DynamicDeviceInfoOuterClass$DynamicDeviceInfo;
import gateway.v1.SessionCountersOuterClass$SessionCounters;
import gateway.v1.StaticDeviceInfoOuterClass$StaticDeviceInfo;

public final class AdDataRefreshRequestBuilder extends GeneratedMessageLite.Builder <AdDataRefreshRequestOuterClass$AdDataRefreshRequest, AdDataRefreshRequestBuilder>
        implements MessageLiteOrBuilder {
    /**
     * Starts from the message's default instance; the protobuf-lite base builder works on its own
     * instance rather than writing into that shared default, so every field reads as unset until a
     * setter runs.
     */
    public AdDataRefreshRequestBuilder() {
        super(AdDataRefreshRequestOuterClass$AdDataRefreshRequest.DEFAULT_INSTANCE);
    }

    public final void setStaticDeviceInfo(StaticDeviceInfoOuterClass$StaticDeviceInfo value) {
        // copyOnWrite() must come before the write: if build() has already handed out the current
        // instance, the base class swaps in a copy so the built message is left unchanged.
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest)instance).setStaticDeviceInfo(value);
    }

    public final void setDynamicDeviceInfo(DynamicDeviceInfoOuterClass$DynamicDeviceInfo value) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest)instance)
                .setDynamicDeviceInfo(value);
    }

    public final void setSessionCounters(SessionCountersOuterClass$SessionCounters value) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest)instance)
                .setSessionCounters(value);
    }

    public final void setCampaignState(CampaignStateOuterClass$CampaignState value) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest)instance)
                .setCampaignState(value);
    }

    /**
     * The token and the impression opportunity id are raw ByteString values, passed through here
     * with no length or emptiness check.
     */
    public final void setAdDataRefreshToken(ByteString value) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest)instance)
                .setAdDataRefreshToken(value);
    }

    public final void setImpressionOpportunityId(ByteString value) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest)instance)
                .setImpressionOpportunityId(value);
    }

}
