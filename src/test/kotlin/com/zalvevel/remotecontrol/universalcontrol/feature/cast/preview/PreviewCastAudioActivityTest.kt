/*
 * Robolectric tests cover the audio preview screen while a fake TV is already playing a two-song
 * playlist built in castTwoSongs(). Each test opens the screen with no intent, so what it shows
 * comes from the running CastMediaService. The tests then check that taps reach the TV record, the
 * controller's keys or the service playlist, each time waiting for the screen to catch up. The
 * battery tests send ACTION_BATTERY_CHANGED broadcasts and look up LowBatteryWarningDialog by its
 * class-name tag.
 */
package com.zalvevel.remotecontrol.universalcontrol.feature.cast.preview

import android.content.Intent
import android.widget.TextView
import app.cast.preview.PreviewAudioViewHolder
import android.widget.ImageView
import app.cast.CastFixture
import app.cast.CastFixture.tv
import app.cast.CastFixture.waitFor
import app.connect.ConnectSession
import app.controller.BaseDeviceController
import app.tvdialog.LowBatteryWarningDialog
import com.zalvevel.remotecontrol.universalcontrol.R
import com.zalvevel.remotecontrol.universalcontrol.services.CastMediaService
import model.MediaModel
import org.junit.After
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
import java.io.File
import standin.tv.layOut

