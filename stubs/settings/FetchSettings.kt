// Stand-in for Firebase Remote Config's settings (see remoteconfig.RemoteConfigManager).
package settings

class FetchSettings {
    var fetchTimeoutSeconds = 60L
    var minimumFetchIntervalSeconds = 12 * 3600L
}
