package app.datastore2

import fi.s_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Kind 0 forwards an upstream flow through a [ForwardingCollector];
 * kind 1 runs a flow builder block against the collector.
 */
class WrappedFlow : Flow<Any?> {
    val kind: Int
    val source: Any

    constructor(source: s_2) {
        kind = 0
        this.source = source
    }

    /**
     * The block is stored unevaluated and runs only when collect is called.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) {
        kind = 1
        this.source = block
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Kind 1 builds a fresh flow from the block on every collection, so each collector
            // runs the block anew.
            0 -> (source as Flow<Any?>).collect(ForwardingCollector(collector, 0))
            else -> flow(source as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
        }
    }
}
