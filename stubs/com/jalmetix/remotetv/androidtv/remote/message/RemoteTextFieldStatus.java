// Stands in for the Android TV remote library's RemoteTextFieldStatus message (the library is not served), which
// RemoteImeShowRequest holds: nothing reads its fields, so it declares none and keeps what it is sent as unknown
// fields; parsing and writing go through the protobuf runtime's reflection.
package com.jalmetix.remotetv.androidtv.remote.message;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.jalmetix.remotetv.androidtv.remote.RemoteMessageStatic;

import java.io.IOException;

/**
 * The library's generated message has fields, with getters and static parseFrom methods; this one
 * declares no fields, so everything it receives is kept as unknown fields, and it is parsed only
 * through parser() or through the message that holds it.
 */
public final class RemoteTextFieldStatus extends GeneratedMessageV3 implements RemoteTextFieldStatusOrBuilder {
    private static final RemoteTextFieldStatus DEFAULT_INSTANCE = new RemoteTextFieldStatus();
    private static final Parser<RemoteTextFieldStatus> PARSER = new AbstractParser<RemoteTextFieldStatus>() {
        @Override
        public RemoteTextFieldStatus parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    private RemoteTextFieldStatus() {
    }

    private RemoteTextFieldStatus(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    public static RemoteTextFieldStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RemoteTextFieldStatus> parser() {
        return PARSER;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static Builder newBuilder(RemoteTextFieldStatus prototype) {
        return new Builder().mergeFrom(prototype);
    }

    @Override
    public Parser<RemoteTextFieldStatus> getParserForType() {
        return PARSER;
    }

    @Override
    public RemoteTextFieldStatus getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return RemoteMessageStatic.internal_static_com_kunal52_remote_RemoteTextFieldStatus_fieldAccessorTable.ensureFieldAccessorsInitialized(RemoteTextFieldStatus.class, Builder.class);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected Builder newBuilderForType(BuilderParent parent) {
        return new Builder(parent);
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RemoteTextFieldStatusOrBuilder {
        private Builder() {
        }

        private Builder(BuilderParent parent) {
            super(parent);
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return RemoteMessageStatic.internal_static_com_kunal52_remote_RemoteTextFieldStatus_fieldAccessorTable.ensureFieldAccessorsInitialized(RemoteTextFieldStatus.class, Builder.class);
        }

        @Override
        public RemoteTextFieldStatus getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public RemoteTextFieldStatus build() {
            return buildPartial();
        }

        @Override
        public RemoteTextFieldStatus buildPartial() {
            RemoteTextFieldStatus result = new RemoteTextFieldStatus(this);
            onBuilt();
            return result;
        }
    }
}
