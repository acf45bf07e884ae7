package adconfig

/**
 * The app's ad settings holder. Its reads of the "MY_PRE" and "database_remote_config" preferences were inlined
 * into the callers, which still fetch the instance first; callers use it under several names (AdsConfig,
 * AdConfigManager, AdsPreferences).
 */
object AdConfig {
    @JvmStatic
    fun get(): AdConfig = this

    @JvmStatic
    fun getInstance(): AdConfig = this
}
