package app.remote.androidtv

/**
 * Opens the link stored for this app name in RemoteKeyMappings.appUrls.
 */
class LaunchAppCommand(private val remote: AndroidTvRemote, private val app: String) : () -> Unit {
    override fun invoke() {
        remote.remoteTv.sendAppLinkCommand(RemoteKeyMappings.appUrls[app] as String)
    }

}
