/*
 * Groups three standalone helpers in the companion object. createEmojiConfig finds a system app
 * that answers the emoji font intent and builds an EmojiConfig from its provider, or returns null.
 * fetchPublicKeyById runs a key lookup on an executor and blocks on a lock condition until it is
 * signalled or five seconds pass. readEmojiMetadata walks a font file's table directory to a
 * tagged table. It returns a MetadataBuffer placed on the metadata inside that table, and throws
 * IOException when any step fails.
 */
package app.ads

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.util.Log
import app.analytics.AdTracker
import app.emoji.EmojiConfig
import app.emoji.EmojiConfigImpl
import app.metadata.MetadataBuffer
import app.reader.BufferReader
import app.rpc.RpcDispatcher
import com.applovin.impl.click.c_2
import com.facebook.x_2
import java.io.IOException
import java.net.URL
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref

/**
 * Out of the build: the methods of the built AdHelper (src/main/java/app/ads/AdHelper.kt) that belong to library
 * code whose classes are not in the tree: the emoji-font config (emoji2's DefaultEmojiConfig: RpcDispatcher, which
 * stands out of the build, AdTracker, EmojiConfig, EmojiConfigImpl), the public-key fetch (Facebook's
 * com.facebook.x_2 and its runnable com.applovin.impl.click.c_2) and the emoji metadata reader (emoji2's
 * MetadataListReader: MetadataBuffer, BufferReader). They stand as in the first commit.
 */
abstract class AdHelper {
    companion object {
        /**
         * Returns null when no system provider is found or when its font request cannot be built.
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
                // Clears a non-system match, so a loop that ends without break leaves null.
                providerInfo = null
            }
            val fontRequest = if (providerInfo != null) {
                try {
                    dispatcher.buildFontRequest(providerInfo, packageManager)
                } catch (e: PackageManager.NameNotFoundException) {
                    // A missing package while building the request is logged and treated as having
                    // no provider.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                null
            }
            return fontRequest?.let { EmojiConfig(EmojiConfigImpl(context, it)) }
        }

        /**
         * Returns whatever the background task stored in keyRef, or null if it stored nothing
         * before the wait ended.
         */
        fun fetchPublicKeyById(kid: String): String? {
            val uri = URL("https", "www." + x_2.r, "/.well-known/oauth/openid/keys/")
            var keyResult: String? = null
            val lock = ReentrantLock()
            val condition = lock.newCondition()
            // Shared with the task so it can pass back its result. It starts as null.
            val keyRef = Ref.ObjectRef<String?>()
            keyRef.element = null
            // The task receives the URL, the result holder, kid, the lock and the condition.
            x_2.d().execute(
                c_2(uri, keyRef, kid, lock, condition, 2)
            )
            // Wait up to five seconds for the background fetch
            lock.lock()
            try {
                // await returns on a signal, on timeout, or spuriously. keyRef is read in every
                // case, so a value stored after the wait is not seen.
                condition.await(5000, TimeUnit.MILLISECONDS)
            } finally {
                lock.unlock()
            }
            keyResult = keyRef.element
            return keyResult
        }

        /**
         * Works on a duplicate, so the caller's buffer position and byte order stay unchanged.
         */
        fun readEmojiMetadata(metadata: MappedByteBuffer): MetadataBuffer {
            val buffer = metadata.duplicate()
            val reader = BufferReader(buffer)

            // Skip to the table count
            reader.skip(4)
            // The count is read as an unsigned 16-bit value, and more than 100 tables is rejected.
            val numTables = buffer.short.toInt() and 0xFFFF
            if (numTables > 100) {
                throw IOException("Cannot read metadata.")
            }
            // Skips the rest of the header to reach the first table record.
            reader.skip(6)

            var metaEntry = -1L
            var tagId = 0
            // Each record is 16 bytes: a tag, a skipped field, the table offset and another
            // skipped field.
            for (i in 0 until numTables) {
                tagId = buffer.int
                reader.skip(4)
                val tableOffset = reader.readUnsignedInt()
                reader.skip(4)
                // Stops at the first matching record. With zero tables or no match, metaEntry
                // stays -1.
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
            // Skips fixed table fields to reach the entry count.
            reader.skip(12)
            val metaTableCount = reader.readUnsignedInt()

            // Each entry is 12 bytes: a tag, a data offset relative to the table start, and a
            // length that is read and discarded.
            for (i in 0 until metaTableCount) {
                val tag = buffer.int
                val dataOffset = reader.readUnsignedInt()
                reader.readUnsignedInt()
                if (0x456D6A69 == tag || 0x656D6A69 == tag) {
                    // For example, a table at 300 with data offset 40 gives position 340.
                    val absoluteOffset = (metaEntry + dataOffset).toInt()
                    buffer.position(absoluteOffset)

                    val newMetadataBuffer = MetadataBuffer()
                    val bufferPosition = buffer.position()
                    // Switches to little-endian before the offset reads below.
                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                    // These absolute reads leave the position at absoluteOffset. For example, a
                    // delta of 8 at 340 gives offset 348, and if the int at 348 is 20, dataOffset
                    // is 328 and the version is the short read there.
                    val metadataOffsetDelta = buffer.getInt(bufferPosition)
                    val metadataOffset = bufferPosition + metadataOffsetDelta
                    newMetadataBuffer.buffer = buffer
                    newMetadataBuffer.offset = metadataOffset
                    newMetadataBuffer.dataOffset = metadataOffset - buffer.getInt(metadataOffset)
                    newMetadataBuffer.version = buffer.getShort(newMetadataBuffer.dataOffset).toInt()
                    return newMetadataBuffer
                }
            }
            // Reached when no entry has either accepted tag.
            throw IOException("Cannot read metadata.")
        }
    }
}
