/*
 * Holds shared app-event state. initialize must run before session or transformedEvents is read,
 * because both are lateinit. Each call replaces the session and starts a new, empty event list.
 */
package app.events

import app.utils.AppUtils
import com.facebook.n0_2
import com.facebook.x_2

object EventStore {
    lateinit var transformedEvents: MutableList<Any>
    lateinit var session: EventSession
    var retryCount = 0
    val successCodes = AppUtils.toHashSet(200, 202)
    val retryCodes = AppUtils.toHashSet(503, 504, 429)

    fun initialize(eventBinding: String?, url: String, applicationId: String?) {

        x_2.i(n0_2.APP_EVENTS)
        session = EventSession(eventBinding, url, applicationId)


        transformedEvents = mutableListOf()
    }
}
