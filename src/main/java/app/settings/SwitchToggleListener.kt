/*
 * Saves a settings switch change. Type 0 stores the new state under is_vibration and any other
 * type under isCheckSaveEnergy. Before the write, an on or off event name goes to d_2.logEvent
 * when the fragment has a context; the preference is written even when it has none.
 */
package app.settings

import com.bumptech.glide.d_2
import prefs.AppPreferences

class SwitchToggleListener(
    private val fragment: SettingsFragment,
    private val prefs: AppPreferences,
    private val type: Int
) :
    (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        when (type) {
            0 -> {
                fragment.context?.let {
                    d_2.logEvent(it, if (isChecked) "setting_vibrate_on" else "setting_vibrate_off", null, "")
                }
                prefs.editor.putBoolean("is_vibration", isChecked)
                    .apply()
            }

            else -> {
                fragment.context?.let {
                    d_2.logEvent(it, if (isChecked) "setting_save_energy_on" else "setting_save_energy_off", null, "")
                }
                prefs.editor.putBoolean("isCheckSaveEnergy", isChecked)
                    .apply()
            }
        }
    }

}
