/*
 * Builder for a MutableData message starting from its default instance, with no setters of its
 * own.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.oc_2;

import gateway.v1.MutableDataOuterClass$MutableData;

public final class MutableDataBuilder extends GeneratedMessageLite.Builder implements oc_2 {
    public MutableDataBuilder() {
        super(MutableDataOuterClass$MutableData.DEFAULT_INSTANCE);
    }
}
