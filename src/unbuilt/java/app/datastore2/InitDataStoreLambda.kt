package app.datastore2

import fi.s_2
import fi.w0_2
import kotlinx.coroutines.flow.FlowCollector

class InitDataStoreLambda(val store: DataStoreImpl<*>) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val data = store.stateFlow.value as State
        // A state that has already been read is offered to the actor before stateFlow is observed.
        if (data !is Unset) {
            store.actor.offer(UpdateMsg(data))
        }

        val flow = WrappedFlow(s_2(store.stateFlow, StateFilter(data, null), 0))
        if (collector is w0_2) {
            throw collector.a
        }
        flow.collect(collector)
    }
}
