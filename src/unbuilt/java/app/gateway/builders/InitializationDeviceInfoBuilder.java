/*
 * Builder for the device info nested inside an initialization request, filling device make and
 * model, OS version and bundle id as plain strings. Each setter calls copyOnWrite() before
 * writing, so a message already built from this builder stays unchanged. The built message is the
 * type that InitializationRequestBuilder.setDeviceInfo takes.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.InitializationRequestOuterClass$InitializationDeviceInfo;

public final class InitializationDeviceInfoBuilder extends GeneratedMessageLite.Builder <InitializationRequestOuterClass$InitializationDeviceInfo, InitializationDeviceInfoBuilder> implements MessageLiteOrBuilder {
    public InitializationDeviceInfoBuilder() {
        super(InitializationRequestOuterClass$InitializationDeviceInfo.DEFAULT_INSTANCE);

    }

    /**
     * Written through this.instance, the same field the other setters reach without the prefix.
     */
    public final void setDeviceMake(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationDeviceInfo)this.instance)
                .setDeviceMake(value);
    }


    public final void setOsVersion(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationDeviceInfo)instance).setOsVersion(value);
    }

    public final void setBundleId(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationDeviceInfo)instance).setBundleId(value);
    }

    public final void setDeviceModel(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationDeviceInfo)instance).setDeviceModel(value);
    }

}
