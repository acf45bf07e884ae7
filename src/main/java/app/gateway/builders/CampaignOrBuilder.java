/*
 * Adds no members; CampaignBuilder implements it as its lite protobuf read interface.
 */
package app.gateway.builders;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CampaignOrBuilder extends MessageLiteOrBuilder {
}
