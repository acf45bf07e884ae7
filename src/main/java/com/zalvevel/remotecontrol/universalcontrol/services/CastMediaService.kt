/*
 * Casts a local media file to the device currently connected through ConnectSession. castMedia
 * copies the file into the cache and serves the copy from a new FileRangeServer, which replaces
 * the session's old one. It then hands an http URL on this device's LAN address to the device's
 * MediaPlayer capability, and CastResultCallback gets null whenever no player, type or address
 * fits. The playlist's currentIndex and history drive choosing by path and stepping back, and both
 * paths end in castMedia. The CastDevice wrapper is cached and rebuilt when the connected device
 * changes, and onDestroy stops its server and deletes its temp file.
 */
package com.zalvevel.remotecontrol.universalcontrol.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.webkit.MimeTypeMap
import android.widget.Toast
import com.connectsdk.core.MediaInfo
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaPlayer
import com.zalvevel.remotecontrol.universalcontrol.R
import app.cast2.CastDevice
import app.cast2.FileRangeServer
import app.cast2.LOCAL_ADDRESS_PROPERTY
import app.cast2.PhotoLaunchListener
import app.connect.ConnectSession
import cast.media.BatteryLowReceiver
import cast.media.CastMediaListener
import cast.media.CastResultCallback
import cast.media.LocalBinder
import model.CastModel
import model.MediaModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.NetworkInterface

class CastMediaService : Service() {
    @JvmField
    var receiver: BatteryLowReceiver? = null

    @JvmField
    var isCreated = false

    /**
     * castMedia sets this to 1 and stopCasting sets it to 4.
     */
    @JvmField
    var playerState = 0

    @JvmField
    var lastUpdateTime = 0L

    @JvmField
    var castSession: CastDevice? = null

    @JvmField
    val binder = LocalBinder(this@CastMediaService)

    @JvmField
    val playlist = CastModel()

    @JvmField
    val listeners: ArrayList<CastMediaListener> = ArrayList()

    fun playCurrentItem() {
        castMedia(playlist.currentItem)
    }

    fun castMedia(media: MediaModel) {
        playerState = 1
        // Listeners get onConnected before the session is checked, so they are notified even when
        // no device is connected and nothing is cast.
        for (listener in listeners) {
            listener.onConnected()
        }
        val session = getCastSession()

        if (session != null) {
            val link = media.path
            val onResult = CastResultCallback(this, media)

            // Stop the previous local media server and close its connections
            val oldServer = session.server
            // Each session holds one server. The old server is stopped and its temp file deleted
            // before a new server takes its place.
            oldServer.stop()
            val oldFile = oldServer.tempFile
            if (oldFile != null && oldFile.exists()) {
                oldServer.tempFile?.delete()
            }

            // Start a new local media server
            val newServer = FileRangeServer()
            session.server = newServer
            newServer.start()

            // Copy the media into the cache so the server can serve it
            val file = File(link)
            // When the path does not exist, no copy is made and mimeType is "", so every route
            // below ends in onResult(null).
            val mimeType = if (file.exists()) {
                val input = FileInputStream(file)
                val path = file.path
                // split always yields at least one element, so "clip.mp4" gives the extension
                // "mp4", while a path with no dot is looked up whole.
                val extension = path.split(".").lastOrNull()
                newServer.mimeType =
                    if (extension != null) MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) else null
                val previousFile = newServer.tempFile
                if (previousFile != null && previousFile.exists()) {
                    newServer.tempFile?.delete()
                }
                val castDir = File(cacheDir, "cast")
                if (castDir.exists()) {
                    castDir.delete()
                }
                // Each cast copies into cacheDir/cast, under a name that starts with the current
                // milliseconds.
                castDir.mkdir()
                val tempFile = File.createTempFile(
                    System.currentTimeMillis().toString(),
                    "_samlee_cast_media",
                    castDir
                )
                newServer.tempFile = tempFile
                // use closes both streams after the copy, even when the copy throws.
                input.use {
                    FileOutputStream(tempFile).use { output ->
                        input.copyTo(output)
                    }
                }
                // If MimeTypeMap has no type, toString() of the null gives "null", which contains
                // none of image, video or audio, so the cast ends in onResult(null).
                newServer.mimeType.toString()
            } else {
                ""
            }

            // First site-local IPv4 address of this device
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            // Picks the first site-local IPv4 address that is not loopback, e.g. 192.168.1.5, else
            // the address the setting LOCAL_ADDRESS_PROPERTY gives. If neither, onResult(null) is called.
            val hostAddress = networkInterfaces.asSequence()
                .flatMap { it.inetAddresses.asSequence() }
                .toList()
                .filter { address ->
                    try {
                        address.isSiteLocalAddress
                                && !address.hostAddress.contains(":")
                                && address.hostAddress != "127.0.0.1"
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                }
                .map { it.hostAddress }
                .firstOrNull() ?: System.getProperty(LOCAL_ADDRESS_PROPERTY)

            if (hostAddress != null) {
                val listeningPort = session.server.listeningPort
                val url = "http://$hostAddress:$listeningPort"
                session.launchSession = null
                val mediaInfo = MediaInfo.Builder(url, mimeType).build()
                val listener = PhotoLaunchListener(mimeType, onResult, session)
                val player = session.device.getCapability(MediaPlayer::class.java)
                // Types are routed by substring: "image/jpeg" goes to displayImage, "video/mp4" or
                // "audio/mpeg" goes to playMedia without looping, and anything else goes to
                // onResult(null).
                if (player == null) {
                    onResult.invoke(null)
                } else if (mimeType.contains("image")) {
                    player.displayImage(mediaInfo, listener)
                } else if (!mimeType.contains("video") && !mimeType.contains("audio")) {
                    onResult.invoke(null)
                } else {
                    player.playMedia(mediaInfo, false, listener)
                }
            } else {
                onResult.invoke(null)
            }
        }
    }

