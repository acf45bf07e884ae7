/*
 * Combines a retry policy and a timeout policy into one request policy message. Both inputs are
 * finished messages of the types that RequestRetryPolicyBuilder and RequestTimeoutPolicyBuilder
 * build.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$RequestPolicy;
import gateway.v1.NativeConfigurationOuterClass$RequestRetryPolicy;
import gateway.v1.NativeConfigurationOuterClass$RequestTimeoutPolicy;

public final class RequestPolicyBuilder extends GeneratedMessageLite.Builder<NativeConfigurationOuterClass$RequestPolicy, RequestPolicyBuilder> implements MessageLiteOrBuilder {
    public RequestPolicyBuilder() {
        super(NativeConfigurationOuterClass$RequestPolicy.DEFAULT_INSTANCE);
    }

    public final void setRetryPolicy(NativeConfigurationOuterClass$RequestRetryPolicy requestRetryPolicy) {
        // Stores the given policy whole, so a second call replaces the first instead of merging
        // fields.
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestPolicy) this.instance).setRetryPolicy(requestRetryPolicy);
    }

    public final void setTimeoutPolicy(NativeConfigurationOuterClass$RequestTimeoutPolicy requestTimeoutPolicy) {
        // Independent of the retry policy, so the two setters may be called in either order.
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestPolicy) this.instance).setTimeoutPolicy(requestTimeoutPolicy);
    }
}
