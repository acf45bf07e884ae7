/*
 * Robolectric tests cover the first-run language picker and its AB200624 variant. In the plain
 * screen Done saves the picked or saved code under "KEY_LANGUAGE" and opens the intro. The variant
 * keeps Done disabled until a pick and then opens the home screen. A saved code is moved to the
 * front of the list and is the only one marked.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.language_start

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.language.tapLanguage
import com.zalvevel.remotecontrol.universalcontrol.feature.intro.IntroActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.main.MainActivity
import model.LanguageModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageStartActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val data = app.getSharedPreferences("data", Context.MODE_PRIVATE)

    /**
     * This pops the last started intent's class name. The !! fails the test if nothing was
     * started.
     */
    private fun nextScreen() = shadowOf(app).nextStartedActivity.component!!.className

    @Test
    fun pickedLanguageIsSavedAndTheIntroFollows() {
        val activity = Robolectric.buildActivity(LanguageStartActivity::class.java).setup().get()
        activity.findViewById<RecyclerView>(R.id.recyclerView).tapLanguage("German")
        activity.findViewById<View>(R.id.iv_done).performClick()
        assertEquals("de", data.getString("KEY_LANGUAGE", ""))
        assertEquals(IntroActivity::class.java.name, nextScreen())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSavedLanguageComesFirstAndIsMarked() {
        data.edit().putString("KEY_LANGUAGE", "fr").commit()
        val activity = Robolectric.buildActivity(LanguageStartActivity::class.java).setup().get()
        assertEquals("fr", activity.languages[0].code)
        // Only "fr" is selected, and it sits at index 0.
        assertEquals(listOf("fr"), activity.languages.filter(LanguageModel::selected).map { it.code })
        activity.findViewById<View>(R.id.iv_done).performClick()
        assertEquals("fr", data.getString("KEY_LANGUAGE", ""))
    }

    @Test
    fun doneWithNoPickKeepsTheDeviceLanguageOrEnglish() {
        // The default locale is set to Japanese. With no pick, Done then saves "en".
        java.util.Locale.setDefault(java.util.Locale.JAPANESE)
        val activity = Robolectric.buildActivity(LanguageStartActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.iv_done).performClick()
        assertEquals("en", data.getString("KEY_LANGUAGE", ""))
    }

    @Test
    fun abScreenWaitsForAPickThenOpensTheHomeScreen() {
        val activity = Robolectric.buildActivity(LanguageStartActivityAB200624::class.java).setup().get()
        val done = activity.findViewById<View>(R.id.iv_done)
        // The AB variant starts with Done disabled.
        assertFalse(done.isEnabled)
        activity.findViewById<RecyclerView>(R.id.recyclerView).tapLanguage("Spanish")
        assertTrue(done.isEnabled)
        done.performClick()
        assertEquals("es", data.getString("KEY_LANGUAGE", ""))
        // The variant goes to the home screen, not the intro.
        assertEquals(MainActivity::class.java.name, nextScreen())
    }
}
