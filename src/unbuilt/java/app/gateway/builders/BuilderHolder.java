/*
 * Carries one initialization-completed request builder in a final field so it can be handed on as
 * a single value.
 */
package app.gateway.builders;

public final class BuilderHolder {
    public final InitializationCompletedEventRequestBuilder builder;

    public BuilderHolder(InitializationCompletedEventRequestBuilder initializationCompletedEventRequestBuilder) {
        this.builder = initializationCompletedEventRequestBuilder;
    }
}
