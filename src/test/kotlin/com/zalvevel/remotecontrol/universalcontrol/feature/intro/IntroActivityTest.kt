/*
 * Robolectric tests cover the intro pager. They check how Next moves through the pages, how the
 * counter "count_next_intro" in the "data" prefs decides between the permission screen and a
 * rating dialog, and that a saved language becomes the default locale. next() taps the button and
 * then idles the main looper, so pager changes and posted work finish before any assert.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.intro

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.tvdialog.RatingDialog
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.permission.PermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * These are the same "data" prefs the app reads. Tests write to them with commit() before
     * building a screen.
     */
    private val data = app.getSharedPreferences("data", Context.MODE_PRIVATE)

    private fun IntroActivity.next() {
        findViewById<View>(R.id.btn_next_tutorial).performClick()
        // Idling runs the work the click posted, such as the page change or the dialog.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun IntroActivity.rateDialog() = supportFragmentManager.fragments.filterIsInstance<RatingDialog>().firstOrNull()

    @Test
    fun nextPagesThroughTheIntroThenOpensPermission() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // pageCount - 1 taps reach the last page, where the button reads get_started.
        repeat(intro.pageCount - 1) { intro.next() }
        assertEquals(intro.pageCount - 1, intro.binding.pager.currentItem)
        assertEquals(intro.getString(R.string.get_started), intro.findViewById<TextView>(R.id.btn_next_tutorial).text)
        intro.next()
        assertEquals(PermissionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // With the default of 1, finishing the intro once leaves the count at 2.
        assertEquals(2, data.getInt("count_next_intro", 1))
    }

    @Test
    fun theSecondVisitAsksForARatingUnlessRated() {
        // With the count at 2, finishing shows the rating dialog instead of opening the permission
        // screen.
        data.edit().putInt("count_next_intro", 2).commit()
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        repeat(intro.pageCount) { intro.next() }
        assertTrue(intro.rateDialog()!!.isAdded)
        assertNull(shadowOf(app).nextStartedActivity)

        // With rated set to true, no dialog appears even at count 5, and the permission screen
        // opens.
        data.edit().putInt("count_next_intro", 5).putBoolean("rated", true).commit()
        val again = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        repeat(again.pageCount) { again.next() }
        assertNull(again.rateDialog())
        assertEquals(PermissionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theSavedLanguageIsAppliedToTheNextScreens() {
        data.edit().putString("KEY_LANGUAGE", "de").commit()
        Robolectric.buildActivity(IntroActivity::class.java).setup()
        // The saved "de" has become the JVM default locale by the end of setup.
        assertEquals("de", Locale.getDefault().language)
    }
}
