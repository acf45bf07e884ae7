// Stands in for the outer class of the Android TV remote library's remote-message schema (the library is not
// served): the descriptors and field accessor tables that the message classes in remote/message read, built from
// the schema below, which also holds the messages the tree has no class for (read and written as DynamicMessage).
package com.jalmetix.remotetv.androidtv.remote;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class RemoteMessageStatic {
    /**
     * The library's generated class decodes a schema that protoc serialized into it; this one
     * builds its schema from the lines below when the class loads, with only the fields listed
     * there, so a field not listed for a message is kept as an unknown field, and a line that does
     * not parse fails the class's initialization.
     */
    private static final Descriptors.FileDescriptor descriptor = buildFile("remotemessage.proto", "remote",
            "RemoteMessage: RemoteConfigure remote_configure = 1; RemoteSetActive remote_set_active = 2;"
                    + " RemotePingRequest remote_ping_request = 8; RemotePingResponse remote_ping_response = 9;"
                    + " RemoteKeyInject remote_key_inject = 10;"
                    + " RemoteAppLinkLaunchRequest remote_app_link_launch_request = 90",
            "RemoteConfigure: int32 code1 = 1; RemoteDeviceInfo device_info = 2",
            "RemoteDeviceInfo: string model = 1; string vendor = 2; string package_name = 5; string app_version = 6",
            "RemoteSetActive: int32 active = 1",
            "RemotePingRequest: int32 val1 = 1",
            "RemotePingResponse: int32 val1 = 1",
            "RemoteKeyInject: int32 key_code = 1; int32 direction = 2",
            "RemoteAppLinkLaunchRequest: string app_link = 1",
            "RemoteImeShowRequest: RemoteTextFieldStatus remote_text_field_status = 2",
            "RemoteTextFieldStatus",
            "RemoteVoiceEnd",
            "RemoteSetVolumeLevel: uint32 unknown1 = 1; uint32 unknown2 = 2; string player_model = 3; uint32 unknown4 = 4;"
                    + " uint32 unknown5 = 5; uint32 volume_max = 6; uint32 volume_level = 7; bool volume_muted = 8");

    /**
     * A generated outer class declares a descriptor and an accessor table for every message of its
     * file; here only these six types have them, and the other messages are found through
     * getDescriptor().
     */
    public static final Descriptors.Descriptor internal_static_com_kunal52_remote_RemoteAppLinkLaunchRequest_descriptor = type("RemoteAppLinkLaunchRequest");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_kunal52_remote_RemoteAppLinkLaunchRequest_fieldAccessorTable = table(internal_static_com_kunal52_remote_RemoteAppLinkLaunchRequest_descriptor);
    public static final Descriptors.Descriptor internal_static_com_kunal52_remote_RemoteImeShowRequest_descriptor = type("RemoteImeShowRequest");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_kunal52_remote_RemoteImeShowRequest_fieldAccessorTable = table(internal_static_com_kunal52_remote_RemoteImeShowRequest_descriptor);
    public static final Descriptors.Descriptor internal_static_com_kunal52_remote_RemoteTextFieldStatus_descriptor = type("RemoteTextFieldStatus");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_kunal52_remote_RemoteTextFieldStatus_fieldAccessorTable = table(internal_static_com_kunal52_remote_RemoteTextFieldStatus_descriptor);
    public static final Descriptors.Descriptor internal_static_com_kunal52_remote_RemotePingResponse_descriptor = type("RemotePingResponse");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_kunal52_remote_RemotePingResponse_fieldAccessorTable = table(internal_static_com_kunal52_remote_RemotePingResponse_descriptor);
    public static final Descriptors.Descriptor internal_static_com_kunal52_remote_RemoteSetVolumeLevel_descriptor = type("RemoteSetVolumeLevel");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_kunal52_remote_RemoteSetVolumeLevel_fieldAccessorTable = table(internal_static_com_kunal52_remote_RemoteSetVolumeLevel_descriptor);
    public static final Descriptors.Descriptor internal_static_com_kunal52_remote_RemoteVoiceEnd_descriptor = type("RemoteVoiceEnd");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_kunal52_remote_RemoteVoiceEnd_fieldAccessorTable = table(internal_static_com_kunal52_remote_RemoteVoiceEnd_descriptor);

    private RemoteMessageStatic() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * A proto3 schema from one line per message, "Name: type field = number; ...": the scalar types by their
     * proto names, "repeated" before a type, any other type is a message of the same schema.
     */
    public static Descriptors.FileDescriptor buildFile(String name, String pkg, String... messages) {
        FileDescriptorProto.Builder file = FileDescriptorProto.newBuilder().setName(name).setPackage(pkg).setSyntax("proto3");
        for (String message : messages) {
            String[] parts = message.split(":", 2);
            DescriptorProto.Builder type = file.addMessageTypeBuilder().setName(parts[0].trim());
            for (String field : parts.length > 1 ? parts[1].split(";") : new String[0]) {
                String[] words = field.replace("=", " ").trim().split("\\s+");
                boolean repeated = words[0].equals("repeated");
                int i = repeated ? 1 : 0;
                FieldDescriptorProto.Builder f = type.addFieldBuilder().setName(words[i + 1]).setNumber(Integer.parseInt(words[i + 2]))
                        .setLabel(repeated ? FieldDescriptorProto.Label.LABEL_REPEATED : FieldDescriptorProto.Label.LABEL_OPTIONAL);
                try {
                    f.setType(FieldDescriptorProto.Type.valueOf("TYPE_" + words[i].toUpperCase()));
                } catch (IllegalArgumentException e) {
                    f.setType(FieldDescriptorProto.Type.TYPE_MESSAGE).setTypeName(words[i]);
                }
            }
        }
        try {
            return Descriptors.FileDescriptor.buildFrom(file.build(), new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Descriptors.Descriptor type(String name) {
        return descriptor.findMessageTypeByName(name);
    }

    // Generated messages find their getters and setters by the fields' camel-case names.
    private static GeneratedMessageV3.FieldAccessorTable table(Descriptors.Descriptor type) {
        String[] names = new String[type.getFields().size()];
        for (int i = 0; i < names.length; i++) {
            String json = type.getFields().get(i).getJsonName();
            names[i] = Character.toUpperCase(json.charAt(0)) + json.substring(1);
        }
        return new GeneratedMessageV3.FieldAccessorTable(type, names);
    }
}
