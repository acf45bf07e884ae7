package app.datastore

import kotlinx.coroutines.flow.first

internal class PreferencesSnapshotJob(private val repository: PreferencesRepository) {
    suspend fun run() {
        // Writes back a frozen copy of the current preferences
        val prefs = repository.dataStore.data.first().toPreferences()
        // first() takes a single emission and stops collecting, so the copy reflects the
        // preferences at that moment only.
        repository.updateData(prefs)
    }
}
