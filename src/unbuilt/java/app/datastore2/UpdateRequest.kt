/*
 * A message bundling a suspend transform, its ack, a lastState and a caller context.
 */
package app.datastore2

class UpdateRequest(
    val transform: suspend (Any?) -> Any?,
    ack: ci.o_2,
    val lastState: StoreState,
    val callerContext: mh.l_2
) : Message2() {
    val ack: ci.n_2 = ack
}
