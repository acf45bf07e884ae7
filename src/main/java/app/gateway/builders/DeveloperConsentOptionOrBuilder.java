/*
 * Empty interface that adds no members to MessageLiteOrBuilder; DeveloperConsentOptionBuilder
 * implements it.
 */
package app.gateway.builders;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DeveloperConsentOptionOrBuilder extends MessageLiteOrBuilder {
}
