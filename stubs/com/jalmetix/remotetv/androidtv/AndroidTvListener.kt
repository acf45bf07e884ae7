// Stands in for the Android TV remote library's AndroidTvListener (the library is not served): the steps of
// AndroidRemoteTv.connect, as the app overrides them.
package com.jalmetix.remotetv.androidtv

interface AndroidTvListener {
    /** The TLS session for pairing is open. */
    fun onSessionCreated()

    /** The TV shows its pairing code: answer with AndroidRemoteTv.sendSecret. */
    fun onSecretRequested()

    /** The TV accepted the code. */
    fun onPaired()

    /** Paired; opening the remote connection. */
    fun onConnectingToRemote()

    /** The remote connection is set up: keys and app links go through. */
    fun onConnected()

    /** The remote connection closed after onConnected. */
    fun onDisconnect()

    fun onError(error: String?)
}
