/*
 * Builder for the ad data refresh response that adds no setters of its own; it only seeds the base
 * builder from the response's default instance, leaving build() and the merge methods to the
 * inherited class.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.AdDataRefreshResponseOuterClass$AdDataRefreshResponse;

public final class AdDataRefreshResponseBuilder extends GeneratedMessageLite.Builder <AdDataRefreshResponseOuterClass$AdDataRefreshResponse, AdDataRefreshResponseBuilder>
        implements MessageLiteOrBuilder {
    public AdDataRefreshResponseBuilder() {
        super(AdDataRefreshResponseOuterClass$AdDataRefreshResponse.DEFAULT_INSTANCE);
    }

}
