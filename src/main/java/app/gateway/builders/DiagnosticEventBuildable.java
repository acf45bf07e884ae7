/*
 * Adds no members to MessageLiteOrBuilder; DiagnosticEventBuilder implements it as its read-side
 * type.
 */
package app.gateway.builders;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DiagnosticEventBuildable extends MessageLiteOrBuilder {
}
