/*
 * Copies remote config values into a private SharedPreferences store, then applies ad settings
 * from that store. fetchRemoteConfig collects keys from the activated and default configs and, on
 * the main executor, passes them to saveRemoteConfigValues. That method picks a type from each
 * value's string form and writes it as a boolean, string or long. It then reads ad visibility and
 * the interstitial interval back out, pushes them to AdManager, and sets remoteConfigReady to
 * true.
 */
package app.remoteconfig

import android.content.Context
import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.ads2.AdManager
import configstore.ConfigKeyStore
import remoteconfig.RemoteConfigManager

object RemoteConfigUtils {
	/**
	 * Starts false and is set with postValue, so the update can come from any thread.
	 */
	val remoteConfigReady = MutableLiveData(false)

	/**
	 * Fetches and activates the remote config, stores its values, then runs [onFetched] on the main thread,
	 * whether or not the fetch succeeded.
	 */
	fun fetchRemoteConfig(activity: Activity, onFetched: () -> Unit) {
		val manager = RemoteConfigManager.getInstance()
		manager.fetchAndActivate().addOnCompleteListener(ContextCompat.getMainExecutor(activity)) {
			// The HashSet merges keys found in both activated and default configs, so each key is
			// written only once.
			val keys = HashSet<String>()
			keys.addAll(ConfigKeyStore.keysOf(manager.keyStore.activatedConfigs))
			keys.addAll(ConfigKeyStore.keysOf(manager.keyStore.defaultConfigs))
			saveRemoteConfigValues(activity, keys)
			onFetched()
		}
	}
	
	fun saveRemoteConfigValues(context: Context, keys: Set<String>) {
		val sharedPreferencesClient = context
			.getSharedPreferences("database_remote_config", Context.MODE_PRIVATE)
		keys.forEach { key ->
			val remoteConfigValue = RemoteConfigManager.getInstance()
				.valueProvider.getValue(key)
			// Only the exact strings "true" and "false" are stored as booleans, and every other
			// value goes on to the numeric check.
			when (val stringValue = RemoteConfigManager.getInstance()
				.valueProvider.getValue(key).asString()) {
				"true" -> {
					val value = remoteConfigValue.asBoolean()
					sharedPreferencesClient.edit()
						.putBoolean(key, value)
						.commit()
				}
				"false" -> {
					val value = remoteConfigValue.asBoolean()
					sharedPreferencesClient.edit()
						.putBoolean(key, value)
						.commit()
				}
				else -> when {
					// This is true when the text fails to parse as a double. For example, "abc" is
					// stored as a string, while "12" or "1.5" goes to the long branch.
					try {
						stringValue.toDouble()
						false
					} catch (e: NumberFormatException) {
						true
					} -> {
						val value = remoteConfigValue.asString()
						sharedPreferencesClient.edit()
							.putString(key, value)
							.commit()
					}
					true -> {
						// A dot marks decimal text. For example, "1.9" is parsed as a double and
						// cut to 1L, while "42" is parsed straight to 42L.
						val value = stringValue.contains(".")
						// a value from the static source reads as zero
						val longValue = if (value) {
							val doubleValue = if (remoteConfigValue.source == 0) {
								0.0
							} else {
								val trimmed = remoteConfigValue.asString().trim()
								try {
									trimmed.toDouble()
								} catch (e: NumberFormatException) {
									throw IllegalArgumentException(
										String.format("[Value: %s] cannot be converted to a %s.", trimmed, "double"), e)
								}
							}
							doubleValue.toLong()
						} else if (remoteConfigValue.source == 0) {
							0L
						} else {
							val trimmed = remoteConfigValue.asString().trim()
							try {
								trimmed.toLong()
							} catch (e: NumberFormatException) {
								throw IllegalArgumentException(
									String.format("[Value: %s] cannot be converted to a %s.", trimmed, "long"), e)
							}
						}
						sharedPreferencesClient.edit()
							.putLong(key, longValue)
							.commit()
					}
				}
			}
		}
		AdManager.getInstance()
		// Ads stay visible when "ads_visible" was never stored.
		val value = sharedPreferencesClient.getBoolean("ads_visible", true)
		AdManager.adsVisible = value
		applyInterstitialInterval(context)
		remoteConfigReady.postValue(true)
	}
	
	fun applyInterstitialInterval(context: Context) {
		// The stored value is multiplied by 1000. For example, 30 becomes 30000, and a missing key
		// gives 0.
		val interval = context.getSharedPreferences("database_remote_config", Context.MODE_PRIVATE)
			.getLong("interval_between_interstitial", 0) * 1000
		val adManager = AdManager.getInstance()
		// The last interstitial time is reset to 0 before the mode and interval are set.
		adManager.lastInterstitialTime = 0
		adManager.interstitialMode = 3
		adManager.interstitialInterval = interval
	}
}
