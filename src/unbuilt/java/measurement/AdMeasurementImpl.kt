/*
 * Implements the measurement operations by running each client call in a coroutine on
 * Dispatchers.Default and turning the resulting Deferred into a ResultFuture through
 * FutureAdapter. The client given to the constructor is kept as manager, and only the three
 * inherited operations call it.
 */
package measurement

import adservices.DeleteRegistrationsRequest
import adservices.MeasurementClient
import adservices.WebSourceRegistration
import adservices.WebTriggerRegistration
import android.net.Uri
import android.view.InputEvent
import app.analytics.FutureAdapter
import futures.ResultFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class AdMeasurementImpl(client: MeasurementClient) : AdMeasurement() {
    /**
     * Holds the client; every async block below calls into this field.
     */
    val manager: com.bumptech.glide.d_2 = client

    /**
     * A new scope is built per call with no parent job, so no call's work is tied to another's
     * lifetime.
     */
    override fun getMeasurementApiStatus(): ResultFuture = FutureAdapter.toFuture(CoroutineScope(Dispatchers.Default).async {
        manager.F()
    })

    override fun registerSource(attributionSource: Uri, inputEvent: InputEvent?): ResultFuture = FutureAdapter.toFuture(CoroutineScope(Dispatchers.Default).async {
        // The attribution URI and a possibly null input event go to the manager unchanged.
        manager.d0(attributionSource, inputEvent)
    })

    override fun registerTrigger(trigger: Uri): ResultFuture = FutureAdapter.toFuture(CoroutineScope(Dispatchers.Default).async {
        manager.e0(trigger)
    })

    fun deleteRegistrations(deletionRequest: DeleteRegistrationsRequest): ResultFuture {
        throw NullPointerException()
    }

    fun registerWebSource(request: WebSourceRegistration): ResultFuture {
        throw NullPointerException()
    }

    fun registerWebTrigger(request: WebTriggerRegistration): ResultFuture {
        throw NullPointerException()
    }
}
