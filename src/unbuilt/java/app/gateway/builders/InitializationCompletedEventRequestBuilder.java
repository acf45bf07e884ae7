/*
 * Builder for the event request sent when initialization has completed, carrying static and
 * dynamic device info. Both setters copy the working instance on write and then replace one nested
 * message, so they may be called in either order.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.DynamicDeviceInfoOuterClass$DynamicDeviceInfo;
import gateway.v1.InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest;
import gateway.v1.StaticDeviceInfoOuterClass$StaticDeviceInfo;

public final class InitializationCompletedEventRequestBuilder extends GeneratedMessageLite.Builder <InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest, InitializationCompletedEventRequestBuilder> implements MessageLiteOrBuilder {
    /**
     * Begins from the request's shared default instance, so a nested message never set reads as
     * its protobuf default.
     */
    public InitializationCompletedEventRequestBuilder() {
        super(
                InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest
                        .DEFAULT_INSTANCE);
    }

    public final void setStaticDeviceInfo(StaticDeviceInfoOuterClass$StaticDeviceInfo value) {
        copyOnWrite();
        ((InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest)instance)
                .setStaticDeviceInfo(value);
    }

    /**
     * Replaces the whole nested dynamic info message rather than merging into any value set
     * before.
     */
    public final void setDynamicDeviceInfo(DynamicDeviceInfoOuterClass$DynamicDeviceInfo value) {
        copyOnWrite();
        ((InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest)instance)
                .setDynamicDeviceInfo(value);
    }

}
