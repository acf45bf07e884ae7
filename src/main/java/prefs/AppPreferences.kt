package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own settings ("data" preferences): the chosen language, the vibration and energy-saving switches,
 * whether the user rated the app, the intro's next-tap count.
 */
class AppPreferences(context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE)

    val editor: SharedPreferences.Editor
        get() = sharedPreferences.edit()
}
