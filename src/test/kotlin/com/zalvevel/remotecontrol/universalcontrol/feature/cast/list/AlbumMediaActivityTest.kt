/*
 * Robolectric tests drive the media picker screen against a seeded media store and a fake TV from
 * CastFixture. Before each test, media() adds three images, one video and one song, then fetches
 * the cast service; after each test, disconnect() drops the TV. The open helpers start the screen
 * with a media type inside the "data_bundle" extra and wait for its list to fill. rows() gives
 * every row a view that can be clicked. The tests follow two paths: from row selection and album
 * drill-down to the next started activity, and from Start Cast to the TV record, the mini player
 * and the repeat/stop rules.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.cast.list

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.albummedia.MediaFileAdapter
import app.cast.CastFixture
import app.cast.CastFixture.addMedia
import app.cast.CastFixture.tv
import app.cast.CastFixture.waitFor
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview.PreviewCastAudioActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview.PreviewCastPhotoActivity
import com.zalvevel.remotecontrol.universalcontrol.feature.search_device.SearchDeviceActivity
import com.zalvevel.remotecontrol.universalcontrol.services.CastMediaService
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.tv.layOut
import ui.binding.CastPlayerBinding
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AlbumMediaActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The bytes cycle 0..250, so the byte at offset 100 is 100. A range served from any other
     * offset below 251 would fail the assertArrayEquals at the end of the cast test.
     */
    private val beach = ByteArray(6000) { (it % 251).toByte() }
    /**
     * Set in media() before every test. Tests read its playerState and playlist to see what the
     * app itself believes is playing.
     */
    private lateinit var service: CastMediaService

    @Before
    fun media() {
        // Must run before any addMedia call, so the rows below land in the store the screen
        // queries.
        CastFixture.useMediaStore()
        // Camera gets two images and Screenshots gets one. That split is what the album row count
        // of 2 asserts later.
        addMedia(context, "image", "Camera", "beach.jpg", beach)
        addMedia(context, "image", "Camera", "dog.jpg", byteArrayOf(1, 2, 3))
        addMedia(context, "image", "Screenshots", "shot.png", byteArrayOf(4))
        addMedia(context, "video", "Camera", "clip.mp4", byteArrayOf(5), 61_000)
        // song.mp3 is the only audio item, so in the audio list it is always row 0, and
        // songChosen() relies on this.
        addMedia(context, "audio", "Music", "song.mp3", ByteArray(3000) { it.toByte() }, 60_000)
        // Fetched after seeding; its state carries across the iterations of a single test.
        service = CastFixture.castService()
    }

    /**
     * Only some tests call connectTv(). Disconnecting after every test lets
     * withNoTvStartCastOpensTheSearchScreen start with no TV.
     */
    @After
    fun disconnect() = CastFixture.disconnectTv()

    /**
     * The extras are packed into one Bundle under "data_bundle". setup() carries the activity
     * through create, start and resume before returning it.
     */
    private fun <T : android.app.Activity> open(cls: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(context, cls).putExtra("data_bundle", bundleOf(*extras))
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Loading is asynchronous, so the helper blocks until the adapter has rows. The !! fails the
     * test if no adapter was ever set.
     */
    private fun open(type: String) = open(AlbumMediaActivity::class.java, "type_media_select" to type).also { activity ->
        waitFor { activity.binding.rcvListMediaFile.adapter!!.itemCount > 0 }
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position with no bound holder, and the
     * !! would then throw. That is why the list is laid out tall first.
     */
    private fun RecyclerView.rows(): List<View> {
        layOut(4000)
        return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
    }

    @Test
    fun photosAreListedByTypeAndByAlbum() {
        val activity = open("image")
        // The order is newest first, the reverse of the order media() inserted them.
        assertEquals(listOf("shot.png", "dog.jpg", "beach.jpg"), (activity.binding.rcvListMediaFile.adapter as MediaFileAdapter).items.map { it.name })

        activity.binding.tvAlbum.performClick()
        assertEquals(View.VISIBLE, activity.binding.rcvListAlbumMediaFile.visibility)
        val albums = activity.binding.rcvListAlbumMediaFile.rows()
        val camera = albums.single { it.findViewById<TextView>(R.id.tv_name_folder).text == "Camera" }
        // clip.mp4 is also in Camera, but the image list counts only beach.jpg and dog.jpg, so the
        // text is count_image with 2.
        assertEquals(context.getString(R.string.count_image, 2), camera.findViewById<TextView>(R.id.tv_size).text)
        camera.performClick()
        // nextStartedActivity removes the intent it returns, so later reads see only newer starts.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DetailAlbumMediaFileActivity::class.java.name, next.component!!.className)

        // Reusing the captured intent hands the detail screen whatever extras the album tap put
        // in.
        val detail = Robolectric.buildActivity(DetailAlbumMediaFileActivity::class.java, next).setup().get()
        waitFor { detail.binding.listView.adapter!!.itemCount > 0 }
        // Only Camera's images, in the same newest-first order as the main list.
        assertEquals(listOf("dog.jpg", "beach.jpg"), (detail.binding.listView.adapter as MediaFileAdapter).items.map { it.name })
        detail.binding.listView.rows()[0].performClick()
        // No TV is connected in this test, so casting falls back to the device search screen.
        detail.binding.tvStartCast.performClick()
        assertEquals(SearchDeviceActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutAMediaTypeTheScreenClosesBeforeLoadingAnything() {
        // No intent means no "data_bundle". The screen finishes during setup and never attaches an
        // adapter.
        val activity = Robolectric.buildActivity(AlbumMediaActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
        assertNull(activity.binding.rcvListMediaFile.adapter)
    }

    @Test
    fun startCastOpensThePreviewAndTheTvFetchesTheChosenFile() {
        // Connecting before opening makes Start Cast go to the preview instead of the search
        // screen.
        CastFixture.connectTv()
        val activity = open("image")
        val files = activity.binding.rcvListMediaFile.adapter as MediaFileAdapter
        // Index 2 is beach.jpg, given the newest-first order asserted above.
        val row = activity.binding.rcvListMediaFile.rows()[2]
        row.performClick()
        assertTrue(files.items[2].selected)
        // A tap both sets the model's selected flag and swaps the check icon's drawable.
        assertEquals(R.drawable.ic_media_model_selected, shadowOf(row.findViewById<ImageView>(R.id.iv_checked).drawable).createdFromResId)

        activity.binding.tvStartCast.performClick()
        assertEquals(PreviewCastPhotoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // An earlier test's cast may have left its bytes in the record: wait for this file's.
        waitFor(seen = { tv.record.mediaBytes?.size }) { tv.record.mediaBytes?.contentEquals(beach) == true }
        // The TV fetches the file from a URL the app serves. Range bytes=100-199 is inclusive, so
        // a 206 reply must carry exactly 100 bytes, which equals copyOfRange(100, 200).
        val range = URL(tv.record.mediaUrl).openConnection() as HttpURLConnection
        range.setRequestProperty("Range", "bytes=100-199")
        assertEquals(206, range.responseCode)
        assertArrayEquals(beach.copyOfRange(100, 200), range.inputStream.readBytes())
    }

    @Test
    fun withNoTvStartCastOpensTheSearchScreen() {
        // There is no connectTv() here, and the @After disconnect ensures no earlier TV remains.
        val activity = open("image")
        activity.binding.rcvListMediaFile.rows()[0].performClick()
        activity.binding.tvStartCast.performClick()
        assertEquals(SearchDeviceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The audio list with its song chosen; the TV is connected and plays a cast for a minute. */
    private fun songChosen(): AlbumMediaActivity {
        CastFixture.connectTv()
        // A 60_000 ms play time is what shows as the "01:00" duration in the mini player.
        tv.renderer.playDurationMs = 60_000
        return open("audio").also { it.binding.rcvListMediaFile.rows()[0].performClick() }
    }

    /** The mini player's play/pause shows pause, pauses the TV, then shows play. */
    private fun pausesTheTv(mini: CastPlayerBinding) {
        val playPause = mini.playPauseIcon as ImageView
        // Playback state reaches the mini player asynchronously, so the pause icon is awaited
        // before tapping.
        waitFor { shadowOf(playPause.drawable).createdFromResId == R.drawable.ic_pause_cast }
        playPause.performClick()
        // Both must change: the TV's state and the icon, now offering play.
        waitFor { tv.record.playState == "PAUSED_PLAYBACK" && shadowOf(playPause.drawable).createdFromResId == R.drawable.ic_play_cast }
    }

    @Test
    fun theMiniPlayerShowsTheCastItemPlaysPausesAndStopsIt() {
        val activity = songChosen()
        activity.binding.tvStartCast.performClick()
        assertEquals(PreviewCastAudioActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The preview was only recorded as started, not built. The cast itself comes from the list
        // screen's tap.
        waitFor { tv.record.playState == "PLAYING" }

        val mini = activity.binding.layoutMiniControl
        // descText ends in " / 01:00" once the 60 s duration from songChosen() is known.
        waitFor { activity.binding.frMiniControl.visibility == View.VISIBLE && mini.descText.text.endsWith(" / 01:00") }
        assertEquals("song.mp3", mini.nameText.text)
        pausesTheTv(mini)

        // Tapping the body of the mini player reopens the audio preview.
        mini.rootLayout.performClick()
        assertEquals(PreviewCastAudioActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Close stops playback on the TV and hides the mini player entirely.
        mini.closeIcon.performClick()
        waitFor { tv.record.playState == "STOPPED" }
        assertEquals(View.GONE, mini.root.visibility)
    }

    @Test
    fun theAlbumsFilesShowThePlayingItemInTheMiniPlayerAndItsPlayPauseActsOnTheTv() {
        val activity = songChosen()
        activity.binding.tvStartCast.performClick()
        // The started intent is popped and discarded, so the next read returns the detail screen.
        shadowOf(activity).nextStartedActivity
        // It waits until both the TV and the service report playback, with the service's
        // playerState at 2, before leaving the screen.
        waitFor { tv.record.playState == "PLAYING" && service.playerState == 2 }

        activity.binding.tvAlbum.performClick()
        // In audio mode the only album is Music, so row 0 is it.
        activity.binding.rcvListAlbumMediaFile.rows()[0].performClick()
        val detail = Robolectric.buildActivity(DetailAlbumMediaFileActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val mini = detail.binding.layoutMiniControl
        // The detail screen picks up a cast that is already running; nothing new is started here.
        waitFor { detail.binding.frMiniControl.visibility == View.VISIBLE && mini.nameText.text == "song.mp3" }
        pausesTheTv(mini)
    }

    @Test
    fun withRepeatOneOrAllAStopByTheUserStaysStopped() {
        val activity = songChosen()
        // Repeat one, then the mini player closed; repeat all, then the screen left.
        val stops = listOf({ activity.binding.layoutMiniControl.closeIcon.performClick() }, { activity.binding.layoutHeader.ivBack.performClick() })
        // Index 0 pairs with closing the mini player and index 1 with the back button. stateRepeat
        // lives in the service, so the second ivRepeat tap moves it from 1 to 2.
        for ((repeat, stop) in stops.withIndex()) {
            activity.binding.tvStartCast.performClick()
            // The controller is kept so its lifecycle can be driven down before the stop.
            val audio = Robolectric.buildActivity(PreviewCastAudioActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
            waitFor { tv.record.playState == "PLAYING" && service.playerState == 2 }
            audio.get().binding.ivRepeat.performClick()
            assertEquals(repeat + 1, service.playlist.stateRepeat)
            // The preview is destroyed first, so the stop comes from the list screen and not the
            // preview.
            audio.pause().stop().destroy()

            stop()
            waitFor { tv.record.playState == "STOPPED" }
            val stopped = System.currentTimeMillis()
            // Waiting 2.5 s after STOPPED gives a repeat restart time to show. The assert then
            // checks that none happened.
            waitFor { System.currentTimeMillis() - stopped > 2500 }
            assertEquals("STOPPED", tv.record.playState)
        }
        // The second stop was the back button, so the list screen is finishing.
        assertTrue(activity.isFinishing)
    }
}
