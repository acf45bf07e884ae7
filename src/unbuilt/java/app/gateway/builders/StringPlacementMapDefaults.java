/*
 * Holds the default entry for a protobuf map from string keys to Placement messages, whose value
 * defaults to Placement's default instance.
 */
package app.gateway.builders;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

import gateway.v1.InitializationResponseOuterClass$Placement;

public abstract class StringPlacementMapDefaults {
    public static final MapEntryLite stringPlacementEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, InitializationResponseOuterClass$Placement.getDefaultInstance());
}
