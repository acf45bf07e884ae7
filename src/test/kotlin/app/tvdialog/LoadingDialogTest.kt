package app.tvdialog

import android.os.Looper
import android.view.View
import com.zalvevel.remotecontrol.universalcontrol.feature.htu.HowToUseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class LoadingDialogTest {
    private val activity = Robolectric.buildActivity(HowToUseActivity::class.java).setup().get()
    private val dialog get() = activity.loadingDialog as LoadingDialog

    @Test
    fun aScreenShowsAndHidesTheLoadingOverlayFromAnyThread() {
        thread { activity.showLoading() }.join()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
        assertEquals(View.INVISIBLE, dialog.binding.dismiss.visibility)
        thread { activity.hideLoading() }.join()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theDismissButtonAppearsAfterThirtySecondsAndIsHiddenAgainOnTheNextShow() {
        val shown = System.nanoTime()
        activity.showLoading()
        while (dialog.binding.dismiss.visibility != View.VISIBLE && System.nanoTime() - shown < 40_000_000_000) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(View.VISIBLE, dialog.binding.dismiss.visibility)
        assertTrue(System.nanoTime() - shown >= 30_000_000_000)
        dialog.binding.dismiss.performClick()
        assertFalse(dialog.isShowing)
        activity.showLoading()
        assertEquals(View.INVISIBLE, dialog.binding.dismiss.visibility)
        activity.hideLoading()
    }
}
