package sony.remote

/** The outcome of registering with a Sony TV (RegisterRequest). */
interface CastItemAdapter {
    /** The TV answered the registration with an error. */
    fun onRegisterError()

    /** The TV accepted this phone: its cookie is stored. */
    fun onRegistered()

    /** No cookie came back (the TV asks for its PIN, or refused it), or the TV could not be reached. */
    fun onConnectFailed()
}
