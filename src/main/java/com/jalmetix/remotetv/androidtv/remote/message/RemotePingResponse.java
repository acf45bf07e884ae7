/*
 * Holds one int32 value and converts it to and from the protocol buffer wire format, where it is
 * field 1 with tag byte 8. Every static parse method goes through PARSER, which runs the stream
 * constructor to read tags into val1_ and keep unrecognized fields. The nested Builder holds a
 * mutable copy of the value, and buildPartial copies it into a new message whose state is not
 * changed again. writeTo and getSerializedSize leave out a zero value, so an empty message and one
 * with val1 0 encode to the same bytes. The descriptor and the reflection accessor table both come
 * from RemoteMessageStatic.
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

public final class RemotePingResponse extends GeneratedMessageV3 implements RemotePingResponseOrBuilder {
    private static final long serialVersionUID = 0;
    /**
     * The field number passed to writeInt32 and computeInt32Size; combined with the varint wire
     * type 0 it gives the tag 8 that the stream constructor switches on, since (1 << 3) | 0 = 8.
     */
    public static final int VAL1_FIELD_NUMBER = 1;
    private int val1_;
    /**
     * Caches isInitialized: -1 means not yet computed and 1 means initialized; both constructors
     * start it at -1.
     */
    private byte memoizedIsInitialized;
    /**
     * Shared empty message with val1_ 0; newBuilder starts from it, and both toBuilder and
     * Builder.mergeFrom test for it by identity to skip copying.
     */
    private static final RemotePingResponse DEFAULT_INSTANCE = new RemotePingResponse();
    /**
     * Every parseFrom and parseDelimitedFrom overload ends here; parsePartialFrom builds the
     * message through the stream constructor without any initialization check.
     */
    private static final Parser<RemotePingResponse> PARSER = new AbstractParser<RemotePingResponse>() {
        public RemotePingResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new RemotePingResponse(input, extensionRegistry);
        }
    };

    /**
     * Reads tags until readTag returns 0 at end of input, or until parseUnknownField returns
     * false. A null registry throws before any byte is read.
     */
    private RemotePingResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // field 1 (val1) encoded as a varint
                        case 8:
                            // If tag 8 occurs more than once, each read overwrites val1_, so the
                            // last value in the input wins.
                            this.val1_ = input.readInt32();
                            break;
                        default:
                            // Any other tag, including field 1 sent with a different wire type, is
                            // stored in unknownFields so that writeTo emits it again unchanged.
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly read message is attached to the exception so that Builder.mergeFrom
                // can still merge whatever was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even an unfinished message carries a
                // built, immutable unknown-field set.
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }
    }

    /**
     * Used only by buildPartial, which sets val1_ after this constructor returns.
     */
    private RemotePingResponse(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    private RemotePingResponse() {
        this.memoizedIsInitialized = -1;
    }

    public Object newInstance(UnusedPrivateParameter unused) {
        return new RemotePingResponse();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return RemoteMessageStatic.internal_static_com_kunal52_remote_RemotePingResponse_descriptor;
    }

    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return RemoteMessageStatic.internal_static_com_kunal52_remote_RemotePingResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(RemotePingResponse.class, RemotePingResponse.Builder.class);
    }

    public int getVal1() {
        return this.val1_;
    }

    /**
     * There are no required fields, so the first call stores 1 and each later call returns true
     * from the cache.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * A zero value is skipped. For val1_ 5 the output is the two bytes 0x08 0x05; a negative value
     * is sign-extended to a 10-byte varint. Unknown fields are written after field 1.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.val1_ != 0) {
            output.writeInt32(1, this.val1_);
        }

        this.unknownFields.writeTo(output);
    }

    /**
     * memoizedSize of -1 means the size is not yet computed; the cached result stays correct
     * because the fields don't change after construction. For example, val1_ 5 gives 1 tag byte +
     * 1 value byte = 2, and val1_ 300 gives 1 + 2 = 3.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.val1_ != 0) {
                size += CodedOutputStream.computeInt32Size(1, this.val1_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Two messages are equal only if both val1 and the unknown fields match. A different type is
     * passed on to the superclass comparison.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof RemotePingResponse)) {
            return super.equals(obj);
        } else {
            RemotePingResponse other = (RemotePingResponse)obj;
            if (this.getVal1() != other.getVal1()) {
                return false;
            } else {
                return this.unknownFields.equals(other.unknownFields);
            }
        }
    }

    /**
     * A memoizedHashCode of 0 means not yet computed. The hash mixes the descriptor, the field
     * number 1, the value and the unknown fields with separate multipliers; a result that happens
     * to be 0 is simply recomputed on the next call.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getVal1();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * Each in-memory parseFrom overload hands the bytes to PARSER, which throws
     * InvalidProtocolBufferException on malformed input.
     */
    public static RemotePingResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (RemotePingResponse)PARSER.parseFrom(data);
    }

    public static RemotePingResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RemotePingResponse)PARSER.parseFrom(data, extensionRegistry);
    }

    public static RemotePingResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (RemotePingResponse)PARSER.parseFrom(data);
    }

    public static RemotePingResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RemotePingResponse)PARSER.parseFrom(data, extensionRegistry);
    }

    public static RemotePingResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (RemotePingResponse)PARSER.parseFrom(data);
    }

    public static RemotePingResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RemotePingResponse)PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads go through parseWithIOException so that an I/O failure reaches the
     * caller as a plain IOException.
     */
    public static RemotePingResponse parseFrom(InputStream input) throws IOException {
        return (RemotePingResponse)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static RemotePingResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RemotePingResponse)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, which lets several messages
     * follow one another on the same stream.
     */
    public static RemotePingResponse parseDelimitedFrom(InputStream input) throws IOException {
        return (RemotePingResponse)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static RemotePingResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RemotePingResponse)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static RemotePingResponse parseFrom(CodedInputStream input) throws IOException {
        return (RemotePingResponse)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static RemotePingResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RemotePingResponse)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public RemotePingResponse.Builder newBuilderForType() {
        return newBuilder();
    }

    public static RemotePingResponse.Builder newBuilder() {
        // toBuilder on the shared empty instance returns a fresh Builder, so each call gets its
        // own builder with val1 0.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static RemotePingResponse.Builder newBuilder(RemotePingResponse prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public RemotePingResponse.Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped; any other message is
        // copied into the new builder through mergeFrom.
        return this == DEFAULT_INSTANCE ? new RemotePingResponse.Builder() : (new RemotePingResponse.Builder()).mergeFrom(this);
    }

    /**
     * Ties the new builder to a parent builder, so that onChanged calls on this builder are
     * reported to the parent.
     */
    public RemotePingResponse.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        RemotePingResponse.Builder builder = new RemotePingResponse.Builder(parent);
        return builder;
    }

    public static RemotePingResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RemotePingResponse> parser() {
        return PARSER;
    }

    public Parser<RemotePingResponse> getParserForType() {
        return PARSER;
    }

    public RemotePingResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of the message; setVal1 and clearVal1 call onChanged, and buildPartial
     * produces a message holding the current value.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<RemotePingResponse.Builder> implements RemotePingResponseOrBuilder {
        private int val1_;

        public static final Descriptors.Descriptor getDescriptor() {
            return RemoteMessageStatic.internal_static_com_kunal52_remote_RemotePingResponse_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return RemoteMessageStatic.internal_static_com_kunal52_remote_RemotePingResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(RemotePingResponse.class, RemotePingResponse.Builder.class);
        }

        private Builder() {
            this.maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }

        }

        public RemotePingResponse.Builder clear() {
            super.clear();
            this.val1_ = 0;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return RemoteMessageStatic.internal_static_com_kunal52_remote_RemotePingResponse_descriptor;
        }

        public RemotePingResponse getDefaultInstanceForType() {
            return RemotePingResponse.getDefaultInstance();
        }

        /**
         * Runs the initialization check on the built message; isInitialized above always ends up
         * returning true, so this returns the buildPartial result.
         */
        public RemotePingResponse build() {
            RemotePingResponse result = this.buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Copies val1_ into a new message and then calls onBuilt; later changes to this builder
         * don't affect the returned message.
         */
        public RemotePingResponse buildPartial() {
            RemotePingResponse result = new RemotePingResponse(this);
            result.val1_ = this.val1_;
            this.onBuilt();
            return result;
        }

        public RemotePingResponse.Builder clone() {
            return (RemotePingResponse.Builder)super.clone();
        }

        public RemotePingResponse.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (RemotePingResponse.Builder)super.setField(field, value);
        }

        public RemotePingResponse.Builder clearField(Descriptors.FieldDescriptor field) {
            return (RemotePingResponse.Builder)super.clearField(field);
        }

        public RemotePingResponse.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (RemotePingResponse.Builder)super.clearOneof(oneof);
        }

        public RemotePingResponse.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (RemotePingResponse.Builder)super.setRepeatedField(field, index, value);
        }

        public RemotePingResponse.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (RemotePingResponse.Builder)super.addRepeatedField(field, value);
        }

        /**
         * A message of the same type takes the typed merge below; any other Message is merged by
         * the superclass through its field descriptors.
         */
        public RemotePingResponse.Builder mergeFrom(Message other) {
            if (other instanceof RemotePingResponse) {
                return this.mergeFrom((RemotePingResponse)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * A zero val1 never overwrites, because zero is indistinguishable from an absent field: a
         * builder holding 7 keeps 7 when merged with val1 0, but becomes 3 when merged with val1
         * 3. Unknown fields are always merged.
         */
        public RemotePingResponse.Builder mergeFrom(RemotePingResponse other) {
            if (other == RemotePingResponse.getDefaultInstance()) {
                return this;
            } else {
                if (other.getVal1() != 0) {
                    this.setVal1(other.getVal1());
                }

                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * If parsing fails, the finally block merges the partly read message into this builder
         * before the error is rethrown as an IOException, so the fields read before the failure
         * stay in the builder.
         */
        public RemotePingResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RemotePingResponse parsedMessage = null;

            try {
                parsedMessage = (RemotePingResponse)RemotePingResponse.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (RemotePingResponse)e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        public int getVal1() {
            return this.val1_;
        }

        public RemotePingResponse.Builder setVal1(int value) {
            this.val1_ = value;
            this.onChanged();
            return this;
        }

        /**
         * Zero is the value that writeTo omits, so once cleared the field is no longer serialized.
         */
        public RemotePingResponse.Builder clearVal1() {
            this.val1_ = 0;
            this.onChanged();
            return this;
        }

        public final RemotePingResponse.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (RemotePingResponse.Builder)super.setUnknownFields(unknownFields);
        }

        public final RemotePingResponse.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (RemotePingResponse.Builder)super.mergeUnknownFields(unknownFields);
        }
    }
}
