/*
 * Fills a request timeout policy for connecting, reading and writing. Each timeout has its own
 * argument-free setter, which writes after copyOnWrite copies the message. Timeouts whose setters
 * are not called keep the default instance's value.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$RequestTimeoutPolicy;

public final class RequestTimeoutPolicyBuilder extends GeneratedMessageLite.Builder<NativeConfigurationOuterClass$RequestTimeoutPolicy, RequestTimeoutPolicyBuilder> implements MessageLiteOrBuilder {
    public RequestTimeoutPolicyBuilder() {
        super(NativeConfigurationOuterClass$RequestTimeoutPolicy.DEFAULT_INSTANCE);
    }

    // Each setter applies a fixed timeout of 30000 ms.
    public final void setConnectTimeoutMs() {
        // The three constants are written separately, so one timeout can be changed without
        // touching the others.
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestTimeoutPolicy) this.instance).setConnectTimeoutMs(30000);
    }

    public final void setReadTimeoutMs() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestTimeoutPolicy) this.instance).setReadTimeoutMs(30000);
    }

    public final void setWriteTimeoutMs() {
        // Calling any setter again rewrites the same value and leaves the result unchanged.
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestTimeoutPolicy) this.instance).setWriteTimeoutMs(30000);
    }
}
