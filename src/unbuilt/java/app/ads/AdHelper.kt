package app.ads

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads2.AdManager
import app.analytics.AdTracker
import app.callbacks.InterstitialLoadCallback
import app.callbacks.InterstitialShowCallback
import app.config.RemoteConfigHolder
import app.emoji.EmojiConfig
import app.emoji.EmojiConfigImpl
import app.metadata.MetadataBuffer
import app.ui.BaseActivity
import app.reader.BufferReader
import app.rpc.RpcDispatcher
import app.text.LineReaderSource
import com.amazic.ads.service.AdmobApi
import com.applovin.impl.click.c_2
import com.facebook.x_2
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.zalvevel.remotecontrol.universalcontrol.R
import java.io.IOException
import java.net.URL
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref

abstract class AdHelper {
    companion object {
        var interstitialAd: InterstitialAd? = null
        var isInterstitialLoading = false
        var lastInterstitialTime: Long = 0

        /**
         * The checks stop a second load while one is pending or an ad is already held.
         */
        fun loadBackInterstitial(context: Context) {
            if (!isRemoteAdEnabled(context, "inter_back") || interstitialAd != null || isInterstitialLoading) {
                return
            }
            // Set before the load call so that a re-entrant call during loading returns early.
            isInterstitialLoading = true
            AdManager.getInstance().loadInterstitial(context, AdmobApi.getInstance().getListIDByName("inter_back"), InterstitialLoadCallback())
        }

        /**
         * The interval is stored in seconds, so 30 becomes 30000 ms. With the default 0, any time
         * after the last show counts.
         */
        fun isInterstitialIntervalElapsed(context: BaseActivity): Boolean {
            return System.currentTimeMillis() - lastInterstitialTime > context.getSharedPreferences("database_remote_config", 0).getLong("interval_interstitial_from_start", 0L) * 1000
        }

        /**
         * Returns null when no system-app provider handles the action, or when the font request
         * cannot be built.
         */
        fun createEmojiConfig(context: Context): EmojiConfig? {
            val dispatcher = RpcDispatcher()
            val packageManager = context.packageManager
            AdTracker.checkNotNull(packageManager, "Package manager required to locate emoji font provider")
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            val resolveInfos = dispatcher.delegate.queryActivities(packageManager, intent)
            var providerInfo: ProviderInfo? = null
            // Use the first provider that belongs to a system app
            for (resolveInfo in resolveInfos) {
                providerInfo = dispatcher.delegate.getProviderInfo(resolveInfo)
                if (providerInfo != null) {
                    val applicationInfo = providerInfo.applicationInfo
                    if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                        break
                    }
                }
                // Cleared here so that finishing the loop without a system-app match leaves it
                // null.
                providerInfo = null
            }
            val fontRequest = if (providerInfo != null) {
                try {
                    dispatcher.buildFontRequest(providerInfo, packageManager)
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                null
            }
            return fontRequest?.let { EmojiConfig(EmojiConfigImpl(context, it)) }
        }

        fun getAppSignatureHash(context: Context): String {
            try {
                val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                val builder = StringBuilder()
                val digest = MessageDigest.getInstance("SHA1")
                // digest() resets the digest, so each signature is hashed on its own. Two
                // signatures give "A:B" once the last colon is removed.
                for (signature in info.signatures) {
                    digest.update(signature.toByteArray())
                    builder.append(Base64.encodeToString(digest.digest(), Base64.DEFAULT))
                    builder.append(":")
                }
                if (builder.length > 0) {
                    builder.setLength(builder.length - 1)
                }
                return builder.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                // An empty string means the hash could not be computed.
                return ""
            } catch (e: NoSuchAlgorithmException) {
                return ""
            }
        }

        fun parsePublicKey(publicKeyPem: String): PublicKey {
            // Line breaks and PEM markers are removed so that only the Base64 X.509 body is
            // decoded.
            var key = ai.k_2.r0(publicKeyPem, "\n", "")
            key = ai.k_2.r0(key, "-----BEGIN PUBLIC KEY-----", "")
            key = ai.k_2.r0(key, "-----END PUBLIC KEY-----", "")
            val keyBytes = Base64.decode(key, Base64.DEFAULT)
            val spec = X509EncodedKeySpec(keyBytes)
            val keyFactory = KeyFactory.getInstance("RSA")
            return keyFactory.generatePublic(spec)
        }

        fun fetchPublicKeyById(kid: String): String? {
            val uri = URL("https", x_2.r + "www.", "/.well-known/oauth/openid/keys/")
            var keyResult: String? = null
            val lock = ReentrantLock()
            val condition = lock.newCondition()
            val keyRef = Ref.ObjectRef<String?>()
            keyRef.element = null
            x_2.d().execute(
                c_2(uri, keyRef, kid, lock, condition, 2)
            )
            // Wait up to five seconds for the background fetch
            lock.lock()
            try {
                // await requires the lock to be held, which is why it is taken first.
                condition.await(5000, TimeUnit.MILLISECONDS)
            } finally {
                lock.unlock()
            }
            // Null when the background task has not set a value within the timeout.
            keyResult = keyRef.element
            return keyResult
        }

        fun readEmojiMetadata(metadata: MappedByteBuffer): MetadataBuffer {
            // The duplicate has its own position and order, so the caller's buffer is not moved.
            // Reads up to the order switch are big-endian.
            val buffer = metadata.duplicate()
            val reader = BufferReader(buffer)

            // Skip to the table count
            reader.skip(4)
            // The count is read unsigned. More than 100 tables is rejected as malformed.
            val numTables = buffer.short.toInt() and 0xFFFF
            if (numTables > 100) {
                throw IOException("Cannot read metadata.")
            }
            // This finishes the 12-byte header. Each table record below is 16 bytes: tag, skipped,
            // offset, skipped.
            reader.skip(6)

            // -1 means not found; unsigned offsets are never negative.
            var metaEntry = -1L
            var tagId = 0
            for (i in 0 until numTables) {
                tagId = buffer.int
                reader.skip(4)
                val tableOffset = reader.readUnsignedInt()
                reader.skip(4)
                if (0x6D657461 == tagId) {
                    metaEntry = tableOffset
                    break
                }
            }
            if (metaEntry == -1L) {
                throw IOException("Cannot read metadata.")
            }

            // Jump to meta
            reader.skip((metaEntry - buffer.position()).toInt())
            reader.skip(12)
            val metaTableCount = reader.readUnsignedInt()

            // Each entry is 12 bytes: tag, offset relative to the table, then an ignored length.
            for (i in 0 until metaTableCount) {
                val tag = buffer.int
                val dataOffset = reader.readUnsignedInt()
                reader.readUnsignedInt()
                if (0x456D6A69 == tag || 0x656D6A69 == tag) {
                    val absoluteOffset = (metaEntry + dataOffset).toInt()
                    buffer.position(absoluteOffset)

                    val newMetadataBuffer = MetadataBuffer()
                    val bufferPosition = buffer.position()
                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                    // The value stored at the position is a delta. Position 1000 with delta 8
                    // gives offset 1008.
                    val metadataOffsetDelta = buffer.getInt(bufferPosition)
                    val metadataOffset = bufferPosition + metadataOffsetDelta
                    newMetadataBuffer.buffer = buffer
                    newMetadataBuffer.offset = metadataOffset
                    // The int at the offset is subtracted to get the start of the data.
                    newMetadataBuffer.dataOffset = metadataOffset - buffer.getInt(metadataOffset)
                    newMetadataBuffer.version = buffer.getShort(newMetadataBuffer.dataOffset).toInt()
                    return newMetadataBuffer
                }
            }
            throw IOException("Cannot read metadata.")
        }

        /**
         * Any failure, including a null key or bad Base64, returns false. The signature is
         * URL-safe Base64.
         */
        fun verifySignature(publicKey: PublicKey?, data: String, signature: String): Boolean {
            try {
                val sig = java.security.Signature.getInstance("SHA256withRSA")
                sig.initVerify(publicKey)
                sig.update(data.toByteArray(ai.a_2.a))
                val signatureBytes = Base64.decode(signature, Base64.URL_SAFE)
                return sig.verify(signatureBytes)
            } catch (e: Exception) {
                return false
            }
        }

        fun showBannerAd(adContainer: FrameLayout, onLoaded: Function0<Unit>) {
            // Runs before removeAllViews so that the AdViews are still reachable for destroy.
            destroyAdViews(adContainer)
            adContainer.removeAllViews()
            RemoteConfigHolder.instance()
            // When the test flag is set, no banner is added and onLoaded is never called.
            if (!adContainer.context.getSharedPreferences("MY_PRE", 0).getBoolean("Test Ad", false)) {
                val inflatedView = LayoutInflater.from(adContainer.context).inflate(R.layout.layout_banner, null)
                adContainer.addView(inflatedView)
                onLoaded()
            }
        }

        fun showInterstitialAd(context: BaseActivity, onDismiss: Function0<Unit>) {
            // The caller continues immediately, and a load starts for the next attempt.
            if (!isInterstitialIntervalElapsed(context) || interstitialAd == null) {
                onDismiss()
                loadBackInterstitial(context)
                return
            }
            AdManager.getInstance().showInterstitial(context, InterstitialShowCallback(context, onDismiss), interstitialAd)
        }

        fun isRemoteAdEnabled(context: Context, key: String): Boolean {
            RemoteConfigHolder.instance()
            // The test flag turns every ad off. A key missing from the remote config counts as
            // enabled.
            if (context.getSharedPreferences("MY_PRE", 0).getBoolean("Test Ad", false)) {
                return false
            }
            return context.getSharedPreferences("database_remote_config", 0).getBoolean(key, true)
        }

        fun destroyAdViews(container: ViewGroup) {
            val view = LineReaderSource(container, 0)
            val targetView = view.iterator()
            while (targetView.hasNext()) {
                val child = targetView.next()
                // Only the first AdView within a group is destroyed; its later siblings are not
                // visited. Nested groups are searched recursively.
                if (child is com.google.android.gms.ads.AdView) {
                    child.destroy()
                    break
                } else if (child is ViewGroup) {
                    destroyAdViews(child)
                }
            }
        }
    }

    open fun getViewDragRange(child: View): Int {
        return 0
    }

    open fun getEdgeDragRange(): Int {
        return 0
    }

    abstract fun tryCaptureView(pointerId: Int, capturedChild: View): Boolean
    abstract fun clampViewPositionHorizontal(child: View, finalLeft: Int): Int
    abstract fun clampViewPositionVertical(child: View, finalTop: Int): Int

    abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int)
    abstract fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float)
    abstract fun onViewDragStateChanged(state: Int)

    open fun onEdgeDragStarted(edgeFlags: Int, pointerId: Int) {}
    open fun onEdgeTouched(edgeFlags: Int, touchedView: View) {}
    open fun onEdgeDragEnded() {}
}
