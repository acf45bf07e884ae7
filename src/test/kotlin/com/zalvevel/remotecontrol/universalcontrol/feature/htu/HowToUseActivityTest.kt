/*
 * The test opens the how-to-use tutorial from the home screen's icon and checks three things: the
 * video starts, a completed video starts again, and back closes the screen.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.htu

import android.media.MediaPlayer
import com.zalvevel.remotecontrol.universalcontrol.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView
import ui.binding.MainBinding

@RunWith(RobolectricTestRunner::class)
class HowToUseActivityTest {
    @Test
    fun theHomeIconOpensTheTutorialThatLoopsAndBackCloses() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.binding as MainBinding).ivHtu.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(HowToUseActivity::class.java.name, opened.component!!.className)

        val screen = Robolectric.buildActivity(HowToUseActivity::class.java, opened).setup().get()
        val video = shadowOf(screen.binding.videoView)
        assertEquals("http://127.0.0.1:8089/video/Remote_Howtouse_1080x1920_22.05.mp4", video.videoPath)
        // The video is already in the START state right after setup.
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        screen.binding.videoView.pause() // the video has played to its end
        // Firing the completion listener after a pause returns the state to START, so the tutorial
        // loops.
        video.onCompletionListener.onCompletion(MediaPlayer())
        assertEquals(ShadowVideoView.START, video.currentVideoState)

        screen.binding.ivBack.performClick()
        // Back finishes the tutorial screen.
        assertTrue(screen.isFinishing)
    }
}
