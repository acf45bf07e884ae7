/*
 * Builds the error detail for an operative event, made of an error type and a free-text message.
 * Each value is written after copyOnWrite copies the message.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.OperativeEventRequestOuterClass$OperativeEventErrorData;

public final class OperativeEventErrorDataBuilder extends GeneratedMessageLite.Builder<OperativeEventRequestOuterClass$OperativeEventErrorData, OperativeEventErrorDataBuilder> implements MessageLiteOrBuilder {
    public OperativeEventErrorDataBuilder() {
        super(OperativeEventRequestOuterClass$OperativeEventErrorData.DEFAULT_INSTANCE);
    }

    public final void setErrorType(ErrorType errorType) {
        // Calling again overwrites the earlier type rather than adding a second one.
        copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventErrorData) this.instance).setErrorType(errorType);
    }

    public final void setMessage(String str) {
        // The message text follows the same overwrite rule.
        copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventErrorData) this.instance).setMessage(str);
    }
}
