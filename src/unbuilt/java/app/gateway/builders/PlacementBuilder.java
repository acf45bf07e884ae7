/*
 * Builder for a Placement message starting from its default instance, with no setters of its own.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.oc_2;

import gateway.v1.InitializationResponseOuterClass$Placement;

public final class PlacementBuilder extends GeneratedMessageLite.Builder implements oc_2 {
    public PlacementBuilder() {
        super(InitializationResponseOuterClass$Placement.DEFAULT_INSTANCE);
    }
}
