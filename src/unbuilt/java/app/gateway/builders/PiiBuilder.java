/*
 * Builder for the personal-data message, setting the advertising id and the open advertising
 * tracking id as raw byte strings.
 */
package app.gateway.builders;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.PiiOuterClass$Pii;

public final class PiiBuilder extends GeneratedMessageLite.Builder <PiiOuterClass$Pii, PiiBuilder> implements MessageLiteOrBuilder {

    public PiiBuilder() {
        super(PiiOuterClass$Pii.DEFAULT_INSTANCE);
    }

    public final void setAdvertisingId(ByteString value) {
        // Copies before writing so a Pii message already built from this builder keeps its old
        // ids.
        copyOnWrite();
        ((PiiOuterClass$Pii)instance).setAdvertisingId(value);
    }

    public final void setOpenAdvertisingTrackingId(ByteString value) {
        copyOnWrite();
        ((PiiOuterClass$Pii)instance).setOpenAdvertisingTrackingId(value);
    }

}
