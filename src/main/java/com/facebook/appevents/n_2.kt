package com.facebook.appevents

import android.content.Context
import android.content.res.Configuration
import model.LanguageModel
import java.util.Locale

/**
 * The app's own language helpers, kept under the name the shipped build gave them. The chosen language code is
 * stored under "KEY_LANGUAGE" in the "data" preferences.
 */
object n_2 {
    /** The languages the app offers, in the order the language screens list them. */
    @JvmStatic
    fun languages(): List<LanguageModel> = arrayListOf(
        LanguageModel("English", "en"),
        LanguageModel("Hindi", "hi"),
        LanguageModel("Spanish", "es"),
        LanguageModel("French", "fr"),
        LanguageModel("German", "de"),
        LanguageModel("Indonesian", "in"),
        LanguageModel("Portuguese", "pt"),
    )

    /** Applies the saved language to this context's resources; nothing changes while none is saved. */
    @JvmStatic
    fun applySavedLanguage(context: Context) {
        val code = context.getSharedPreferences("data", Context.MODE_PRIVATE).getString("KEY_LANGUAGE", "")
        if (code.isNullOrEmpty()) return
        val locale = Locale(code)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }
}
