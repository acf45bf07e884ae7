/*
 * A single test checks that tapping another thumbnail in the photo preview's strip replaces the
 * image on the TV. Two image files are queued in the service playlist and the first is cast. Then
 * the preview opens and the second thumbnail is tapped. The test ends when the TV has fetched the
 * second file's bytes and the playlist's currentIndex has moved to 1.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview

import androidx.recyclerview.widget.RecyclerView
import app.cast.CastFixture
import app.cast.CastFixture.tv
import app.cast.CastFixture.waitFor
import com.zalvevel.remotecontrol.universalcontrol.services.CastMediaService
import model.MediaModel
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import standin.tv.layOut

@RunWith(RobolectricTestRunner::class)
class PreviewCastPhotoActivityTest {
    private lateinit var service: CastMediaService

    @After
    fun disconnect() = CastFixture.disconnectTv()

    @Test
    fun anotherPhotoFromTheStripReplacesTheOneOnTheTv() {
        CastFixture.connectTv()
        service = CastFixture.castService()
        // The two files differ in size and content, so mediaBytes tells them apart.
        val first = ByteArray(3000) { 1 }
        val second = ByteArray(2000) { 2 }
        for ((name, bytes) in listOf("one.jpg" to first, "two.jpg" to second)) {
            val file = File(RuntimeEnvironment.getApplication().filesDir, name).apply { writeBytes(bytes) }
            service.playlist.items.add(MediaModel(name, "Camera", "image", file.path))
        }
        service.playCurrentItem()
        // Waiting for the first photo before opening the screen means any later change in bytes
        // can only come from the strip tap.
        waitFor { tv.record.mediaBytes?.contentEquals(first) == true }

        val activity = Robolectric.buildActivity(PreviewCastPhotoActivity::class.java).setup().get()
        val strip = activity.binding.rcvListCast
        waitFor { strip.adapter!!.itemCount == 2 }
        // Laying the strip out gives position 1 a bound holder to click.
        strip.layOut(600)
        strip.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        waitFor { tv.record.mediaBytes?.contentEquals(second) == true }
        assertArrayEquals(second, tv.record.mediaBytes)
        // Index 1 is two.jpg, the order in which the files were queued.
        assertEquals(1, service.playlist.currentIndex)
    }
}
