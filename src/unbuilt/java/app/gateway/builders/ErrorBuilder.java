/*
 * Builds an error message whose only field set here is a fixed error text.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.ErrorOuterClass$Error;

public final class ErrorBuilder extends GeneratedMessageLite.Builder<ErrorOuterClass$Error, ErrorBuilder> implements MessageLiteOrBuilder {
    public ErrorBuilder() {
        super(ErrorOuterClass$Error.DEFAULT_INSTANCE);
    }

    public final void setErrorText() {
        // Takes no argument, so every error built this way carries the same parse-failure text.
        copyOnWrite();
        ((ErrorOuterClass$Error) this.instance).setErrorText("ERROR: Could not parse response from gateway service");
    }
}
