/*
 * Builder for the get-token event request that offers no setters of its own.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.GetTokenEventRequestOuterClass$GetTokenEventRequest;

public final class GetTokenEventRequestBuilder extends GeneratedMessageLite.Builder<GetTokenEventRequestOuterClass$GetTokenEventRequest, GetTokenEventRequestBuilder> implements MessageLiteOrBuilder {
    /**
     * Starts from the default instance, so without base-class merges build() yields a request with
     * no fields set.
     */
    public GetTokenEventRequestBuilder() {
        super(GetTokenEventRequestOuterClass$GetTokenEventRequest.DEFAULT_INSTANCE);
    }
}
