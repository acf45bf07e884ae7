// Stand-in for Firebase Remote Config's config storage (see remoteconfig.RemoteConfigManager): activated,
// fetched and default values, and the value lookup with its source.
package configstore

class ConfigKeyStore {
    val defaultConfigs: MutableMap<String, String> = HashMap()
    val activatedConfigs: MutableMap<String, String> = HashMap()

    fun getValue(key: String): RemoteConfigValue = when {
        activatedConfigs.containsKey(key) -> RemoteConfigValue(activatedConfigs.getValue(key), SOURCE_REMOTE)
        defaultConfigs.containsKey(key) -> RemoteConfigValue(defaultConfigs.getValue(key), SOURCE_DEFAULT)
        else -> RemoteConfigValue("", SOURCE_STATIC)
    }

    /** Would move fetched values into the active set; with no server nothing is ever fetched, so nothing changes. */
    fun activate(): Boolean = false

    class RemoteConfigValue(private val value: String, val source: Int) {
        fun asString(): String = value

        fun asBoolean(): Boolean = when (value.trim().lowercase()) {
            "1", "true", "t", "yes", "y", "on" -> true
            "0", "false", "f", "no", "n", "off", "" -> false
            else -> throw IllegalArgumentException("[Value: $value] cannot be interpreted as a boolean.")
        }
    }

    companion object {
        const val SOURCE_STATIC = 0
        const val SOURCE_DEFAULT = 1
        const val SOURCE_REMOTE = 2

        @JvmStatic
        fun keysOf(configs: Map<String, String>): Set<String> = HashSet(configs.keys)
    }
}
