/*
 * Holds one DiagnosticEventBuilder, fixed at construction, in a public final field.
 */
package app.gateway.builders;

public final class DiagnosticEventBuilderHolder {
    public final DiagnosticEventBuilder builder;

    public DiagnosticEventBuilderHolder(DiagnosticEventBuilder builder) {
        this.builder = builder;
    }
}
