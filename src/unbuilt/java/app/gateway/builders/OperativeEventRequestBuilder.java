/*
 * Assembles an operative event request from identifiers, an event type, a tracking token,
 * free-form extra bytes and several sub-messages: device info, session counters and campaign
 * state. Sub-messages are passed in already built, for example the output of CampaignStateBuilder,
 * and are stored whole rather than merged. Every setter copies the message through copyOnWrite
 * before writing, and calling a setter again replaces its earlier value.
 * OperativeEventRequestHolder carries an instance of this builder.
 */
package app.gateway.builders;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.CampaignStateOuterClass$CampaignState;
import gateway.v1.DynamicDeviceInfoOuterClass$DynamicDeviceInfo;
import gateway.v1.OperativeEventRequestOuterClass$OperativeEventRequest;
import gateway.v1.SessionCountersOuterClass$SessionCounters;
import gateway.v1.StaticDeviceInfoOuterClass$StaticDeviceInfo;

public final class OperativeEventRequestBuilder extends GeneratedMessageLite.Builder<OperativeEventRequestOuterClass$OperativeEventRequest, OperativeEventRequestBuilder> implements MessageLiteOrBuilder {
    public OperativeEventRequestBuilder() {
        super(OperativeEventRequestOuterClass$OperativeEventRequest.DEFAULT_INSTANCE);
    }

    public final void setAdditionalData(ByteString byteString) {
        // Opaque bytes, and the builder neither inspects nor validates their contents.
        copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setAdditionalData(byteString);
    }

    public final void setCampaignState(CampaignStateOuterClass$CampaignState campaignState) {
        // A later campaign state fully replaces an earlier one. To add campaigns, rebuild the
        // state with CampaignStateBuilder and set it again.
        copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setCampaignState(campaignState);
    }

    public final void setDynamicDeviceInfo(DynamicDeviceInfoOuterClass$DynamicDeviceInfo dynamicDeviceInfo) {
        copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setDynamicDeviceInfo(dynamicDeviceInfo);
    }

    public final void setEventId(ByteString byteString) {
        // Event id, impression opportunity id and tracking token are raw bytes, not strings. sid
        // is the only identifier here passed as a String.
        copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setEventId(byteString);
    }

    public final void setEventType(EventType eventType) {
        copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setEventType(eventType);
    }

    public final void setImpressionOpportunityId(ByteString byteString) {
        copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setImpressionOpportunityId(byteString);
    }

    public final void setSessionCounters(SessionCountersOuterClass$SessionCounters sessionCounters) {
        // Session counters and both device info messages follow the same replace-on-set rule as
        // campaign state.
        copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setSessionCounters(sessionCounters);
    }

    public final void setSid(String str) {
        copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setSid(str);
    }

    public final void setStaticDeviceInfo(StaticDeviceInfoOuterClass$StaticDeviceInfo staticDeviceInfo) {
        copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setStaticDeviceInfo(staticDeviceInfo);
    }

    public final void setTrackingToken(ByteString byteString) {
        copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setTrackingToken(byteString);
    }
}
