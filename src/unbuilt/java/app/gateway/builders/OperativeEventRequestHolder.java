/*
 * Holds one operative event request builder in a final field so the partly filled request can be
 * passed on.
 */
package app.gateway.builders;

public final class OperativeEventRequestHolder {
    public final OperativeEventRequestBuilder requestBuilder;

    public OperativeEventRequestHolder(OperativeEventRequestBuilder operativeEventRequestBuilder) {
        this.requestBuilder = operativeEventRequestBuilder;
    }
}
