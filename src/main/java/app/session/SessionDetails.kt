/*
 * Value type holding a session id string, compared by that id.
 */
package app.session

data class SessionDetails(val sessionId: String)
