package app.datastore2

/** The scope a [DataProducer] makes its data in. */
interface ProduceScope
