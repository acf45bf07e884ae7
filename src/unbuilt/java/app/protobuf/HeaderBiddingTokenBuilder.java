/*
 * Protobuf lite builder for HeaderBiddingToken messages. Its constructor seeds the base Builder
 * with the message's DEFAULT_INSTANCE, the starting point for every build.
 */
package app.protobuf;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.oc_2;

import headerbidding.v1.HeaderBiddingTokenOuterClass$HeaderBiddingToken;

public final class HeaderBiddingTokenBuilder extends GeneratedMessageLite.Builder<HeaderBiddingTokenOuterClass$HeaderBiddingToken, HeaderBiddingTokenBuilder> implements oc_2 {
    public HeaderBiddingTokenBuilder() {
        super(HeaderBiddingTokenOuterClass$HeaderBiddingToken.DEFAULT_INSTANCE);
    }
}
