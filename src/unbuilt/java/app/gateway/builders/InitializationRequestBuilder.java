/*
 * Builder for the initialization request, mixing string ids, byte-string ids, a client info
 * message, the nested device info and a first-init flag. Every setter takes the same two steps,
 * copyOnWrite() and then one field write on the working instance. Fields can thus be set in any
 * order, and a later call overwrites an earlier one.
 */
package app.gateway.builders;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.ClientInfoOuterClass$ClientInfo;
import gateway.v1.InitializationRequestOuterClass$InitializationDeviceInfo;
import gateway.v1.InitializationRequestOuterClass$InitializationRequest;

public final class InitializationRequestBuilder extends GeneratedMessageLite.Builder <InitializationRequestOuterClass$InitializationRequest, InitializationRequestBuilder> implements MessageLiteOrBuilder {
    /**
     * Seeded with the request's default instance, so fields never set read as their protobuf
     * defaults, such as false for the first-init flag.
     */
    public InitializationRequestBuilder() {
        super(InitializationRequestOuterClass$InitializationRequest.DEFAULT_INSTANCE);
    }

    public final void setIdfi(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest)instance)
                .setIdfi(value);
    }

    public final void setAnalyticsUserId(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest)instance)
                .setAnalyticsUserId(value);
    }

    public final void setLegacyFlowUserConsent(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest)instance)
                .setLegacyFlowUserConsent(value);
    }

    /**
     * The auid and session id are ByteString values, unlike the String ids above, so callers must
     * supply raw bytes.
     */
    public final void setAuid(ByteString value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest)instance)
                .setAuid(value);
    }

    public final void setSessionId(ByteString value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest)instance)
                .setSessionId(value);
    }

    public final void setClientInfo(ClientInfoOuterClass$ClientInfo value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest)instance)
                .setClientInfo(value);
    }

    /**
     * Takes a finished InitializationDeviceInfo message, such as one built by
     * InitializationDeviceInfoBuilder, and replaces the whole nested message.
     */
    public final void setDeviceInfo(InitializationRequestOuterClass$InitializationDeviceInfo value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest)instance)
                .setDeviceInfo(value);
    }

    public final void setCache(ByteString value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest)instance)
                .setCache(value);
    }

    public final void setPrivacy(ByteString value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest)instance)
                .setPrivacy(value);
    }

    /**
     * A primitive boolean, so unlike the reference-typed setters this one cannot receive null.
     */
    public final void setIsFirstInit(boolean value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest)instance)
                .setIsFirstInit(value);
    }

}
