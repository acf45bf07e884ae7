/*
 * Applies one key change to a mutable preferences set, treating a null value as removal, then
 * hands the whole set to the repository.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class PreferenceUpdateJob(
    private val key: Preferences.Key<Any>,
    private val repository: PreferencesRepository,
    private val newValue: Any?,
) {
    fun update(preferences: MutablePreferences) {
        if (newValue != null) {
            preferences[key] = newValue
        } else {
            preferences.remove(key)
        }
        repository.updateData(preferences)
    }
}
