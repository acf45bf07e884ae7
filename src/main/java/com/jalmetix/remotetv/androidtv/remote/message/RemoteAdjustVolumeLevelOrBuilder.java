/*
 * Declares a read-only view of a protobuf message that adds no field accessors of its own. Each
 * method restates a MessageOrBuilder member, so a message and its builder can both be read only
 * through the reflective descriptor API.
 */
package com.jalmetix.remotetv.androidtv.remote.message;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

/**
 * Package-private, with raw List and Map return types, so callers get untyped collections from
 * findInitializationErrors and getAllFields.
 */
interface RemoteAdjustVolumeLevelOrBuilder extends MessageOrBuilder {
  List findInitializationErrors();
  Map getAllFields();
  Message getDefaultInstanceForType();
  Descriptors.Descriptor getDescriptorForType();
  Object getField(Descriptors.FieldDescriptor field);
  String getInitializationErrorString();
  Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);
  Object getRepeatedField(Descriptors.FieldDescriptor field, int index);
  int getRepeatedFieldCount(Descriptors.FieldDescriptor field);
  UnknownFieldSet getUnknownFields();
  boolean hasField(Descriptors.FieldDescriptor field);
  boolean hasOneof(Descriptors.OneofDescriptor oneof);
  boolean isInitialized();
}
