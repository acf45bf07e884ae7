/*
 * Checks the cast home tab. Each media button opens the album screen with its own type once the
 * matching media permission is granted, and without that permission a dialog offers the app's
 * settings page instead. The fragment is added to a bare activity and committed at once, so its
 * binding exists before any click.
 */
package app.cast.home

import android.Manifest
import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.tvdialog.PermissionDialog
import com.zalvevel.remotecontrol.universalcontrol.feature.cast.list.AlbumMediaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CastHomeFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val tab = CastHomeFragment().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }

    /**
     * Takes the next started intent, or null if there is none; when one exists it must target
     * AlbumMediaActivity, and the type is read from the nested bundle.
     */
    private fun openedAlbumType(): String? = shadowOf(activity).nextStartedActivity?.let {
        assertEquals(AlbumMediaActivity::class.java.name, it.component!!.className)
        it.getBundleExtra("data_bundle")!!.getString("type_media_select")
    }

    @Test
    fun eachButtonOpensTheAlbumScreenOfItsTypeWithItsOwnPermission() {
        // Only the video permission is granted first, so the video button must work without the
        // other two; the later grant covers photos and audio.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        tab.binding.btnVideos.performClick()
        assertEquals("video", openedAlbumType())

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO)
        tab.binding.btnPhotos.performClick()
        assertEquals("image", openedAlbumType())
        tab.binding.btnAudio.performClick()
        assertEquals("audio", openedAlbumType())
    }

    @Test
    fun withoutThePermissionTheDialogLeadsToTheAppSettings() {
        tab.binding.btnPhotos.performClick()
        // No permission has been granted here, so the click must start nothing and show
        // PermissionDialog instead.
        assertNull(shadowOf(activity).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog() as PermissionDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the main looper briefly, so any work the button posted runs before the intent is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
