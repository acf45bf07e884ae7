/*
 * Adapts a function to DataProducer: each produce call passes its scope to produceNewData and
 * returns the result.
 */
package app.data

import app.datastore2.DataProducer
import app.datastore2.ProduceScope

class DataProducerAdapter(val produceNewData: Function1<ProduceScope, Any?>) : DataProducer {
    override fun produce(scope: ProduceScope): Any? {
        return produceNewData(scope)
    }
}
