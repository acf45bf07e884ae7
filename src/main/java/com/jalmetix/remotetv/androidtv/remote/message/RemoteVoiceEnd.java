/*
 * RemoteVoiceEnd is a protobuf message type with no declared fields, so all of its content is
 * whatever unknown fields were read or merged into it. Each static parseFrom and
 * parseDelimitedFrom overload goes through the shared PARSER, which builds a new message with the
 * stream constructor. Going the other way, newBuilder or toBuilder returns a Builder, its
 * mergeFrom methods copy unknown fields in, and buildPartial wraps that state in a new message.
 * Each instance caches its serialized size, its hash and its initialization check after the first
 * call.
 */
package com.jalmetix.remotetv.androidtv.remote.message;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.AbstractMessage;
import com.jalmetix.remotetv.androidtv.remote.RemoteMessageStatic;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RemoteVoiceEnd extends GeneratedMessageV3 implements RemoteVoiceEndOrBuilder {
    /**
     * Shared empty message that toBuilder, newBuilder and Builder.mergeFrom compare against by
     * identity to skip copying.
     */
    private static final RemoteVoiceEnd DEFAULT_INSTANCE = new RemoteVoiceEnd();
    /**
     * The one parser used by every static parse method and by Builder.mergeFrom; each parse makes
     * a new message through the stream constructor.
     */
    private static final Parser PARSER = new AbstractParser() {
        @Override
        public RemoteVoiceEnd parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new RemoteVoiceEnd(input, extensionRegistry);
        }
    };
    private static final long serialVersionUID = 0;
    /**
     * Cached result of isInitialized: -1 means not yet checked, 1 true and 0 false.
     */
    private byte memoizedIsInitialized = -1;

    private RemoteVoiceEnd() {
    }

    /**
     * Used by Builder.buildPartial; the superclass constructor takes its state, here only the
     * unknown fields, from the builder.
     */
    private RemoteVoiceEnd(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    // The message has no fields, so every field read is kept as unknown.
    private RemoteVoiceEnd(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // Calling getClass throws a NullPointerException at once when the registry is null, before
        // any input is read.
        extensionRegistry.getClass();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    // A tag of 0 means the input is used up, and parseUnknownField returns false
                    // on an end-group tag. Either case ends the loop, and every other tag is
                    // stored before the loop reads the next one.
                    int tag = input.readTag();
                    if (tag != 0 && parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        continue;
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // Attaching this object lets callers such as Builder.mergeFrom recover
                    // whatever was read before the failure.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Plain I/O errors are wrapped, so every parse failure surfaces as
                    // InvalidProtocolBufferException carrying the partial message.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                }
            } catch (Throwable e) {
                // The fields are stored even on failure, so the unfinished message attached above
                // holds what was read up to the error.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                throw e;
            }
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return RemoteMessageStatic.internal_static_com_kunal52_remote_RemoteVoiceEnd_descriptor;
    }

    public static Builder newBuilder() {
        // For the default instance toBuilder returns a fresh Builder, so no copying happens here.
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Reads a varint length prefix first, so several messages can be read in turn from one stream.
     * The InputStream parseFrom overloads instead read to the end of the stream.
     */
    public static RemoteVoiceEnd parseDelimitedFrom(InputStream input) throws IOException {
        return (RemoteVoiceEnd) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static RemoteVoiceEnd parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (RemoteVoiceEnd) PARSER.parseFrom(data);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of other types fall back to the superclass comparison.
        if (!(obj instanceof RemoteVoiceEnd)) {
            return super.equals(obj);
        }
        RemoteVoiceEnd other = (RemoteVoiceEnd) obj;
        // With no declared fields, two messages are equal exactly when their unknown fields match,
        // so an empty parsed message equals the default instance.
        if (this.unknownFields.equals(other.unknownFields)) {
            return true;
        }
        return false;
    }

    @Override
    public RemoteVoiceEnd getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed, and the message does not change after
        // construction, so the first result stays valid. A message with no unknown fields has size
        // 0.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        this.memoizedSize = this.unknownFields.getSerializedSize();
        return this.memoizedSize;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public int hashCode() {
        int hash = this.memoizedHashCode;
        // 0 also means "not computed", so a hash that works out to 0 is recomputed on every call.
        if (hash != 0) {
            return hash;
        }
        // The descriptor's hash is folded in first, so the message type takes part in the hash
        // along with the unknown fields.
        hash = ((getDescriptor().hashCode() + 779) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflective field access to this class and its Builder; the table is prepared on
        // first use.
        return RemoteMessageStatic.internal_static_com_kunal52_remote_RemoteVoiceEnd_fieldAccessorTable.ensureFieldAccessorsInitialized(RemoteVoiceEnd.class, Builder.class);
    }

    @Override
    public Object newInstance(UnusedPrivateParameter unused) {
        return new RemoteVoiceEnd();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes only the unknown fields, matching what getSerializedSize counts.
        this.unknownFields.writeTo(output);
    }

    public static Builder newBuilder(RemoteVoiceEnd prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance holds nothing to copy, so it gets a plain new Builder with no
        // merge.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    public static RemoteVoiceEnd parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RemoteVoiceEnd) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static RemoteVoiceEnd parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RemoteVoiceEnd) PARSER.parseFrom(data, extensionRegistry);
    }

    public static RemoteVoiceEnd parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (RemoteVoiceEnd) PARSER.parseFrom(data);
    }

    public static RemoteVoiceEnd parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RemoteVoiceEnd) PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // This builder is attached to a parent builder, so changes made through it are reported to
        // that parent.
        return new Builder(parent);
    }

    public static RemoteVoiceEnd parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (RemoteVoiceEnd) PARSER.parseFrom(data);
    }

    public static RemoteVoiceEnd parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RemoteVoiceEnd) PARSER.parseFrom(data, extensionRegistry);
    }

    public static RemoteVoiceEnd parseFrom(InputStream input) throws IOException {
        return (RemoteVoiceEnd) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static RemoteVoiceEnd parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RemoteVoiceEnd) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static RemoteVoiceEnd parseFrom(CodedInputStream input) throws IOException {
        return (RemoteVoiceEnd) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static RemoteVoiceEnd parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RemoteVoiceEnd) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static RemoteVoiceEnd getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return PARSER;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte) 1) {
            return true;
        }
        if (isInitialized == (byte) 0) {
            return false;
        }
        // There are no required fields, so the first check caches true.
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public static final class Builder extends GeneratedMessageV3.Builder implements RemoteVoiceEndOrBuilder {
        public static final Descriptors.Descriptor getDescriptor() {
            return RemoteMessageStatic.internal_static_com_kunal52_remote_RemoteVoiceEnd_descriptor;
        }

        // No nested field builders to create.
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return RemoteMessageStatic.internal_static_com_kunal52_remote_RemoteVoiceEnd_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return RemoteMessageStatic.internal_static_com_kunal52_remote_RemoteVoiceEnd_fieldAccessorTable.ensureFieldAccessorsInitialized(RemoteVoiceEnd.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        @Override
        public Builder clear() {
            super.clear();
            return this;
        }

        @Override
        public RemoteVoiceEnd getDefaultInstanceForType() {
            return RemoteVoiceEnd.getDefaultInstance();
        }

        @Override
        public RemoteVoiceEnd build() {
            RemoteVoiceEnd result = buildPartial();
            // buildPartial skips this check; build throws an uninitialized-message exception when
            // the result reports itself uninitialized.
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        @Override
        public RemoteVoiceEnd buildPartial() {
            RemoteVoiceEnd result = new RemoteVoiceEnd(this);
            // Runs after the message is created so the base builder can update its own
            // bookkeeping.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A RemoteVoiceEnd takes the typed path, which only copies unknown fields; any other
            // message goes through the generic reflective merge.
            if (other instanceof RemoteVoiceEnd) {
                return mergeFrom((RemoteVoiceEnd) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(RemoteVoiceEnd other) {
            // Merging the default instance would add nothing, so it returns early and onChanged is
            // not called.
            if (other == RemoteVoiceEnd.getDefaultInstance()) {
                return this;
            }
            mergeUnknownFields(other.unknownFields);
            // Tells a parent builder, if there is one, that this builder changed.
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RemoteVoiceEnd parsedMessage = null;
            RemoteVoiceEnd parsedMessage2;
            try {
                try {
                    parsedMessage2 = (RemoteVoiceEnd) RemoteVoiceEnd.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Keeps the partly parsed message, so the fields read before the error are
                    // merged into this builder before the exception is rethrown.
                    parsedMessage = (RemoteVoiceEnd) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when the failure came
                    // from I/O, so callers see the original error type.
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                throw e;
            }
            // On success the whole parsed message is merged, adding its unknown fields to any
            // already held.
            if (parsedMessage2 != null) {
                mergeFrom(parsedMessage2);
            }
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
        }
    }
}
