/*
 * Holds one optional nested RemoteTextFieldStatus under field number 2 as an immutable protocol
 * buffer message, with a mutable Builder for assembling it and static parseFrom entry points for
 * reading it. Reading goes through PARSER, which runs the stream constructor to decode tags, merge
 * repeated occurrences of field 2 and keep all other data as unknown fields. Writing goes through
 * writeTo and getSerializedSize, which emit the same two parts in the same order. The Builder
 * stores the nested value either as a plain message or, once a nested builder is requested, inside
 * a SingleFieldBuilderV3, and buildPartial copies whichever is active into a new message. Size and
 * hash code are computed once and cached on the instance.
 */
package com.jalmetix.remotetv.androidtv.remote.message;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.AbstractMessage;
import com.jalmetix.remotetv.androidtv.remote.RemoteMessageStatic;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RemoteImeShowRequest extends GeneratedMessageV3 implements RemoteImeShowRequestOrBuilder {
    /**
     * Field 2 with wire type 2 (length-delimited) gives the tag (2 << 3) | 2 = 18, which is the
     * value the parsing constructor matches.
     */
    public static final int REMOTE_TEXT_FIELD_STATUS_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0;
    /**
     * Cached result of isInitialized: -1 means not yet computed and 1 means initialized; no code
     * in this class sets 0.
     */
    private byte memoizedIsInitialized;
    /**
     * Null means the field is unset, and the getters then substitute
     * RemoteTextFieldStatus.getDefaultInstance(), so presence must be checked with
     * hasRemoteTextFieldStatus and not through the getter.
     */
    private RemoteTextFieldStatus remoteTextFieldStatus_;
    /**
     * Shared empty message with the field unset; newBuilder, toBuilder and the short-circuit in
     * Builder.mergeFrom all compare against this exact reference.
     */
    private static final RemoteImeShowRequest DEFAULT_INSTANCE = new RemoteImeShowRequest();
    /**
     * Parses without an initialization check by delegating to the stream constructor, which
     * attaches the partly read message to any exception it throws.
     */
    private static final Parser PARSER = new AbstractParser() {
        @Override
        public RemoteImeShowRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new RemoteImeShowRequest(input, extensionRegistry);
        }
    };

    /**
     * The nested field lives in exactly one of two places: remoteTextFieldStatus_ while no nested
     * builder exists, or remoteTextFieldStatusBuilder_ once one has been created, and every
     * accessor branches on which one is active.
     */
    public static final class Builder extends GeneratedMessageV3.Builder implements RemoteImeShowRequestOrBuilder {
        private SingleFieldBuilderV3 remoteTextFieldStatusBuilder_;
        private RemoteTextFieldStatus remoteTextFieldStatus_;

        public static final Descriptor getDescriptor() {
            return RemoteMessageStatic.internal_static_com_kunal52_remote_RemoteImeShowRequest_descriptor;
        }

        /**
         * Creates the nested builder lazily, seeded from the current value or from the default
         * instance when unset. It then nulls the plain field so the value is held in only one
         * place. Passing getParentForChildren and isClean lets edits made in the nested builder
         * mark this builder as changed.
         */
        private SingleFieldBuilderV3 getRemoteTextFieldStatusFieldBuilder() {
            if (this.remoteTextFieldStatusBuilder_ == null) {
                this.remoteTextFieldStatusBuilder_ = new SingleFieldBuilderV3(getRemoteTextFieldStatus(), getParentForChildren(), isClean());
                this.remoteTextFieldStatus_ = null;
            }
            return this.remoteTextFieldStatusBuilder_;
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        /**
         * In field-builder mode both references are dropped, so the next access starts again in
         * plain-value mode with the field unset.
         */
        public Builder clearRemoteTextFieldStatus() {
            if (this.remoteTextFieldStatusBuilder_ == null) {
                this.remoteTextFieldStatus_ = null;
                onChanged();
            } else {
                this.remoteTextFieldStatus_ = null;
                this.remoteTextFieldStatusBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptor getDescriptorForType() {
            return RemoteMessageStatic.internal_static_com_kunal52_remote_RemoteImeShowRequest_descriptor;
        }

        @Override
        public RemoteTextFieldStatus getRemoteTextFieldStatus() {
            // Never returns null: in plain mode an unset field reads as the default instance, and
            // in builder mode getMessage builds the nested builder's current state.
            SingleFieldBuilderV3 remoteTextFieldStatusBuilder = this.remoteTextFieldStatusBuilder_;
            if (remoteTextFieldStatusBuilder == null) {
                RemoteTextFieldStatus remoteTextFieldStatus = this.remoteTextFieldStatus_;
                return remoteTextFieldStatus == null ? RemoteTextFieldStatus.getDefaultInstance() : remoteTextFieldStatus;
            }
            return (RemoteTextFieldStatus) remoteTextFieldStatusBuilder.getMessage();
        }

        /**
         * Switches this builder into nested-builder mode until it is cleared. From then on
         * hasRemoteTextFieldStatus reports true, even if nothing is set on the returned builder.
         */
        public RemoteTextFieldStatus.Builder getRemoteTextFieldStatusBuilder() {
            onChanged();
            return (RemoteTextFieldStatus.Builder) getRemoteTextFieldStatusFieldBuilder().getBuilder();
        }

        @Override
        public RemoteTextFieldStatusOrBuilder getRemoteTextFieldStatusOrBuilder() {
            // In builder mode this returns the live nested builder instead of building a message,
            // so the view reflects later edits made through it.
            SingleFieldBuilderV3 remoteTextFieldStatusBuilder = this.remoteTextFieldStatusBuilder_;
            if (remoteTextFieldStatusBuilder != null) {
                return (RemoteTextFieldStatusOrBuilder) remoteTextFieldStatusBuilder.getMessageOrBuilder();
            }
            RemoteTextFieldStatus remoteTextFieldStatus = this.remoteTextFieldStatus_;
            return remoteTextFieldStatus == null ? RemoteTextFieldStatus.getDefaultInstance() : remoteTextFieldStatus;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds the reflective accessors to this message and Builder class on first use; the
            // generic setField, getField and clearField overrides depend on this table.
            return RemoteMessageStatic.internal_static_com_kunal52_remote_RemoteImeShowRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(RemoteImeShowRequest.class, Builder.class);
        }

        /**
         * Merges instead of replacing. With an existing plain value, a new nested builder is
         * seeded from it, the argument is merged on top, and buildPartial keeps the result without
         * an initialization check. With no value, the argument is stored as given.
         */
        public Builder mergeRemoteTextFieldStatus(RemoteTextFieldStatus remoteTextFieldStatus) {
            SingleFieldBuilderV3 remoteTextFieldStatusBuilder = this.remoteTextFieldStatusBuilder_;
            if (remoteTextFieldStatusBuilder == null) {
                RemoteTextFieldStatus remoteTextFieldStatus2 = this.remoteTextFieldStatus_;
                if (remoteTextFieldStatus2 != null) {
                    this.remoteTextFieldStatus_ = RemoteTextFieldStatus.newBuilder(remoteTextFieldStatus2).mergeFrom(remoteTextFieldStatus).buildPartial();
                } else {
                    this.remoteTextFieldStatus_ = remoteTextFieldStatus;
                }
                onChanged();
            } else {
                remoteTextFieldStatusBuilder.mergeFrom(remoteTextFieldStatus);
            }
            return this;
        }

        /**
         * In plain mode the getClass call throws NullPointerException for a null argument before
         * anything is stored; in builder mode the value replaces the nested builder's contents.
         */
        public Builder setRemoteTextFieldStatus(RemoteTextFieldStatus remoteTextFieldStatus) {
            SingleFieldBuilderV3 remoteTextFieldStatusBuilder = this.remoteTextFieldStatusBuilder_;
            if (remoteTextFieldStatusBuilder == null) {
                remoteTextFieldStatus.getClass();
                this.remoteTextFieldStatus_ = remoteTextFieldStatus;
                onChanged();
            } else {
                remoteTextFieldStatusBuilder.setMessage(remoteTextFieldStatus);
            }
            return this;
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        @Override
        public Builder addRepeatedField(FieldDescriptor field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        @Override
        public RemoteImeShowRequest build() {
            // memoizedIsInitialized is never set to 0 in this class, so isInitialized on the new
            // message returns true and the exception branch is not reached here.
            RemoteImeShowRequest buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public RemoteImeShowRequest buildPartial() {
            // Copies the active storage into a fresh message: a plain reference is shared as is,
            // while in builder mode the nested builder is built into a message.
            RemoteImeShowRequest remoteImeShowRequest = new RemoteImeShowRequest(this);
            SingleFieldBuilderV3 remoteTextFieldStatusBuilder = this.remoteTextFieldStatusBuilder_;
            if (remoteTextFieldStatusBuilder == null) {
                remoteImeShowRequest.remoteTextFieldStatus_ = this.remoteTextFieldStatus_;
            } else {
                remoteImeShowRequest.remoteTextFieldStatus_ = (RemoteTextFieldStatus) remoteTextFieldStatusBuilder.build();
            }
            onBuilt();
            return remoteImeShowRequest;
        }

        @Override
        public Builder clearField(FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }

        @Override
        public RemoteImeShowRequest getDefaultInstanceForType() {
            return RemoteImeShowRequest.getDefaultInstance();
        }

        @Override
        public Builder setField(FieldDescriptor field, Object value) {
            return (Builder) super.setField(field, value);
        }

        @Override
        public Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.setUnknownFields(unknownFields);
        }

        @Override
        public Builder clearOneof(OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
        }

        /**
         * The given builder is built at call time, so later changes to that builder do not reach
         * this one.
         */
        public Builder setRemoteTextFieldStatus(RemoteTextFieldStatus.Builder builder) {
            SingleFieldBuilderV3 remoteTextFieldStatusBuilder = this.remoteTextFieldStatusBuilder_;
            if (remoteTextFieldStatusBuilder == null) {
                this.remoteTextFieldStatus_ = builder.build();
                onChanged();
            } else {
                remoteTextFieldStatusBuilder.setMessage(builder.build());
            }
            return this;
        }

        /**
         * Used by newBuilderForType(parent) when this builder is nested inside another, so its
         * changes are reported to that parent.
         */
        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        @Override
        public Builder clear() {
            // Resets base-class state such as unknown fields first, then drops both storage slots
            // so the field is unset in plain mode.
            super.clear();
            if (this.remoteTextFieldStatusBuilder_ == null) {
                this.remoteTextFieldStatus_ = null;
            } else {
                this.remoteTextFieldStatus_ = null;
                this.remoteTextFieldStatusBuilder_ = null;
            }
            return this;
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Messages of this type take the typed path below; any other Message is merged
            // reflectively by the base class.
            if (other instanceof RemoteImeShowRequest) {
                return mergeFrom((RemoteImeShowRequest) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(RemoteImeShowRequest remoteImeShowRequest) {
            // The default instance carries no field and no unknown fields, so merging it is
            // skipped. Other messages merge field 2 only when it is present, so an unset field
            // never clears a value already held here.
            if (remoteImeShowRequest == RemoteImeShowRequest.getDefaultInstance()) {
                return this;
            }
            if (remoteImeShowRequest.hasRemoteTextFieldStatus()) {
                mergeRemoteTextFieldStatus(remoteImeShowRequest.getRemoteTextFieldStatus());
            }
            mergeUnknownFields(remoteImeShowRequest.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RemoteImeShowRequest parsedMessage = null;
            try {
                parsedMessage = (RemoteImeShowRequest) RemoteImeShowRequest.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was read before the failure
                parsedMessage = (RemoteImeShowRequest) e.getUnfinishedMessage();
                // The finally block still merges the partial message before the exception leaves.
                // unwrapIOException rethrows the underlying IOException when the failure came from
                // the stream, and the protocol exception otherwise.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public boolean hasRemoteTextFieldStatus() {
            // Present if either storage slot is in use, so a nested builder obtained through
            // getRemoteTextFieldStatusBuilder counts as set even when it is empty.
            return (this.remoteTextFieldStatusBuilder_ == null && this.remoteTextFieldStatus_ == null) ? false : true;
        }

        @Override
        public final boolean isInitialized() {
            // The message has no required fields, so there is nothing to check.
            return true;
        }
    }

    /**
     * Creates an empty message with the field null; DEFAULT_INSTANCE, newInstance and the parsing
     * constructor all start from this.
     */
    private RemoteImeShowRequest() {
        this.memoizedIsInitialized = (byte) -1;
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new RemoteImeShowRequest();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public static final Descriptor getDescriptor() {
        return RemoteMessageStatic.internal_static_com_kunal52_remote_RemoteImeShowRequest_descriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return RemoteMessageStatic.internal_static_com_kunal52_remote_RemoteImeShowRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(RemoteImeShowRequest.class, Builder.class);
    }

    @Override
    public boolean hasRemoteTextFieldStatus() {
        // Presence is tracked only by null, so a set but empty RemoteTextFieldStatus still counts
        // as present and is still written.
        return this.remoteTextFieldStatus_ != null;
    }

    @Override
    public RemoteTextFieldStatus getRemoteTextFieldStatus() {
        RemoteTextFieldStatus remoteTextFieldStatus = this.remoteTextFieldStatus_;
        return remoteTextFieldStatus == null ? RemoteTextFieldStatus.getDefaultInstance() : remoteTextFieldStatus;
    }

    @Override
    public RemoteTextFieldStatusOrBuilder getRemoteTextFieldStatusOrBuilder() {
        // The message is immutable, so the stored message itself serves as the read-only view.
        return getRemoteTextFieldStatus();
    }

    @Override
    public final boolean isInitialized() {
        // The first call stores 1, and later calls return from the cache.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Field 2 is written only when set, followed by any unknown fields kept from parsing, so
        // unrecognised data survives a read-then-write round trip.
        if (this.remoteTextFieldStatus_ != null) {
            output.writeMessage(2, getRemoteTextFieldStatus());
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until it has been computed. Example: a set but empty nested status
        // costs 1 tag byte plus 1 length byte, which is 2 bytes before the unknown fields are
        // added.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int computeMessageSize = this.remoteTextFieldStatus_ != null ? 0 + CodedOutputStream.computeMessageSize(2, getRemoteTextFieldStatus()) : 0;
        int serializedSize = this.unknownFields.getSerializedSize() + computeMessageSize;
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public boolean equals(Object obj) {
        // Presence is compared first, so an unset field never equals a set default instance.
        // Values are compared only when both are set, and the unknown fields must match too.
        // Objects of other types fall back to the base-class comparison.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RemoteImeShowRequest)) {
            return super.equals(obj);
        }
        RemoteImeShowRequest remoteImeShowRequest = (RemoteImeShowRequest) obj;
        if (hasRemoteTextFieldStatus() != remoteImeShowRequest.hasRemoteTextFieldStatus()) {
            return false;
        }
        return (!hasRemoteTextFieldStatus() || getRemoteTextFieldStatus().equals(remoteImeShowRequest.getRemoteTextFieldStatus())) && this.unknownFields.equals(remoteImeShowRequest.unknownFields);
    }

    @Override
    public int hashCode() {
        // 0 marks a hash not yet computed. The descriptor hash seeds the value, field 2 is mixed
        // in as (h * 37 + 2) * 53 + child hash only when present, and unknown fields come last,
        // matching what equals compares.
        int memoizedHash = this.memoizedHashCode;
        if (memoizedHash != 0) {
            return memoizedHash;
        }
        int hashCode = getDescriptor().hashCode() + 779;
        if (hasRemoteTextFieldStatus()) {
            hashCode = (((hashCode * 37) + 2) * 53) + getRemoteTextFieldStatus().hashCode();
        }
        int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode2;
        return hashCode2;
    }

    /**
     * The byte-based overloads report malformed input as InvalidProtocolBufferException.
     */
    public static RemoteImeShowRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (RemoteImeShowRequest) PARSER.parseFrom(byteBuffer);
    }

    public static RemoteImeShowRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RemoteImeShowRequest) PARSER.parseFrom(byteBuffer, extensionRegistry);
    }

    public static RemoteImeShowRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (RemoteImeShowRequest) PARSER.parseFrom(data);
    }

    public static RemoteImeShowRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RemoteImeShowRequest) PARSER.parseFrom(data, extensionRegistry);
    }

    public static RemoteImeShowRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (RemoteImeShowRequest) PARSER.parseFrom(data);
    }

    public static RemoteImeShowRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RemoteImeShowRequest) PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream-based overloads go through parseWithIOException, so errors from the stream
     * surface as IOException.
     */
    public static RemoteImeShowRequest parseFrom(InputStream inputStream) throws IOException {
        return (RemoteImeShowRequest) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static RemoteImeShowRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RemoteImeShowRequest) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read back to back from one stream.
     */
    public static RemoteImeShowRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (RemoteImeShowRequest) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static RemoteImeShowRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RemoteImeShowRequest) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
    }

    public static RemoteImeShowRequest parseFrom(CodedInputStream input) throws IOException {
        return (RemoteImeShowRequest) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static RemoteImeShowRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RemoteImeShowRequest) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // toBuilder turns the default instance into an empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RemoteImeShowRequest remoteImeShowRequest) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(remoteImeShowRequest);
    }

    @Override
    public Builder toBuilder() {
        // The default instance gets a fresh empty builder directly; any other message is copied in
        // through mergeFrom.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    public static RemoteImeShowRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return PARSER;
    }

    @Override
    public Parser getParserForType() {
        return PARSER;
    }

    @Override
    public RemoteImeShowRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Called from buildPartial, which fills in the field after construction.
     */
    private RemoteImeShowRequest(GeneratedMessageV3.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Reads tags until tag 0 (end of input) or until parseUnknownField returns false. Tag 18 is
     * field 2, and every other tag goes into unknownFieldsBuilder. The getClass call throws
     * NullPointerException for a null registry.
     */
    private RemoteImeShowRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        extensionRegistry.getClass();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int readTag = input.readTag();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag != 18) {
                        if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, readTag)) {
                            done = true;
                        }
                    } else {
                        // A repeated occurrence of field 2 is merged into the earlier value
                        // instead of replacing it. With bytes A then B, the first read stores A;
                        // the second builds from A, merges B and keeps the combined message.
                        RemoteTextFieldStatus remoteTextFieldStatus = this.remoteTextFieldStatus_;
                        RemoteTextFieldStatus.Builder builder = remoteTextFieldStatus != null ? remoteTextFieldStatus.toBuilder() : null;
                        RemoteTextFieldStatus remoteTextFieldStatus2 = (RemoteTextFieldStatus) input.readMessage(RemoteTextFieldStatus.parser(), extensionRegistry);
                        this.remoteTextFieldStatus_ = remoteTextFieldStatus2;
                        if (builder != null) {
                            builder.mergeFrom(remoteTextFieldStatus2);
                            this.remoteTextFieldStatus_ = builder.buildPartial();
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Errors carry this partly filled message so that Builder.mergeFrom can
                    // recover what was read; IOExceptions from the stream are wrapped the same
                    // way.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
            } catch (Throwable t) {
                // Runs on any failure, so the unfinished message attached to the exception still
                // has its unknown fields set and extensions made immutable, as after a successful
                // parse.
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
                throw t;
            }
        }
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
    }
}
