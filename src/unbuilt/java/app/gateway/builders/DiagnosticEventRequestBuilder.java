/*
 * Builds a DiagnosticEventRequest that carries a batch of events. addAllBatch2 appends after
 * copyOnWrite, and getBatchList2 returns a read-only view of the batch currently held.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.oc_2;

import gateway.v1.DiagnosticEventRequestOuterClass$DiagnosticEventRequest;

import java.util.Collections;
import java.util.List;

public final class DiagnosticEventRequestBuilder extends GeneratedMessageLite.Builder implements oc_2 {
    public DiagnosticEventRequestBuilder() {
        super(DiagnosticEventRequestOuterClass$DiagnosticEventRequest.DEFAULT_INSTANCE);
    }

    /**
     * Appends every element of iterable to the existing batch rather than replacing it.
     */
    public final void addAllBatch2(Iterable iterable) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEventRequest) this.instance).addAllBatch(iterable);
    }

    public final List getBatchList2() {
        return Collections.unmodifiableList(((DiagnosticEventRequestOuterClass$DiagnosticEventRequest) this.instance).getBatchList());
    }
}
