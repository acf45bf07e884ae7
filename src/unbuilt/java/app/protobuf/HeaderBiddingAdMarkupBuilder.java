/*
 * Protobuf lite builder for HeaderBiddingAdMarkup messages. The no-argument constructor passes the
 * message's DEFAULT_INSTANCE to the base Builder, so building starts from the default.
 */
package app.protobuf;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.oc_2;

import headerbidding.v1.HeaderBiddingAdMarkupOuterClass$HeaderBiddingAdMarkup;

public final class HeaderBiddingAdMarkupBuilder extends GeneratedMessageLite.Builder<HeaderBiddingAdMarkupOuterClass$HeaderBiddingAdMarkup, HeaderBiddingAdMarkupBuilder> implements oc_2 {
    public HeaderBiddingAdMarkupBuilder() {
        super(HeaderBiddingAdMarkupOuterClass$HeaderBiddingAdMarkup.DEFAULT_INSTANCE);
    }
}
