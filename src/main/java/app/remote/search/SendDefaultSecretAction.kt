package app.remote.search

import app.connect.ConnectSession
import app.remote.androidtv.AndroidTvRemote

// Sends the default pairing code to the current Android TV remote
class SendDefaultSecretAction  : Function0<Unit> {
    /**
     * Throws ClassCastException unless currentJob is an AndroidTvRemote.
     */
    override fun invoke() {
        (ConnectSession.currentJob as AndroidTvRemote).remoteTv.sendSecret("123456")
    }

    /**
     * Stateless, so one shared instance is enough.
     */
    companion object {
        val instance: SendDefaultSecretAction = SendDefaultSecretAction()
    }
}
