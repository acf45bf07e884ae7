/*
 * Declares the read side shared by a protobuf message and its builder: typed getters for each
 * field plus the reflective MessageOrBuilder members. Callers can inspect either a finished
 * message or one still being built through this single type.
 */
package com.jalmetix.remotetv.androidtv.remote.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

interface RemoteAppInfoOrBuilder extends MessageOrBuilder {
  List findInitializationErrors();
  Map getAllFields();
  /**
   * String values come in pairs, one returning String and one returning ByteString. This is the
   * pairing that RemoteAppLinkLaunchRequest's getAppLink/getAppLinkBytes implement over one shared
   * field that holds either form.
   */
  String getAppPackage();
  ByteString getAppPackageBytes();
  int getCounter();
  Message getDefaultInstanceForType();
  Descriptors.Descriptor getDescriptorForType();
  Object getField(Descriptors.FieldDescriptor field);
  String getInitializationErrorString();
  int getInt13();
  int getInt2();
  int getInt3();
  /**
   * Returns String despite the name, and has a ByteString twin like the other text getters.
   */
  String getInt4();
  ByteString getInt4Bytes();
  int getInt7();
  int getInt8();
  String getLabel();
  ByteString getLabelBytes();
  Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);
  Object getRepeatedField(Descriptors.FieldDescriptor field, int index);
  int getRepeatedFieldCount(Descriptors.FieldDescriptor field);
  UnknownFieldSet getUnknownFields();
  boolean hasField(Descriptors.FieldDescriptor field);
  boolean hasOneof(Descriptors.OneofDescriptor oneof);
  boolean isInitialized();
}
