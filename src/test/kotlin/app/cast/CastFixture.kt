package app.cast

import android.content.ContentProvider
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import app.cast2.LOCAL_ADDRESS_PROPERTY
import app.connect.ConnectSession
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.zalvevel.remotecontrol.universalcontrol.services.CastMediaService
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import standin.tv.StandInTv
import standin.tv.StandInTvs
import java.io.File
import java.time.Duration

/**
 * The host's part in the cast tests: media files on the device (a MediaStore provider over a list),
 * a stand-in TV found by discovery and connected as the app does once a TV is ready, and waiting
 * while the main looper runs.
 */
object CastFixture {
    val tv: StandInTv get() = StandInTvs.samsung

    /** Runs the main looper (its clock kept with real time) until [done] holds, for at most [ms]; [seen] names what was there. */
    fun waitFor(ms: Long = 10_000, seen: () -> Any? = { null }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done()) {
            assertTrue("timed out, seen: ${seen()}", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The stand-in TV, found by the app's discovery and connected; media is served on loopback. */
    fun connectTv(): ConnectableDevice {
        StandInTvs.start()
        System.setProperty(LOCAL_ADDRESS_PROPERTY, "127.0.0.1")
        tv.renderer.reset()
        var device: ConnectableDevice? = null
        waitFor(15_000) {
            device = DiscoveryManager.getInstance().allDevices[tv.address]?.takeIf { it.getServiceByName("DLNA") != null }
            device != null
        }
        device!!.connect()
        ConnectSession.currentDevice = device
        ConnectSession.updateConnectedState(true)
        waitFor { ConnectSession.isConnected() }
        return device!!
    }

    private val services = ArrayList<ServiceController<CastMediaService>>()

    /** CastMediaService, created and bound for the app's screens as the system binds it. */
    fun castService(): CastMediaService {
        val service = Robolectric.buildService(CastMediaService::class.java).create().also { services += it }.get()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CastMediaService::class.java), service.binder)
        return service
    }

    /** Ends the test's casts: its services go (and their servers) and the TV is disconnected. */
    fun disconnectTv() {
        for (controller in services) {
            controller.get().castSession?.server?.stop()
            controller.destroy()
        }
        services.clear()
        ConnectSession.disconnectDevice()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val media = ArrayList<Array<Any?>>()

    /** An empty MediaStore on the device. */
    fun useMediaStore() {
        media.clear()
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
    }

    /** A file on the device, listed by MediaStore under [type] ("image", "video", "audio") and album [folder]. */
    fun addMedia(context: Context, type: String, folder: String, name: String, bytes: ByteArray, durationMs: Long = 0): File {
        val file = File(context.filesDir, "$folder/$name").apply { parentFile!!.mkdirs(); writeBytes(bytes) }
        media += arrayOf(type, name, folder, file.path, durationMs, media.size.toLong())
        return file
    }

    /** MediaStore's provider over [media]: the type from the URI, "bucket_display_name = ?" as the album filter. */
    class MediaProvider : ContentProvider() {
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val type = when (uri.pathSegments[1]) { "images" -> "image"; "video" -> "video"; else -> "audio" }
            val columns = listOf("type", MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.DATE_ADDED)
            val cursor = MatrixCursor(projection!!)
            media.filter { it[0] == type && (selection == null || it[2] == args!![0]) }.sortedByDescending { it[5] as Long }
                .forEach { row -> cursor.addRow(projection.map { row[columns.indexOf(it)] }) }
            return cursor
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
