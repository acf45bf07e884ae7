/*
 * Builder for the web view configuration message with no setters of its own.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.WebviewConfiguration$WebViewConfiguration;

public final class WebViewConfigurationBuilder extends GeneratedMessageLite.Builder<WebviewConfiguration$WebViewConfiguration, WebViewConfigurationBuilder> implements MessageLiteOrBuilder {
    public WebViewConfigurationBuilder() {
        // Starts from the default instance, and its fields can only change through base-class
        // merges.
        super(WebviewConfiguration$WebViewConfiguration.DEFAULT_INSTANCE);
    }
}
