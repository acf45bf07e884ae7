package app.datastore2

/** Makes new data in a [ProduceScope]; `DataProducerAdapter` adapts a function to it. */
interface DataProducer {
    fun produce(scope: ProduceScope): Any?
}
