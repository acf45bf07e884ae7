/*
 * Holds the default entry describing a protobuf map from string keys to uint32 values.
 */
package app.gateway.builders;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringUint32MapDefaults {
    public static final MapEntryLite stringUint32Entry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.UINT32, 0);
}
