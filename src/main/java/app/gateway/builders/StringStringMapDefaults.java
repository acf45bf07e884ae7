/*
 * Holds the default entry describing a protobuf map with string keys and string values.
 */
package app.gateway.builders;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringStringMapDefaults {
    public static final MapEntryLite stringStringEntry;

    static {
        // The one STRING field type serves for both key and value.
        WireFormat.FieldType fieldType = WireFormat.FieldType.STRING;
        stringStringEntry = MapEntryLite.newDefaultInstance(fieldType, "", fieldType, "");
    }
}
