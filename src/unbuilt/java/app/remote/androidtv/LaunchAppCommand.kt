package app.remote.androidtv

/**
 * Opens the link stored for this app name in RemoteKeyMappings.appLinks.
 */
class LaunchAppCommand(private val remote: AndroidTvRemote, private val app: String) : () -> Unit {
    override fun invoke() {
        remote.remoteTv.sendAppLinkCommand(RemoteKeyMappings.appLinks[app])
    }

}
