/*
 * Checks that loading media of one type over a fake MediaStore lists the newest files first and
 * counts them per album. It then checks that loading one album gives only that album's files in
 * the same order. Both jobs run on the main dispatcher and report through callbacks, and waitFor
 * runs the main looper until the result arrives.
 */
package app.albummedia

import app.cast.CastFixture
import app.cast.CastFixture.addMedia
import app.cast.CastFixture.waitFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.AlbumModel
import model.MediaModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoadAlbumsJobTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun mediaOfOneTypeIsListedNewestFirstAndGroupedIntoAlbums() {
        CastFixture.useMediaStore()
        addMedia(context, "image", "Camera", "a.jpg", byteArrayOf(1))
        addMedia(context, "image", "Camera", "b.jpg", byteArrayOf(2))
        // This video is in the Camera album but must not count toward the image results, which is
        // why Camera has two entries below, not three.
        addMedia(context, "video", "Camera", "clip.mp4", byteArrayOf(3), 61_000)
        addMedia(context, "image", "Screenshots", "c.png", byteArrayOf(4))

        var files: List<MediaModel>? = null
        var albums: List<AlbumModel>? = null
        CoroutineScope(Dispatchers.Main).launch(block = LoadAlbumsJob(context, "image", "") { f, a -> files = f; albums = a })
        waitFor { albums != null }
        // The fixture dates each row by its insertion index, so c.png (3), b.jpg (1) and a.jpg
        // (0), sorted newest first, give this order; the video at 2 is filtered out.
        assertEquals(listOf("c.png", "b.jpg", "a.jpg"), files!!.map { it.name })
        assertEquals(mapOf("Camera" to 2, "Screenshots" to 1), albums!!.associate { it.name to it.countFileContain })

        var album: List<MediaModel>? = null
        CoroutineScope(Dispatchers.Main).launch(block = LoadFilesDispatchJob(context, "image", "Camera") { album = it })
        waitFor { album != null }
        assertEquals(listOf("b.jpg", "a.jpg"), album!!.map { it.name })
    }
}
