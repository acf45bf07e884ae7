package crashlytics

import android.content.Context
import android.content.SharedPreferences

/** The app's preference store (the "data" preferences) with one editor, as the Samsung remote keeps its token. */
class PreferenceStore(context: Context, @Suppress("UNUSED_PARAMETER") kind: Int) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE)

    val editor: SharedPreferences.Editor = sharedPreferences.edit()
}
