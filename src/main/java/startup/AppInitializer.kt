package startup

import android.content.Context
import com.facebook.appevents.n_2

/**
 * Start-up work for the process: the application's own resources follow the language the user chose, as each
 * screen's do.
 */
class AppInitializer(context: Context) {
    init {
        n_2.applySavedLanguage(context)
    }
}
