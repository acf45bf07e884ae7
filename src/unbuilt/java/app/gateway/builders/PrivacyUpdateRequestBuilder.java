/*
 * Builder for the privacy update request that adds no setters; it seeds the base builder from the
 * request's default instance, so build() with no other calls yields a message with every field at
 * its default.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.PrivacyUpdateRequestOuterClass$PrivacyUpdateRequest;

public final class PrivacyUpdateRequestBuilder extends GeneratedMessageLite.Builder <PrivacyUpdateRequestOuterClass$PrivacyUpdateRequest, PrivacyUpdateRequestBuilder>
        implements MessageLiteOrBuilder {
    public PrivacyUpdateRequestBuilder() {
        super(PrivacyUpdateRequestOuterClass$PrivacyUpdateRequest.DEFAULT_INSTANCE);

    }

}
