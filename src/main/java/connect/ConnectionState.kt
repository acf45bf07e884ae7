package connect

/** Whether a TV is connected, as ConnectSession.connectedLiveData holds it. */
enum class ConnectionState(val state: Boolean) {
    CONNECTED(true),
    NOT_CONNECTED(false),
}