@RunWith(RobolectricTestRunner::class)
class PreviewCastAudioActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The songs differ in size and fill byte, so mediaBytes shows which file the TV fetched last.
     */
    private val songA = ByteArray(4000) { 1 }
    private val songB = ByteArray(3000) { 2 }
    private lateinit var service: CastMediaService

    @Before
    fun castTwoSongs() {
        CastFixture.connectTv()
        // A 60 s play time produces the "01:00" duration text.
        tv.renderer.playDurationMs = 60_000
        service = CastFixture.castService()
        // Files go into the app's files dir, and a.mp3 is added first, so it is the item
        // playCurrentItem() casts.
        for ((name, bytes) in listOf("a.mp3" to songA, "b.mp3" to songB)) {
            val file = File(context.filesDir, name).apply { writeBytes(bytes) }
            service.playlist.items.add(MediaModel(name, "Music", "audio", file.path))
        }
        service.playCurrentItem()
        // Playback is under way before any screen opens.
        waitFor { tv.record.playState == "PLAYING" && service.playerState == 2 }
    }

    @After
    fun disconnect() = CastFixture.disconnectTv()

    private fun open() = Robolectric.buildActivity(PreviewCastAudioActivity::class.java).setup().get()

    /**
     * True when the image's drawable was created from the given resource id.
     */
    private fun ImageView.shows(drawable: Int) = shadowOf(this.drawable).createdFromResId == drawable

    @Test
    fun playPauseAndSeekReachTheTvAndTheScreenShowsWhereItIs() {
        val b = open().binding
        // "00:0" means a position within the first ten seconds of the minute-long song.
        waitFor(seen = { "${b.tvPosTime.text} ${b.tvDurationTime.text}" }) { b.tvDurationTime.text == "01:00" && b.tvPosTime.text.startsWith("00:0") && b.ivPlayPause.shows(R.drawable.ic_pause_cast) }
        assertEquals("a.mp3", b.tvNameFile.text)

        b.ivPlayPause.performClick()
        waitFor { tv.record.playState == "PAUSED_PLAYBACK" && b.ivPlayPause.shows(R.drawable.ic_play_cast) }
        b.ivPlayPause.performClick()
        waitFor { tv.record.playState == "PLAYING" && b.ivPlayPause.shows(R.drawable.ic_pause_cast) }

        // Setting progress alone does not seek. The listener's onStopTrackingTouch sends it, and
        // 30_000 ms shows as "00:3x".
        b.sbCurrentPos.progress = 30_000
        shadowOf(b.sbCurrentPos).onSeekBarChangeListener.onStopTrackingTouch(b.sbCurrentPos)
        waitFor { b.tvPosTime.text.startsWith("00:3") }
    }

    @Test
    fun nextPreviousShuffleAndRepeat() {
        val b = open().binding
        b.ivNextFile.performClick()
        // Next makes the TV fetch b.mp3's bytes, and previous returns to a.mp3.
        waitFor { tv.record.mediaBytes?.contentEquals(songB) == true && b.tvNameFile.text == "b.mp3" }
        b.ivBackFile.performClick()
        waitFor { tv.record.mediaBytes?.contentEquals(songA) == true && b.tvNameFile.text == "a.mp3" }

        b.ivShuffle.performClick()
        assertTrue(service.playlist.isShuffle)
        assertTrue(b.ivShuffle.shows(R.drawable.ic_shuffle_select))
        // Each tap advances stateRepeat by one: 0 to 1, then to 2, which shows the repeat-all
        // icon.
        b.ivRepeat.performClick()
        assertEquals(1, service.playlist.stateRepeat)
        b.ivRepeat.performClick()
        assertEquals(2, service.playlist.stateRepeat)
        assertTrue(b.ivRepeat.shows(R.drawable.ic_repeat_all_media))
    }

    @Test
    fun draggingASongReordersThePlaylistAndTheCurrentSongStaysCurrent() {
        val activity = open()
        val list = activity.binding.rcvSound
        waitFor { list.adapter!!.itemCount == 2 }
        list.layOut(1000)
        // Moving position 1 onto 0 reorders the playlist. currentItem still follows a.mp3, now at
        // index 1.
        PreviewAudioViewHolder(activity).onMove(list, list.findViewHolderForAdapterPosition(1)!!, list.findViewHolderForAdapterPosition(0)!!)
        assertEquals(listOf("b.mp3", "a.mp3"), service.playlist.items.map { it.name })
        assertEquals("a.mp3", service.playlist.currentItem.name)
        // A new layout rebinds the rows in the new order.
        list.layout(0, 0, 1080, 1000)
        assertEquals("b.mp3", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_name_audio).text)
    }

    @Test
    fun theVolumeBarFollowsTheTvAndTheButtonsUseTheControllersKeys() {
        val keys = ArrayList<String>()
        // The session's controller is swapped for one that records key names. The !! needs the
        // device that castTwoSongs() connected.
        ConnectSession.currentJob = object : BaseDeviceController(ConnectSession.currentDevice!!) {
            override fun sendKey(key: String) {
                keys += key
            }
        }
        // The bar follows the TV's volume while the screen is open, from 20 to 35.
        tv.record.volume = 20
        val b = open().binding
        waitFor { b.progressVolume.progress == 20 }
        tv.record.volume = 35
        waitFor { b.progressVolume.progress == 35 }
        b.ivVolumeUp.performClick()
        b.ivVolumeDown.performClick()
        // Each button sends exactly one key through the controller, in tap order.
        assertEquals(listOf("KEYCODE_VOLUME_UP", "KEYCODE_VOLUME_DOWN"), keys)
    }

    @Test
    fun aLowBatteryWhileCastingOffersToStopAndStoppingEndsTheCast() {
        val activity = open()
        // The screen must have its service before the battery broadcasts matter.
        waitFor { activity.castService != null }
        val tag = LowBatteryWarningDialog::class.java.name
        // Level 21 brings no dialog but level 20 does, so 20 and below counts as low.
        context.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 21))
        // An always-true wait lets pending broadcast work run once.
        waitFor { true }
        assertNull(activity.supportFragmentManager.findFragmentByTag(tag))

        context.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 20))
        waitFor { activity.supportFragmentManager.findFragmentByTag(tag) != null }
        (activity.supportFragmentManager.findFragmentByTag(tag) as LowBatteryWarningDialog).binding.rlStopCast.performClick()
        // Stop cast from the dialog ends playback on the TV and closes the screen.
        waitFor { tv.record.playState == "STOPPED" }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withEnergySavingOffALowBatteryShowsNothing() {
        // Written with commit() before the screen opens. With isCheckSaveEnergy false, even level
        // 5 shows nothing and playback goes on.
        context.getSharedPreferences("data", 0).edit().putBoolean("isCheckSaveEnergy", false).commit()
        val activity = open()
        context.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 5))
        waitFor { true }
        assertNull(activity.supportFragmentManager.findFragmentByTag(LowBatteryWarningDialog::class.java.name))
        assertEquals("PLAYING", tv.record.playState)
    }
}
