/*
 * Declares the read-only view shared by RemoteVoiceEnd and its Builder, so code can inspect either
 * one through the same reflective accessors. Each method here redeclares one inherited from
 * MessageOrBuilder or its parent interfaces without changing it, so the interface adds no members
 * of its own. It is package-private, so only classes in this package can see it.
 */
package com.jalmetix.remotetv.androidtv.remote.message;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

interface RemoteVoiceEndOrBuilder extends MessageOrBuilder {
   @Override
   List findInitializationErrors();

   @Override
   Map getAllFields();

   @Override
   Message getDefaultInstanceForType();

   @Override
   Descriptors.Descriptor getDescriptorForType();

   @Override
   Object getField(Descriptors.FieldDescriptor field);

   @Override
   String getInitializationErrorString();

   @Override
   Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

   @Override
   Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

   @Override
   int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

   @Override
   UnknownFieldSet getUnknownFields();

   @Override
   boolean hasField(Descriptors.FieldDescriptor field);

   @Override
   boolean hasOneof(Descriptors.OneofDescriptor oneof);

   @Override
   boolean isInitialized();
}
