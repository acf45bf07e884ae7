/*
 * Robolectric tests check the language setting screen. Picking a row shows the check button, and
 * tapping it saves the language code under "KEY_LANGUAGE" and opens the home screen. Back leaves
 * the saved code untouched.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.language

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val data = app.getSharedPreferences("data", Context.MODE_PRIVATE)

    @Test
    fun aChosenLanguageIsSavedAndTheHomeScreenReopens() {
        data.edit().putString("KEY_LANGUAGE", "en").commit()
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val check = activity.findViewById<View>(R.id.iv_check)
        // The check stays hidden until a row is tapped, even with "en" already saved.
        assertEquals(View.INVISIBLE, check.visibility)
        activity.findViewById<RecyclerView>(R.id.recyclerView).tapLanguage("Portuguese")
        assertEquals(View.VISIBLE, check.visibility)
        check.performClick()
        // "Portuguese" is saved as its code "pt".
        assertEquals("pt", data.getString("KEY_LANGUAGE", ""))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun backLeavesWithoutSaving() {
        data.edit().putString("KEY_LANGUAGE", "fr").commit()
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.iv_back).performClick()
        // Idling lets the back handling finish before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals("fr", data.getString("KEY_LANGUAGE", ""))
    }
}
