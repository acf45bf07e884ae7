/*
 * Plays media files through CastMediaService to a TV that CastFixture connects before each test
 * and disconnects after it. media writes bytes to a file in the app's files directory and wraps it
 * in a MediaModel. play makes the TV finish each item after 1.5 seconds, fills the playlist and
 * starts the current item. The checks read the bytes, URL, type and play state the TV recorded,
 * waiting with CastFixture.waitFor.
 */
package com.zalvevel.remotecontrol.universalcontrol.services

import app.cast.CastFixture
import app.cast.CastFixture.tv
import app.cast.CastFixture.waitFor
import model.MediaModel
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CastMediaServiceTest {
    /**
     * Different lengths and moduli give the two songs different contents, so tvPlays can tell them
     * apart.
     */
    private val songA = ByteArray(4000) { (it % 97).toByte() }
    private val songB = ByteArray(3000) { (it % 89).toByte() }
    private lateinit var service: CastMediaService

    @Before
    fun connect() {
        CastFixture.connectTv()
        service = CastFixture.castService()
    }

    @After
    fun disconnect() = CastFixture.disconnectTv()

    private fun media(name: String, type: String, bytes: ByteArray): MediaModel {
        val file = File(RuntimeEnvironment.getApplication().filesDir, name).apply { writeBytes(bytes) }
        return MediaModel(name, "Music", type, file.path)
    }

    private fun play(vararg items: MediaModel) {
        // Each item ends after 1500 ms, so repeat and shuffle changes happen within the waits.
        tv.renderer.playDurationMs = 1500
        service.playlist.items.addAll(items)
        service.playCurrentItem()
    }

    /**
     * Both the exact bytes and the PLAYING state are needed, so a song that is loaded but not yet
     * playing does not count.
     */
    private fun tvPlays(bytes: ByteArray) = tv.record.mediaBytes?.contentEquals(bytes) == true && tv.record.playState == "PLAYING"

    @Test
    fun thePhotoReachesTheTvOverTheLocalServer() {
        val photo = ByteArray(5000) { (it % 251).toByte() }
        service.playlist.items.add(media("beach.jpg", "image", photo))
        service.playCurrentItem()
        waitFor { tv.record.mediaBytes != null && service.playerState == 2 }
        assertArrayEquals(photo, tv.record.mediaBytes)
        // The type must be image/jpeg, which matches the .jpg file name, while the model itself
        // only says image.
        assertEquals("image/jpeg", tv.record.mediaType)
    }

    @Test
    fun repeatAllMovesOnToTheNextSongAndBackToTheFirst() {
        // With stateRepeat set to 2, play must wrap from index 1 back to index 0 after the last
        // song.
        service.playlist.stateRepeat = 2
        play(media("a.mp3", "audio", songA), media("b.mp3", "audio", songB))
        waitFor { tvPlays(songA) }
        waitFor { tvPlays(songB) }
        assertEquals(1, service.playlist.currentIndex)
        waitFor { tvPlays(songA) }
        assertEquals(0, service.playlist.currentIndex)
    }

    @Test
    fun repeatOnePlaysTheSameSongAgain() {
        service.playlist.stateRepeat = 1
        play(media("a.mp3", "audio", songA), media("b.mp3", "audio", songB))
        waitFor { tvPlays(songA) }
        val first = tv.record.mediaUrl
        // Waiting for a different media URL shows that song A was loaded again rather than still
        // playing from the first load.
        waitFor { tv.record.mediaUrl != first && tvPlays(songA) }
        assertEquals(0, service.playlist.currentIndex)
    }

    @Test
    fun shuffleWithoutRepeatMovesOnThenStopsAtTheLast() {
        service.playlist.isShuffle = true
        play(media("a.mp3", "audio", songA), media("b.mp3", "audio", songB))
        // With two items and shuffle on, song B must play and playback must then stop at index 1.
        waitFor { tvPlays(songB) }
        waitFor { tv.record.playState == "STOPPED" }
        val stopped = System.currentTimeMillis()
        // Waiting another 1.5 s, one item's length, shows that nothing restarts after the stop.
        waitFor { System.currentTimeMillis() - stopped > 1500 }
        assertEquals("STOPPED", tv.record.playState)
        assertEquals(1, service.playlist.currentIndex)
    }
}