    fun playMediaByPath(path: String) {
        val index = playlist.items.indexOfFirst { it.path == path }
        // Moving to another item first pushes the current one onto history; choosing the item that
        // is already current casts it again without touching history. indexOfFirst returns -1 when
        // no item has this path.
        if (playlist.currentIndex != index) {
            playlist.history.add(playlist.currentItem)
            playlist.currentIndex = index
        }
        castMedia(playlist.currentItem)
    }

    fun playLastMedia() {
        val history = playlist.history
        val lastMedia: MediaModel?
        if (history.isEmpty()) {
            lastMedia = null
        } else {
            // The last history entry becomes current again and is removed, so each call steps back
            // one item without adding to history.
            playlist.currentIndex = playlist.items.indexOf(history.last())
            lastMedia = history.removeAt(history.lastIndex) as MediaModel
        }
        if (lastMedia != null) {
            castMedia(lastMedia)
        } else {
            Toast.makeText(this, R.string.not_have_last_media_casted, Toast.LENGTH_SHORT).show()
        }
    }

    fun getCastSession(): CastDevice? {
        if (castSession == null || castSession?.device != ConnectSession.currentDevice) {
            // The wrapper is built when none is cached or the connected device has changed, and is
            // dropped whenever no device is connected.
            castSession = ConnectSession.currentDevice?.let { CastDevice(it) }
        }
        if (ConnectSession.currentDevice == null) {
            castSession = null
        }
        return castSession
    }

    fun stopCasting() {
        val session = getCastSession()
        if (session != null) {
            session.device.getCapability(MediaControl::class.java)?.stop(null)
        }
        // playerState becomes 4 even when no device is connected and nothing was stopped.
        playerState = 4
    }

    override fun onCreate() {
        super.onCreate()
        isCreated = true
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onDestroy() {
        // Only the cached session's server is stopped. The battery receiver is unregistered only
        // if one was set.
        castSession?.let {
            it.server.stop()
            it.server.tempFile?.delete()
        }
        castSession = null
        isCreated = false

        receiver?.let {
            unregisterReceiver(it)
        }
        super.onDestroy()
    }
}
