/*
 * Protobuf message carrying one string, appLink, as field 1 (wire tag 10), with its Builder,
 * static parse entry points and serialization. Messages come either from Builder.buildPartial,
 * which copies the builder's appLink, or from the private stream constructor that PARSER calls,
 * and every parseFrom/parseDelimitedFrom overload routes through PARSER. appLink is kept as an
 * Object holding a String or a UTF-8 ByteString, and each getter caches whichever form was last
 * asked for. An empty appLink is neither written nor merged, and size, hash code and
 * initialization state are memoized on the message.
 */
package com.jalmetix.remotetv.androidtv.remote.message;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
import com.jalmetix.remotetv.androidtv.remote.RemoteMessageStatic;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RemoteAppLinkLaunchRequest extends GeneratedMessageV3 implements RemoteAppLinkLaunchRequestOrBuilder {
  private static final long serialVersionUID = 0L;
  public static final int APP_LINK_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString; volatile so that a form cached by one getter is seen by
   * other threads reading the same message.
   */
  private volatile Object appLink;
  /**
   * Tri-state cache: -1 not yet checked (set by both constructors), 1 initialized, 0 not.
   */
  private byte memoizedIsInitialized;
  /**
   * Shared empty message; toBuilder and Builder.mergeFrom compare against it by identity to skip
   * work.
   */
  private static final RemoteAppLinkLaunchRequest DEFAULT_INSTANCE = new RemoteAppLinkLaunchRequest();
  /**
   * The single parsing path for this type; parsePartialFrom returns the message without an
   * initialization check.
   */
  private static final Parser PARSER = new AbstractParser() {
      public RemoteAppLinkLaunchRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new RemoteAppLinkLaunchRequest(input, extensionRegistry);
      }
  };

  public static final class Builder extends GeneratedMessageV3.Builder implements RemoteAppLinkLaunchRequestOrBuilder {
    private Object appLink;

    public static final Descriptors.Descriptor getDescriptor() {
      return RemoteMessageStatic.internal_static_com_kunal52_remote_RemoteAppLinkLaunchRequest_descriptor;
    }

    // No nested field builders to initialize.
    private void maybeForceBuilderInitialization() {
    }

    /**
     * Starts from "" so a fresh builder matches the default instance.
     */
    private Builder() {
      this.appLink = "";
      this.maybeForceBuilderInitialization();
    }

    /**
     * Used by newBuilderForType(parent), so the parent builder gets onChanged notifications from
     * this one.
     */
    private Builder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      this.appLink = "";
      this.maybeForceBuilderInitialization();
    }

    public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
      return (Builder)super.addRepeatedField(field, value);
    }

    public RemoteAppLinkLaunchRequest build() {
      RemoteAppLinkLaunchRequest result = this.buildPartial();
      // isInitialized below always returns true, so this check never throws for this type.
      if(!result.isInitialized()) {
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
      }

      return result;
    }

    public RemoteAppLinkLaunchRequest buildPartial() {
      RemoteAppLinkLaunchRequest result = new RemoteAppLinkLaunchRequest(this);
      // Shares whichever form, String or ByteString, the builder currently holds; no conversion is
      // made here.
      result.appLink = this.appLink;
      this.onBuilt();
      return result;
    }

    @Override
    public Builder clear() {
      super.clear();
      this.appLink = "";
      return this;
    }

    public Builder clearAppLink() {
      // Resets to the default instance's value, which is "".
      this.appLink = RemoteAppLinkLaunchRequest.getDefaultInstance().getAppLink();
      this.onChanged();
      return this;
    }

    public Builder clearField(Descriptors.FieldDescriptor field) {
      return (Builder)super.clearField(field);
    }

    public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
      return (Builder)super.clearOneof(oneof);
    }

    public Builder clone() {
      return (Builder)super.clone();
    }

    public String getAppLink() {
      Object ref = this.appLink;
      // A ByteString is decoded once and the String replaces it, so later calls skip the decode.
      if(!(ref instanceof String)) {
        ref = ((ByteString)ref).toStringUtf8();
        this.appLink = ref;
      }

      return (String)ref;
    }

    public ByteString getAppLinkBytes() {
      Object ref = this.appLink;
      // The reverse of getAppLink: a String is encoded to UTF-8 once and the bytes are cached in
      // its place.
      if((ref instanceof String)) {
        ref = ByteString.copyFromUtf8(((String)ref));
        this.appLink = ref;
      }

      return (ByteString)ref;
    }

    public RemoteAppLinkLaunchRequest getDefaultInstanceForType() {
      return RemoteAppLinkLaunchRequest.getDefaultInstance();
    }

    public Descriptors.Descriptor getDescriptorForType() {
      return RemoteMessageStatic.internal_static_com_kunal52_remote_RemoteAppLinkLaunchRequest_descriptor;
    }

    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return RemoteMessageStatic.internal_static_com_kunal52_remote_RemoteAppLinkLaunchRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(RemoteAppLinkLaunchRequest.class, Builder.class);
    }

    public final boolean isInitialized() {
      // The message has no required fields, so every state counts as initialized.
      return true;
    }

    public Builder mergeFrom(Message other) {
      // Same-type messages take the typed overload; any other Message goes through the
      // descriptor-based merge in the superclass.
      if((other instanceof RemoteAppLinkLaunchRequest)) {
        return this.mergeFrom(((RemoteAppLinkLaunchRequest)other));
      }

      super.mergeFrom(other);
      return this;
    }

    public Builder mergeFrom(RemoteAppLinkLaunchRequest other) {
      // Identity check: merging the shared empty message changes nothing, so unknown fields and
      // onChanged are skipped too.
      if(other == RemoteAppLinkLaunchRequest.getDefaultInstance()) {
        return this;
      }

      // An empty string counts as unset and never overwrites. For example, a builder holding "a"
      // merged with "" keeps "a"; merged with "b" it becomes "b".
      if(!other.getAppLink().isEmpty()) {
        this.appLink = other.appLink;
        this.onChanged();
      }

      this.mergeUnknownFields(other.unknownFields);
      this.onChanged();
      return this;
    }

    public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      RemoteAppLinkLaunchRequest parsedMessage = null;
      try {
        parsedMessage = (RemoteAppLinkLaunchRequest)RemoteAppLinkLaunchRequest.PARSER.parsePartialFrom(input, extensionRegistry);
      }
      catch(InvalidProtocolBufferException e) {
        parsedMessage = (RemoteAppLinkLaunchRequest)e.getUnfinishedMessage();
        // Rethrows the underlying IOException when the parse failure wraps one, otherwise the
        // parse exception itself; the finally block still merges the partial message first.
        throw e.unwrapIOException();
      }
      finally {
        // Merge whatever was parsed, even when parsing failed part-way.
        if(parsedMessage != null) {
          this.mergeFrom(parsedMessage);
        }
      }

      return this;
    }

    public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (Builder)super.mergeUnknownFields(unknownFields);
    }

    public Builder setAppLink(String value) {
      // Null guard: a null value throws NullPointerException before the field or change state is
      // touched.
      value.getClass();
      this.appLink = value;
      this.onChanged();
      return this;
    }

    public Builder setAppLinkBytes(ByteString value) {
      value.getClass();
      // Bytes that are not valid UTF-8 are rejected with IllegalArgumentException, so getAppLink
      // can always decode what is stored.
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.appLink = value;
      this.onChanged();
      return this;
    }

    public Builder setField(Descriptors.FieldDescriptor field, Object value) {
      return (Builder)super.setField(field, value);
    }

    public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
      return (Builder)super.setRepeatedField(field, index, value);
    }

    public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (Builder)super.setUnknownFields(unknownFields);
    }
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return RemoteMessageStatic.internal_static_com_kunal52_remote_RemoteAppLinkLaunchRequest_descriptor;
  }

  public static Builder newBuilder() {
    // toBuilder on the default instance returns a fresh empty Builder without merging.
    return RemoteAppLinkLaunchRequest.DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(RemoteAppLinkLaunchRequest prototype) {
    // Copies the prototype through mergeFrom, so an empty appLink in the prototype simply leaves
    // "".
    return RemoteAppLinkLaunchRequest.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static RemoteAppLinkLaunchRequest parseDelimitedFrom(InputStream input) throws IOException {
    // Reads a varint length prefix before the message body; returns null when the stream is
    // already at end of input.
    return (RemoteAppLinkLaunchRequest)GeneratedMessageV3.parseDelimitedWithIOException(RemoteAppLinkLaunchRequest.PARSER, input);
  }

  public static RemoteAppLinkLaunchRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (RemoteAppLinkLaunchRequest)GeneratedMessageV3.parseDelimitedWithIOException(RemoteAppLinkLaunchRequest.PARSER, input, extensionRegistry);
  }

  public static RemoteAppLinkLaunchRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    // PARSER.parseFrom also rejects uninitialized results, which cannot occur for this type.
    return (RemoteAppLinkLaunchRequest)RemoteAppLinkLaunchRequest.PARSER.parseFrom(data);
  }

  public static RemoteAppLinkLaunchRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (RemoteAppLinkLaunchRequest)RemoteAppLinkLaunchRequest.PARSER.parseFrom(data, extensionRegistry);
  }

  public static RemoteAppLinkLaunchRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (RemoteAppLinkLaunchRequest)RemoteAppLinkLaunchRequest.PARSER.parseFrom(data);
  }

  public static RemoteAppLinkLaunchRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (RemoteAppLinkLaunchRequest)RemoteAppLinkLaunchRequest.PARSER.parseFrom(data, extensionRegistry);
  }

  public static RemoteAppLinkLaunchRequest parseFrom(CodedInputStream input) throws IOException {
    return (RemoteAppLinkLaunchRequest)GeneratedMessageV3.parseWithIOException(RemoteAppLinkLaunchRequest.PARSER, input);
  }

  public static RemoteAppLinkLaunchRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (RemoteAppLinkLaunchRequest)GeneratedMessageV3.parseWithIOException(RemoteAppLinkLaunchRequest.PARSER, input, extensionRegistry);
  }

  public static RemoteAppLinkLaunchRequest parseFrom(InputStream input) throws IOException {
    return (RemoteAppLinkLaunchRequest)GeneratedMessageV3.parseWithIOException(RemoteAppLinkLaunchRequest.PARSER, input);
  }

  public static RemoteAppLinkLaunchRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (RemoteAppLinkLaunchRequest)GeneratedMessageV3.parseWithIOException(RemoteAppLinkLaunchRequest.PARSER, input, extensionRegistry);
  }

  public static RemoteAppLinkLaunchRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (RemoteAppLinkLaunchRequest)RemoteAppLinkLaunchRequest.PARSER.parseFrom(data);
  }

  public static RemoteAppLinkLaunchRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (RemoteAppLinkLaunchRequest)RemoteAppLinkLaunchRequest.PARSER.parseFrom(data, extensionRegistry);
  }

  public static Parser parser() {
    return RemoteAppLinkLaunchRequest.PARSER;
  }

  public static RemoteAppLinkLaunchRequest getDefaultInstance() {
    return RemoteAppLinkLaunchRequest.DEFAULT_INSTANCE;
  }

  public boolean equals(Object obj) {
    boolean result = true;
    if(obj == this) {
      return true;
    }

    if(!(obj instanceof RemoteAppLinkLaunchRequest)) {
      // Objects of other types fall back to the superclass equality rather than returning false
      // directly.
      return super.equals(obj);
    }

    RemoteAppLinkLaunchRequest other = (RemoteAppLinkLaunchRequest)obj;
    // Compares decoded strings, so one message holding a ByteString and another holding the equal
    // String are equal.
    if(!this.getAppLink().equals(other.getAppLink())) {
      return false;
    }

    if(!this.unknownFields.equals(other.unknownFields)) {
      return false;
    }

    return result;
  }

  public String getAppLink() {
    Object ref = this.appLink;
    // Same caching scheme as the Builder's getter: the first String request replaces a ByteString
    // in the shared field.
    if((ref instanceof String)) {
      return (String)ref;
    }

    ref = ((ByteString)ref).toStringUtf8();
    this.appLink = ref;
    return ((String)ref);
  }

  public ByteString getAppLinkBytes() {
    Object ref = this.appLink;
    // Encodes and caches the UTF-8 bytes, which getSerializedSize and writeTo then reuse.
    if((ref instanceof String)) {
      ref = ByteString.copyFromUtf8(((String)ref));
      this.appLink = ref;
      return ((ByteString)ref);
    }

    return ((ByteString)ref);
  }

  public RemoteAppLinkLaunchRequest getDefaultInstanceForType() {
    return RemoteAppLinkLaunchRequest.DEFAULT_INSTANCE;
  }

  public Parser getParserForType() {
    return RemoteAppLinkLaunchRequest.PARSER;
  }

  public int getSerializedSize() {
    int size = this.memoizedSize;
    // -1 means not yet computed; the message does not change after construction, so the cached
    // size stays valid.
    if(size != -1) {
      return size;
    }

    // Empty appLink contributes nothing. For "abc" the size is 1 tag byte + 1 length byte + 3 data
    // bytes = 5, plus any unknown fields.
    size = !this.getAppLinkBytes().isEmpty() ? 0 + (GeneratedMessageV3.computeStringSize(1, this.appLink)) : 0;
    size += this.unknownFields.getSerializedSize();
    this.memoizedSize = size;
    return size;
  }

  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  public int hashCode() {
    int hash = this.memoizedHashCode;
    // 0 means not computed, so a hash that works out to exactly 0 is recomputed on every call.
    if(hash != 0) {
      return hash;
    }

    // Mixes in the descriptor, then field number 1, then appLink's string hash and finally the
    // unknown fields, each step scaled by a different prime.
    hash = (this.getDescriptor().hashCode() + 779) * 37 + 1;
    hash = this.getAppLink().hashCode() + hash * 53;
    hash = hash * 29 + this.unknownFields.hashCode();
    this.memoizedHashCode = hash;
    return hash;
  }

  public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return RemoteMessageStatic.internal_static_com_kunal52_remote_RemoteAppLinkLaunchRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(RemoteAppLinkLaunchRequest.class, Builder.class);
  }

  public final boolean isInitialized() {
    byte initialized = this.memoizedIsInitialized;
    // The first call stores 1 and returns true; the branch for 0 is taken only if 0 was stored.
    if(initialized == 1) {
      return true;
    }

    if(initialized == 0) {
      return false;
    }

    this.memoizedIsInitialized = 1;
    return true;
  }

  public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
    return new RemoteAppLinkLaunchRequest();
  }

  public Builder newBuilderForType() {
    return RemoteAppLinkLaunchRequest.newBuilder();
  }

  public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
    return new Builder(parent);
  }

  public Builder toBuilder() {
    // Any message other than the default copies into a new Builder via mergeFrom, which also
    // carries its unknown fields.
    return this == RemoteAppLinkLaunchRequest.DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
  }

  public void writeTo(CodedOutputStream output) throws IOException {
    // Uses the same empty check as getSerializedSize so the written bytes match the computed size.
    if(!this.getAppLinkBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 1, this.appLink);
    }

    this.unknownFields.writeTo(output);
  }

  /**
   * Fields are not read here; buildPartial assigns appLink after this constructor returns.
   */
  private RemoteAppLinkLaunchRequest(GeneratedMessageV3.Builder builder) {
    super(builder);
    this.memoizedIsInitialized = -1;
  }

  private RemoteAppLinkLaunchRequest() {
    super();
    this.memoizedIsInitialized = -1;
    // Default state, also the starting point of the stream constructor through this().
    this.appLink = "";
  }

  private RemoteAppLinkLaunchRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    this();
    // Null guard on the registry, which throws NullPointerException before any input is read.
    extensionRegistry.getClass();
    UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
    boolean done = false;
    try {
      while(!done) {
        // Tag 0 means end of input; tag 10 is field 1 with the length-delimited wire type (1 << 3
        // | 2).
        int tag = input.readTag();
        if(tag == 0) {
          done = true;
        }
        else if(tag == 10) {
          // A repeated occurrence overwrites the earlier one, so the last value wins; invalid
          // UTF-8 throws here.
          this.appLink = input.readStringRequireUtf8();
        }
        else if(!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
          done = true;
        }
      }
    }
    catch(InvalidProtocolBufferException e) {
      // Attaches this partly filled message so Builder.mergeFrom can recover it through
      // getUnfinishedMessage.
      throw e.setUnfinishedMessage(this);
    }
    catch(IOException e) {
      // Plain I/O errors are wrapped so every failure reaches callers as
      // InvalidProtocolBufferException with the partial message attached.
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    }
    finally {
      // Runs on success and failure alike, so a partial message still carries the unknown fields
      // read before the error.
      this.unknownFields = unknownFieldsBuilder.build();
      this.makeExtensionsImmutable();
    }
  }
}
