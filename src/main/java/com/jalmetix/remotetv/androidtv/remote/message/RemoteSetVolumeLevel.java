/*
 * Holds one protobuf message with eight scalar fields and converts it to and from the protobuf
 * wire format. The fields are the uint32 values unknown1, unknown2, unknown4, unknown5, volumeMax
 * and volumeLevel, the UTF-8 string playerModel and the bool volumeMuted. Incoming bytes reach the
 * private stream constructor through PARSER, whether from the static parseFrom methods or from
 * Builder.mergeFrom. Outgoing bytes come from writeTo, which getSerializedSize mirrors field by
 * field. The message has no setters, so hashCode and the serialized size are computed once and
 * cached. New values are assembled in the nested Builder, whose buildPartial copies its fields
 * into a fresh message.
 */
package com.jalmetix.remotetv.androidtv.remote.message;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.jalmetix.remotetv.androidtv.remote.RemoteMessageStatic;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * A field missing from the wire reads back as its proto3 default (0, empty string or false), and
 * writeTo never writes a field that holds its default.
 */
public final class RemoteSetVolumeLevel extends GeneratedMessageV3 implements RemoteSetVolumeLevelOrBuilder {
   /**
    * Field numbers used on the wire are not in declaration order here; volumeMax is 6 and
    * volumeLevel is 7, and the tag cases in the parsing constructor follow from these numbers.
    */
   public static final int PLAYER_MODEL_FIELD_NUMBER = 3;
   public static final int UNKNOWN1_FIELD_NUMBER = 1;
   public static final int UNKNOWN2_FIELD_NUMBER = 2;
   public static final int UNKNOWN4_FIELD_NUMBER = 4;
   public static final int UNKNOWN5_FIELD_NUMBER = 5;
   public static final int VOLUME_LEVEL_FIELD_NUMBER = 7;
   public static final int VOLUME_MAX_FIELD_NUMBER = 6;
   public static final int VOLUME_MUTED_FIELD_NUMBER = 8;
   private static final long serialVersionUID = 0L;
   /**
    * Shared empty message with every field at its default; getDefaultInstance returns it, and
    * toBuilder compares against it to skip the merge.
    */
   private static final RemoteSetVolumeLevel DEFAULT_INSTANCE = new RemoteSetVolumeLevel();
   /**
    * PARSER only calls the stream constructor, and every static parse method and
    * Builder.mergeFrom(CodedInputStream) goes through it; the raw Parser type is why callers cast
    * the result.
    */
   private static final Parser PARSER = new AbstractParser() {
      public RemoteSetVolumeLevel parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new RemoteSetVolumeLevel(input, extensionRegistry);
      }
   };
   /**
    * -1 means not yet checked; isInitialized replaces it with 1 on the first call.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * Holds either a String or a ByteString with the same UTF-8 text; the two accessors swap it to
    * whichever form was last requested, and volatile makes that swap visible to other threads.
    */
   private volatile Object playerModel_;
   private boolean volumeMuted_;
   private int volumeLevel_;
   private int volumeMax_;
   private int unknown5_;
   private int unknown4_;
   private int unknown2_;
   private int unknown1_;

   public static final Descriptors.Descriptor getDescriptor() {
      return RemoteMessageStatic.internal_static_com_kunal52_remote_RemoteSetVolumeLevel_descriptor;
   }

   /**
    * Binds the descriptor's fields to the accessor methods of this class and its Builder for
    * reflective get and set; ensureFieldAccessorsInitialized does the binding lazily on first use.
    */
   public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return RemoteMessageStatic.internal_static_com_kunal52_remote_RemoteSetVolumeLevel_fieldAccessorTable.ensureFieldAccessorsInitialized(RemoteSetVolumeLevel.class, RemoteSetVolumeLevel.Builder.class);
   }

   public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new RemoteSetVolumeLevel();
   }

   /**
    * Reads fields until the end of input and stores each one; a repeated field number overwrites
    * the earlier value, so two tag-56 entries carrying 10 and then 20 leave volumeLevel at 20.
    */
   private RemoteSetVolumeLevel(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any bytes are read.
      if (extensionRegistry == null) {
         throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      boolean done = false;

      try {
         while (!done) {
            // Each tag is (field number << 3) | wire type, so 8 is field 1 as a varint, 26 is
            // field 3 as length-delimited (3 << 3 | 2), and 64 is field 8 as a varint.
            int tag = input.readTag();
            switch(tag) {
            // readTag returns 0 at the end of input, which ends the loop normally.
            case 0:
               done = true;
               break;
            case 8:
               this.unknown1_ = input.readUInt32();
               break;
            case 16:
               this.unknown2_ = input.readUInt32();
               break;
            case 26:
               // Invalid UTF-8 makes this read throw, so a parsed playerModel always holds valid
               // text.
               String s = input.readStringRequireUtf8();
               this.playerModel_ = s;
               break;
            case 32:
               this.unknown4_ = input.readUInt32();
               break;
            case 40:
               this.unknown5_ = input.readUInt32();
               break;
            case 48:
               this.volumeMax_ = input.readUInt32();
               break;
            case 56:
               this.volumeLevel_ = input.readUInt32();
               break;
            case 64:
               this.volumeMuted_ = input.readBool();
               break;
            // Unrecognised tags are kept in unknownFields so they survive re-serialization;
            // parseUnknownField returns false on an end-group tag, and that also stops the loop.
            default:
               if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  break;
               }

               done = true;
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // The partly filled message is attached to the exception, so callers such as
         // Builder.mergeFrom can still use the fields read before the error.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Plain I/O failures are wrapped the same way, so every failure leaves as
         // InvalidProtocolBufferException.
         throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
         // This runs on success and on failure, so the unfinished message attached above still
         // carries the unknown fields collected before the error.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }
   }

   /**
    * Used by Builder.buildPartial; the base constructor takes over the builder's unknown fields,
    * and buildPartial copies the scalar fields in afterwards.
    */
   private RemoteSetVolumeLevel(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * Only the string needs an explicit default here; the numeric and boolean fields start at
    * Java's 0 and false, which match the proto3 defaults. The parsing constructor calls this
    * first.
    */
   private RemoteSetVolumeLevel() {
      this.playerModel_ = "";
   }

   public int getUnknown1() {
      return this.unknown1_;
   }

   public int getUnknown2() {
      return this.unknown2_;
   }

   /**
    * When the field holds a ByteString (copied from a builder or cached by getPlayerModelBytes),
    * it is decoded once and the String is cached, so later calls skip the decode.
    */
   public String getPlayerModel() {
      Object ref = this.playerModel_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.playerModel_ = s;
         return s;
      }
   }

   /**
    * Encodes the String once and caches the ByteString; writeTo and getSerializedSize call this,
    * so serializing leaves the field in byte form.
    */
   public ByteString getPlayerModelBytes() {
      Object ref = this.playerModel_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.playerModel_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public int getUnknown4() {
      return this.unknown4_;
   }

   public int getUnknown5() {
      return this.unknown5_;
   }

   public int getVolumeMax() {
      return this.volumeMax_;
   }

   public int getVolumeLevel() {
      return this.volumeLevel_;
   }

   public boolean getVolumeMuted() {
      return this.volumeMuted_;
   }

   /**
    * The message has no required fields, so the first call records 1 and every call returns true.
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
    * Writes fields in ascending field-number order, skipping any that hold a default, then appends
    * the unknown fields; a message with only volumeLevel=25 set yields the two bytes 0x38 0x19.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (this.unknown1_ != 0) {
         output.writeUInt32(1, this.unknown1_);
      }

      if (this.unknown2_ != 0) {
         output.writeUInt32(2, this.unknown2_);
      }

      if (!this.getPlayerModelBytes().isEmpty()) {
         // writeString accepts the field as either a String or a ByteString; after the check above
         // it is already in byte form.
         writeString(output, 3, this.playerModel_);
      }

      if (this.unknown4_ != 0) {
         output.writeUInt32(4, this.unknown4_);
      }

      if (this.unknown5_ != 0) {
         output.writeUInt32(5, this.unknown5_);
      }

      if (this.volumeMax_ != 0) {
         output.writeUInt32(6, this.volumeMax_);
      }

      if (this.volumeLevel_ != 0) {
         output.writeUInt32(7, this.volumeLevel_);
      }

      if (this.volumeMuted_) {
         output.writeBool(8, this.volumeMuted_);
      }

      // Unknown fields kept from parsing are written last, after all known fields.
      this.unknownFields.writeTo(output);
   }

   /**
    * A memoizedSize of -1 means not yet computed; caching the result holds because the message has
    * no setters.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         // Each present field costs its tag plus its value, under the same conditions writeTo
         // uses; for example, volumeMax=100 and volumeMuted=true add 2 + 2 = 4 bytes (tag 0x30
         // with varint 0x64, then tag 0x40 with 0x01).
         size = 0;
         if (this.unknown1_ != 0) {
            size += CodedOutputStream.computeUInt32Size(1, this.unknown1_);
         }

         if (this.unknown2_ != 0) {
            size += CodedOutputStream.computeUInt32Size(2, this.unknown2_);
         }

         if (!this.getPlayerModelBytes().isEmpty()) {
            size += computeStringSize(3, this.playerModel_);
         }

         if (this.unknown4_ != 0) {
            size += CodedOutputStream.computeUInt32Size(4, this.unknown4_);
         }

         if (this.unknown5_ != 0) {
            size += CodedOutputStream.computeUInt32Size(5, this.unknown5_);
         }

         if (this.volumeMax_ != 0) {
            size += CodedOutputStream.computeUInt32Size(6, this.volumeMax_);
         }

         if (this.volumeLevel_ != 0) {
            size += CodedOutputStream.computeUInt32Size(7, this.volumeLevel_);
         }

         if (this.volumeMuted_) {
            size += CodedOutputStream.computeBoolSize(8, this.volumeMuted_);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Two messages are equal when all eight fields and the unknown fields match. playerModel is
    * compared as decoded text, so String and ByteString forms of the same value count as equal.
    * Objects of other types fall through to the base-class comparison.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof RemoteSetVolumeLevel)) {
         return super.equals(obj);
      } else {
         RemoteSetVolumeLevel other = (RemoteSetVolumeLevel)obj;
         if (this.getUnknown1() != other.getUnknown1()) {
            return false;
         } else if (this.getUnknown2() != other.getUnknown2()) {
            return false;
         } else if (!this.getPlayerModel().equals(other.getPlayerModel())) {
            return false;
         } else if (this.getUnknown4() != other.getUnknown4()) {
            return false;
         } else if (this.getUnknown5() != other.getUnknown5()) {
            return false;
         } else if (this.getVolumeMax() != other.getVolumeMax()) {
            return false;
         } else if (this.getVolumeLevel() != other.getVolumeLevel()) {
            return false;
         } else if (this.getVolumeMuted() != other.getVolumeMuted()) {
            return false;
         } else {
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   /**
    * Mixes the descriptor hash, then each field number with its value in field order. A cached 0
    * means not computed, so a hash that happens to be 0 is recomputed on every call.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         hash = 19 * hash + getDescriptor().hashCode();
         hash = 37 * hash + 1;
         hash = 53 * hash + this.getUnknown1();
         hash = 37 * hash + 2;
         hash = 53 * hash + this.getUnknown2();
         hash = 37 * hash + 3;
         hash = 53 * hash + this.getPlayerModel().hashCode();
         hash = 37 * hash + 4;
         hash = 53 * hash + this.getUnknown4();
         hash = 37 * hash + 5;
         hash = 53 * hash + this.getUnknown5();
         hash = 37 * hash + 6;
         hash = 53 * hash + this.getVolumeMax();
         hash = 37 * hash + 7;
         hash = 53 * hash + this.getVolumeLevel();
         hash = 37 * hash + 8;
         hash = 53 * hash + Internal.hashBoolean(this.getVolumeMuted());
         // Unknown fields are folded in because equals also compares them, which keeps hashCode
         // consistent with equals.
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * Parses one complete message; malformed data or a non-UTF-8 playerModel makes the parser throw
    * InvalidProtocolBufferException.
    */
   public static RemoteSetVolumeLevel parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (RemoteSetVolumeLevel)PARSER.parseFrom(data);
   }

   public static RemoteSetVolumeLevel parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (RemoteSetVolumeLevel)PARSER.parseFrom(data, extensionRegistry);
   }

   public static RemoteSetVolumeLevel parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (RemoteSetVolumeLevel)PARSER.parseFrom(data);
   }

   public static RemoteSetVolumeLevel parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (RemoteSetVolumeLevel)PARSER.parseFrom(data, extensionRegistry);
   }

   public static RemoteSetVolumeLevel parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (RemoteSetVolumeLevel)PARSER.parseFrom(data);
   }

   public static RemoteSetVolumeLevel parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (RemoteSetVolumeLevel)PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * The InputStream variants unwrap I/O failures, so callers see the stream's own IOException
    * instead of a protocol exception.
    */
   public static RemoteSetVolumeLevel parseFrom(InputStream input) throws IOException {
      return (RemoteSetVolumeLevel)parseWithIOException(PARSER, input);
   }

   public static RemoteSetVolumeLevel parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (RemoteSetVolumeLevel)parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix and parses only that many bytes, so several messages can be read
    * in turn from one stream; it returns null when the stream is already at its end.
    */
   public static RemoteSetVolumeLevel parseDelimitedFrom(InputStream input) throws IOException {
      return (RemoteSetVolumeLevel)parseDelimitedWithIOException(PARSER, input);
   }

   public static RemoteSetVolumeLevel parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (RemoteSetVolumeLevel)parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static RemoteSetVolumeLevel parseFrom(CodedInputStream input) throws IOException {
      return (RemoteSetVolumeLevel)parseWithIOException(PARSER, input);
   }

   public static RemoteSetVolumeLevel parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (RemoteSetVolumeLevel)parseWithIOException(PARSER, input, extensionRegistry);
   }

   public Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Starts from the default instance, which toBuilder turns into an empty Builder without a
    * merge.
    */
   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * The returned builder is pre-filled with the prototype's non-default fields and its unknown
    * fields.
    */
   public static Builder newBuilder(RemoteSetVolumeLevel prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * The default instance has nothing to copy, so it skips mergeFrom; any other instance merges
    * its non-default fields and unknown fields into the new Builder.
    */
   public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
   }

   /**
    * Creates a builder nested under a parent builder, so edits made through it notify that parent
    * via onChanged.
    */
   public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
   }

   public static RemoteSetVolumeLevel getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser parser() {
      return PARSER;
   }

   public Parser getParserForType() {
      return PARSER;
   }

   public RemoteSetVolumeLevel getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Mutable counterpart holding the same eight fields. Setters and clear methods call onChanged
    * so a parent builder learns of each edit, and buildPartial snapshots the fields into a new
    * message.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RemoteSetVolumeLevelOrBuilder {
      private int unknown1_;
      private int unknown2_;
      /**
       * Like the message field, this holds either a String or a ByteString.
       */
      private Object playerModel_;
      private int unknown4_;
      private int unknown5_;
      private int volumeMax_;
      private int volumeLevel_;
      private boolean volumeMuted_;

      public static final Descriptors.Descriptor getDescriptor() {
         return RemoteMessageStatic.internal_static_com_kunal52_remote_RemoteSetVolumeLevel_descriptor;
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return RemoteMessageStatic.internal_static_com_kunal52_remote_RemoteSetVolumeLevel_fieldAccessorTable.ensureFieldAccessorsInitialized(RemoteSetVolumeLevel.class, Builder.class);
      }

      private Builder() {
         this.playerModel_ = "";
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.playerModel_ = "";
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         boolean forceBuilders = RemoteSetVolumeLevel.alwaysUseFieldBuilders;
      }

      /**
       * The base class clears the unknown fields first, then every field here is reset to its
       * proto3 default.
       */
      public Builder clear() {
         super.clear();
         this.unknown1_ = 0;
         this.unknown2_ = 0;
         this.playerModel_ = "";
         this.unknown4_ = 0;
         this.unknown5_ = 0;
         this.volumeMax_ = 0;
         this.volumeLevel_ = 0;
         this.volumeMuted_ = false;
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return RemoteMessageStatic.internal_static_com_kunal52_remote_RemoteSetVolumeLevel_descriptor;
      }

      public RemoteSetVolumeLevel getDefaultInstanceForType() {
         return RemoteSetVolumeLevel.getDefaultInstance();
      }

      /**
       * isInitialized is always true for this type, so build never throws here and returns the
       * same result as buildPartial.
       */
      public RemoteSetVolumeLevel build() {
         RemoteSetVolumeLevel result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Copies the current field values into a new message. Later edits to the builder do not
       * reach the built message, because the fields are ints, a boolean and an immutable String or
       * ByteString.
       */
      public RemoteSetVolumeLevel buildPartial() {
         RemoteSetVolumeLevel result = new RemoteSetVolumeLevel(this);
         result.unknown1_ = this.unknown1_;
         result.unknown2_ = this.unknown2_;
         result.playerModel_ = this.playerModel_;
         result.unknown4_ = this.unknown4_;
         result.unknown5_ = this.unknown5_;
         result.volumeMax_ = this.volumeMax_;
         result.volumeLevel_ = this.volumeLevel_;
         result.volumeMuted_ = this.volumeMuted_;
         this.onBuilt();
         return result;
      }

      public Builder clone() {
         return (Builder)super.clone();
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return (Builder)super.setField(field, value);
      }

      public Builder clearField(Descriptors.FieldDescriptor field) {
         return (Builder)super.clearField(field);
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return (Builder)super.clearOneof(oneof);
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return (Builder)super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return (Builder)super.addRepeatedField(field, value);
      }

      /**
       * A message of this type takes the typed path below; any other message goes through the base
       * class's reflective merge.
       */
      public Builder mergeFrom(Message other) {
         if (other instanceof RemoteSetVolumeLevel) {
            return this.mergeFrom((RemoteSetVolumeLevel)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Copies only values that differ from the default, so a merge can set a field but never
       * reset it. A builder with volumeLevel 30 merged with a message whose volumeLevel is 0 keeps
       * 30, while an incoming 45 would replace it.
       */
      public Builder mergeFrom(RemoteSetVolumeLevel other) {
         // Merging the default instance changes nothing, so the method returns before touching
         // unknown fields or calling onChanged.
         if (other == RemoteSetVolumeLevel.getDefaultInstance()) {
            return this;
         } else {
            if (other.getUnknown1() != 0) {
               this.setUnknown1(other.getUnknown1());
            }

            if (other.getUnknown2() != 0) {
               this.setUnknown2(other.getUnknown2());
            }

            if (!other.getPlayerModel().isEmpty()) {
               // The raw field is copied in whichever form it holds, which avoids a
               // String/ByteString conversion.
               this.playerModel_ = other.playerModel_;
               this.onChanged();
            }

            if (other.getUnknown4() != 0) {
               this.setUnknown4(other.getUnknown4());
            }

            if (other.getUnknown5() != 0) {
               this.setUnknown5(other.getUnknown5());
            }

            if (other.getVolumeMax() != 0) {
               this.setVolumeMax(other.getVolumeMax());
            }

            if (other.getVolumeLevel() != 0) {
               this.setVolumeLevel(other.getVolumeLevel());
            }

            if (other.getVolumeMuted()) {
               this.setVolumeMuted(other.getVolumeMuted());
            }

            // Unknown fields are combined with the builder's own rather than replacing them.
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      /**
       * The type has no required fields, so this check can never make build fail.
       */
      public final boolean isInitialized() {
         return true;
      }

      /**
       * Parses a whole message from the stream and merges it. If parsing fails, the finally block
       * still merges the partial message, so fields read before the error stay in the builder. The
       * exception is rethrown as its underlying IOException when it wraps one.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         RemoteSetVolumeLevel parsedMessage = null;

         try {
            parsedMessage = (RemoteSetVolumeLevel)RemoteSetVolumeLevel.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (RemoteSetVolumeLevel)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      public int getUnknown1() {
         return this.unknown1_;
      }

      /**
       * Setting 0 looks the same on the wire as never setting the field, because writeTo skips
       * zero values.
       */
      public Builder setUnknown1(int value) {
         this.unknown1_ = value;
         this.onChanged();
         return this;
      }

      public Builder clearUnknown1() {
         this.unknown1_ = 0;
         this.onChanged();
         return this;
      }

      public int getUnknown2() {
         return this.unknown2_;
      }

      public Builder setUnknown2(int value) {
         this.unknown2_ = value;
         this.onChanged();
         return this;
      }

      public Builder clearUnknown2() {
         this.unknown2_ = 0;
         this.onChanged();
         return this;
      }

      public String getPlayerModel() {
         Object ref = this.playerModel_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.playerModel_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getPlayerModelBytes() {
         Object ref = this.playerModel_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.playerModel_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Null is rejected; an empty string is the default, and writeTo will not write it.
       */
      public Builder setPlayerModel(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.playerModel_ = value;
            this.onChanged();
            return this;
         }
      }

      public Builder clearPlayerModel() {
         // The default instance's value is the empty string.
         this.playerModel_ = RemoteSetVolumeLevel.getDefaultInstance().getPlayerModel();
         this.onChanged();
         return this;
      }

      /**
       * Bytes are checked for valid UTF-8 before being stored, so only UTF-8 text is ever kept in
       * the field.
       */
      public Builder setPlayerModelBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            checkByteStringIsUtf8(value);
            this.playerModel_ = value;
            this.onChanged();
            return this;
         }
      }

      public int getUnknown4() {
         return this.unknown4_;
      }

      public Builder setUnknown4(int value) {
         this.unknown4_ = value;
         this.onChanged();
         return this;
      }

      public Builder clearUnknown4() {
         this.unknown4_ = 0;
         this.onChanged();
         return this;
      }

      public int getUnknown5() {
         return this.unknown5_;
      }

      public Builder setUnknown5(int value) {
         this.unknown5_ = value;
         this.onChanged();
         return this;
      }

      public Builder clearUnknown5() {
         this.unknown5_ = 0;
         this.onChanged();
         return this;
      }

      public int getVolumeMax() {
         return this.volumeMax_;
      }

      public Builder setVolumeMax(int value) {
         this.volumeMax_ = value;
         this.onChanged();
         return this;
      }

      public Builder clearVolumeMax() {
         this.volumeMax_ = 0;
         this.onChanged();
         return this;
      }

      public int getVolumeLevel() {
         return this.volumeLevel_;
      }

      /**
       * Any int is stored; nothing here checks it against volumeMax, and 0 is treated as absent
       * when serializing.
       */
      public Builder setVolumeLevel(int value) {
         this.volumeLevel_ = value;
         this.onChanged();
         return this;
      }

      public Builder clearVolumeLevel() {
         this.volumeLevel_ = 0;
         this.onChanged();
         return this;
      }

      public boolean getVolumeMuted() {
         return this.volumeMuted_;
      }

      /**
       * false is the default and is not written, so setting false looks the same on the wire as
       * never setting the field.
       */
      public Builder setVolumeMuted(boolean value) {
         this.volumeMuted_ = value;
         this.onChanged();
         return this;
      }

      public Builder clearVolumeMuted() {
         this.volumeMuted_ = false;
         this.onChanged();
         return this;
      }

      /**
       * The typed override returns this Builder, so chained calls keep the concrete type.
       */
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return (Builder)super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return (Builder)super.mergeUnknownFields(unknownFields);
      }
   }
}
