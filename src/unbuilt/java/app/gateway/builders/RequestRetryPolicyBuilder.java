/*
 * Fills a request retry policy with constants. No setter takes an argument, so callers choose only
 * which fields get written. A field whose setter is never called keeps the default instance's
 * value. Each setter copies the message through copyOnWrite before writing.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$RequestRetryPolicy;

public final class RequestRetryPolicyBuilder extends GeneratedMessageLite.Builder<NativeConfigurationOuterClass$RequestRetryPolicy, RequestRetryPolicyBuilder> implements MessageLiteOrBuilder {
    public RequestRetryPolicyBuilder() {
        super(NativeConfigurationOuterClass$RequestRetryPolicy.DEFAULT_INSTANCE);
    }

    // The setters below apply fixed default values.
    public final void setMaxDuration() {
        // Uses the same constant as setRetryWaitBase, but changing one does not change the other.
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setMaxDuration(30000);
    }

    public final void setRetryJitterPct() {
        // The only fractional value here, stored as a float.
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setRetryJitterPct(0.1f);
    }

    public final void setRetryWaitBase() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setRetryWaitBase(30000);
    }

    public final void setShouldStoreLocally() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setShouldStoreLocally(false);
    }
}
