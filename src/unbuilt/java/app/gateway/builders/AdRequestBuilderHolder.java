/*
 * Holds one AdRequestBuilder, fixed at construction, in a public final field.
 */
package app.gateway.builders;

public final class AdRequestBuilderHolder {
    public final AdRequestBuilder builder;

    public AdRequestBuilderHolder(AdRequestBuilder adRequestBuilder) {
        this.builder = adRequestBuilder;
    }
}
