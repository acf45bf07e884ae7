/*
 * Declares a read-only view over a protocol buffer message with two nested message fields, app
 * info and text field status. It redeclares the inherited MessageOrBuilder methods and gives each
 * field a getter, an OrBuilder getter and a presence check.
 */
package com.jalmetix.remotetv.androidtv.remote.message;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

interface RemoteImeKeyInjectOrBuilder extends MessageOrBuilder {
    @Override
    List findInitializationErrors();

    @Override
    Map<FieldDescriptor, Object> getAllFields();

    RemoteAppInfo getAppInfo();

    /**
     * The OrBuilder return type lets an implementation hand back either a built nested message or
     * a live nested builder for read-only access.
     */
    RemoteAppInfoOrBuilder getAppInfoOrBuilder();

    @Override
    Message getDefaultInstanceForType();

    @Override
    Descriptor getDescriptorForType();

    @Override
    Object getField(FieldDescriptor field);

    @Override
    String getInitializationErrorString();

    @Override
    FieldDescriptor getOneofFieldDescriptor(OneofDescriptor oneof);

    @Override
    Object getRepeatedField(FieldDescriptor field, int index);

    @Override
    int getRepeatedFieldCount(FieldDescriptor field);

    RemoteTextFieldStatus getTextFieldStatus();

    RemoteTextFieldStatusOrBuilder getTextFieldStatusOrBuilder();

    @Override
    UnknownFieldSet getUnknownFields();

    /**
     * Presence checks are separate from the getters, so callers can tell an unset field apart from
     * one read as its default.
     */
    boolean hasAppInfo();

    @Override
    boolean hasField(FieldDescriptor field);

    @Override
    boolean hasOneof(OneofDescriptor oneof);

    boolean hasTextFieldStatus();

    @Override
    boolean isInitialized();
}
