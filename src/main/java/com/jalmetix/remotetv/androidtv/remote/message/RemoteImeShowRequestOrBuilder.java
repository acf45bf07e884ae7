/*
 * Declares the read-only view that both RemoteImeShowRequest and its Builder implement: the
 * MessageOrBuilder methods redeclared, plus a getter, an OrBuilder getter and a presence check for
 * the nested RemoteTextFieldStatus field. Code written against it can read either a built message
 * or a builder in progress.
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

interface RemoteImeShowRequestOrBuilder extends MessageOrBuilder {
    @Override
    List findInitializationErrors();

    @Override
    Map<FieldDescriptor, Object> getAllFields();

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

    RemoteTextFieldStatus getRemoteTextFieldStatus();

    RemoteTextFieldStatusOrBuilder getRemoteTextFieldStatusOrBuilder();

    @Override
    Object getRepeatedField(FieldDescriptor field, int index);

    @Override
    int getRepeatedFieldCount(FieldDescriptor field);

    @Override
    UnknownFieldSet getUnknownFields();

    @Override
    boolean hasField(FieldDescriptor field);

    @Override
    boolean hasOneof(OneofDescriptor oneof);

    /**
     * This is the way to tell an unset field apart, since both implementations return the default
     * instance from the getter when the field is unset.
     */
    boolean hasRemoteTextFieldStatus();

    @Override
    boolean isInitialized();
}
