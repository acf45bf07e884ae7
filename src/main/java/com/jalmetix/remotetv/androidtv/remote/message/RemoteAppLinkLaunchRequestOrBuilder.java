/*
 * Declares the public read side of RemoteAppLinkLaunchRequest, implemented by both the message and
 * its Builder. Code can therefore read appLink from either a finished message or a builder in
 * progress, alongside the reflective MessageOrBuilder members.
 */
package com.jalmetix.remotetv.androidtv.remote.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface RemoteAppLinkLaunchRequestOrBuilder extends MessageOrBuilder {
  List findInitializationErrors();
  Map getAllFields();
  /**
   * In the shown implementations, both getters read one field that holds a String or a ByteString
   * and cache the converted form in it.
   */
  String getAppLink();
  ByteString getAppLinkBytes();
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
