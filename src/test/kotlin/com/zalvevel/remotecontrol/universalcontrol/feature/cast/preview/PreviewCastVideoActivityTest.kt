/*
 * Robolectric tests cover the video preview screen. castAVideo() connects the fake TV, queues one
 * video file, starts it and waits for both the TV and the service to report play before it builds
 * the screen. Seek buttons are checked through the position text, and volume buttons through the
 * TV's volume and the key names it recorded. @After disconnects the TV.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview

import app.cast.CastFixture
import app.cast.CastFixture.tv
import app.cast.CastFixture.waitFor
import com.zalvevel.remotecontrol.universalcontrol.services.CastMediaService
import model.MediaModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.tv.connectOnSearchScreen
import ui.binding.CastVideoBinding
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PreviewCastVideoActivityTest {
    private lateinit var service: CastMediaService

    @After
    fun disconnect() = CastFixture.disconnectTv()

    /** Casts a video to the connected TV and opens the video screen. */
    private fun castAVideo(): CastVideoBinding {
        CastFixture.connectTv()
        // A 120 s play time shows as the "02:00" duration.
        tv.renderer.playDurationMs = 120_000
        service = CastFixture.castService()
        val file = File(RuntimeEnvironment.getApplication().filesDir, "clip.mp4").apply { writeBytes(ByteArray(5000) { 7 }) }
        service.playlist.items.add(MediaModel("clip.mp4", "Camera", "video", file.path))
        service.playCurrentItem()
        waitFor { tv.record.playState == "PLAYING" && service.playerState == 2 }
        return Robolectric.buildActivity(PreviewCastVideoActivity::class.java).setup().get().binding
    }

    @Test
    fun forwardAndBackFifteenSecondsMoveTheTvAndTheScreenShowsIt() {
        val b = castAVideo()
        // The wait also needs a click listener on ivRewind, because tapping before one is attached
        // would do nothing.
        waitFor(seen = { "${b.tvPosTime.text} ${b.tvDurationTime.text}" }) { b.tvDurationTime.text == "02:00" && b.tvPosTime.text.startsWith("00:0") && b.ivRewind.hasOnClickListeners() }
        // ivRewind moves the position forward into "00:1x". ivPrevious then brings it back to
        // "00:0x". Each wait also needs the button enabled again before the next tap.
        b.ivRewind.performClick()
        waitFor { b.tvPosTime.text.startsWith("00:1") && b.ivRewind.isEnabled }
        b.ivPrevious.performClick()
        waitFor { b.tvPosTime.text.startsWith("00:0") && b.ivPrevious.isEnabled }
    }

    @Test
    fun volumeUpAndDownStepTheTvAndTheBarStaysAtTheNewVolume() {
        // The device is connected via the search screen before casting, and the volume keys at the
        // end are expected as KEY_VOLUP and KEY_VOLDOWN.
        connectOnSearchScreen(tv)
        tv.record.volume = 20
        val b = castAVideo()
        waitFor { b.progressVolume.progress == 20 }
        // Each press moves the volume by one: 20 to 21, to 22, then back to 21.
        for ((button, volume) in listOf(b.ivVolumeUp to 21, b.ivVolumeUp to 22, b.ivVolumeDown to 21)) {
            button.performClick()
            waitFor(seen = { tv.record.volume }) { tv.record.volume == volume }
        }
        val pressed = System.currentTimeMillis()
        // After a 2 s pause the bar must still read 21, so a late refresh cannot have moved it.
        waitFor { System.currentTimeMillis() - pressed > 2000 }
        assertEquals(listOf("KEY_VOLUP", "KEY_VOLUP", "KEY_VOLDOWN"), tv.record.keys.takeLast(3))
        assertEquals(21, b.progressVolume.progress)
    }
}
