/*
 * Holds one class whose behaviour is picked by an integer variant, plus static helpers. Many of
 * its methods switch on that variant to choose an implementation, such as a media data source, a
 * service client, an enum lookup, a model loader or a file encoder. The rest are fixed
 * pass-throughs, logging calls or empty callbacks. The companion object parses a OneDt payload
 * from JSON, opens plain HTTP GET connections, reads and decodes access tokens, formats log text
 * and drives Activity lifecycle reporting. The only shared state is the mutable variant and the
 * static instance, and the switches read variant on every call, so it must be set before any of
 * them runs.
 */
package app.dispatch3

import android.app.Activity
import android.app.FragmentManager
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.text.Spannable
import android.text.TextUtils
import android.text.method.KeyListener
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import androidx.preference.EditTextPreference
import androidx.preference.Preference

import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.AccessTokenSource
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookRequestErrorClassification
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.google.protobuf.Internal
import com.zalvevel.remotecontrol.universalcontrol.R

import app.analytics.DeviceServiceClient
import app.analytics.DiscoveryClient

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Date
import java.util.logging.Logger

import org.json.JSONException
import org.json.JSONObject

import app.gateway.builders.ConnectionType
import app.gateway.builders.DeveloperConsentChoice
import app.gateway.builders.DiagnosticTagType
import app.gateway.builders.EventType
import app.gateway.builders.MediationProvider
import app.gateway.builders.RepeatedFieldEnum
import bitmap.DecodeCallbacks
import bitmaprecycle.BitmapPool
import cache.CacheAdapter
import client.ClientFactory
import client.ServiceClient
import diskcache.DiskCache
import engine.DataCacheWriter
import engine.Resource
import errors.ErrorCode
import errors.ErrorReporter
import events.EventListener
import executor.UncaughtThrowableStrategy
import gif.GifDrawable
import gifdecoder.StandardGifDecoder
import handlers.IndexedCallback
import http.HttpResponse
import load.Encoder
import load.Key
import load.Options
import load.ResourceEncoder
import logging.DebugLog
import mapping.Mapper
import model.CallbackModelLoader
import model.FileOpener
import model.GlideUrl
import model.ModelLoader
import model.ModelLoaderFactory
import model.MultiModelLoaderFactory
import model.UriDelegatingLoader
import model.UrlStreamLoader
import onedt.OneDt
import outline.Outlines
import player.ProtocolHolder
import protocol.BinaryProtocol
import requestlifecycle.LifecycleListener
import requestlifecycle.LifecycleTracker
import requestlifecycle.RequestLifecycle
import sqlite.OpenHelper
import sqlite.OpenHelperConfiguration
import sqlite.OpenHelperFactory
import sqliteframework.FrameworkOpenHelper
import util.ByteBufferUtil
import video.ByteBufferDataSource
import video.MediaInitializer
import video.VideoInitializer
import work.WorkCallback

/**
 * Each method numbers variant in its own way, so one value can pick different branches in
 * different methods. For example, variant 3 selects the MediationProvider lookup in
 * findValueByNumber and the ByteBuffer write in encodeData, while variant 9 affects only the two
 * media data-source setters.
 */
open class VariantHandler(var variant: Int) : Mapper,
    WorkCallback,
    OpenHelperFactory,
    EventListener,
    ClientFactory,
    UncaughtThrowableStrategy,
    CacheAdapter,
    DiskCache,
    ModelLoaderFactory,
    Encoder,
    FileOpener,
    VideoInitializer,
    MediaInitializer,
    ResourceEncoder,
    RequestLifecycle,
    LifecycleTracker,
    DecodeCallbacks,
    Internal.EnumLiteMap<Internal.EnumLite>,
    Internal.ListAdapter.Converter<Int, Any> {
    override fun logInfo(
        header: String,
        message: String,
        exception: Exception?
    ) {
        // Formats through formatLogMessage, so a non-null exception adds its stack trace to the
        // text; logFine, logWarning and logError follow the same path at other levels.
        Logger.getLogger("CymeRen").info(formatLogMessage(header, message, exception))
    }

    /**
     * Names ParcelFileDescriptor because openFileDescriptor returns one and close casts back to
     * it, so all three must agree on the type.
     */
    override fun getResourceType(): Class<*> = android.os.ParcelFileDescriptor::class.java

    /**
     * Opens the file read-only and throws FileNotFoundException if it cannot be opened; the caller
     * owns the descriptor until it passes it to close.
     */
    @Throws(FileNotFoundException::class)
    override fun openFileDescriptor(file: File): Any =
        android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.MODE_READ_ONLY)

    /**
     * Throws ClassCastException if the data is anything other than a ParcelFileDescriptor.
     */
    @Throws(IOException::class)
    override fun close(data: Any) {
        (data as ParcelFileDescriptor).close()
    }

    @Throws(IOException::class)
    override fun setExtractorDataSource(mediaExtractor: MediaExtractor, data: Any) {
        // Variant 9 expects a ByteBuffer, which it wraps in ByteBufferDataSource; every other
        // variant expects a ParcelFileDescriptor. Passing the other form throws
        // ClassCastException.
        when (variant) {
            9 -> {
                val byteBuffer = data as ByteBuffer
                mediaExtractor.setDataSource(ByteBufferDataSource(byteBuffer))
            }
            else -> mediaExtractor.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
        }
    }

    /**
     * Follows the same variant rule as setExtractorDataSource, so one data object can feed both
     * the extractor and the retriever.
     */
    override fun setRetrieverDataSource(mediaMetadataRetriever: MediaMetadataRetriever, data: Any) {
        when (variant) {
            9 -> {
                val byteBuffer = data as ByteBuffer
                mediaMetadataRetriever.setDataSource(ByteBufferDataSource(byteBuffer))
            }
            else -> mediaMetadataRetriever.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
        }
    }

    /**
     * Keeps variants 21 through 29 and turns every other value into 19. For example, (24, x) gives
     * 24, while (5, x) and (35, x) both give 19; the second argument has no effect on the result.
     */
    constructor(variant: Int, i: Int) : this(
        when (variant) {
            29 -> 29
            28 -> 28
            27 -> 27
            26 -> 26
            25 -> 25
            24 -> 24
            23 -> 23
            22 -> 22
            21 -> 21
            else -> 19
        }
    )

    companion object {
        @JvmField
        var instance: VariantHandler? = null

        // Returns OneDt("", -1) for null or empty input, a missing data object, a propertyName
        // other than onedtid, or any exception. For example,
        // {"data":{"propertyName":"ONEDTID","propertyValue":"abc","refreshTime":5}} gives
        // OneDt("abc", 5) because the name match ignores case, and leaving out refreshTime gives
        // -1.
        fun parseOneDt(oneDtJson: String?): OneDt {
            var oneDT: OneDt
            if (TextUtils.isEmpty(oneDtJson)) {
                DebugLog.debug("%s : empty one dt", "OneDTParser")
                return OneDt("", -1L)
            }
            try {
                // isEmpty has already returned for null, so the !! does not throw here.
                val jsonObject = JSONObject(oneDtJson!!).optJSONObject("data")
                if (jsonObject != null && "onedtid".equals(jsonObject.optString("propertyName", ""), ignoreCase = true)) {
                    val onedt = jsonObject.optString("propertyValue", "")
                    val refreshTime = jsonObject.optLong("refreshTime", -1L)
                    oneDT = OneDt(onedt, refreshTime)
                    return oneDT
                }
            } catch (exception: Exception) {
                // Malformed JSON and any other failure are reported first and then fall through to
                // the default result below.
                ErrorReporter.report(ErrorCode.ONE_DT_PARSE_ERROR, exception)
                DebugLog.debug("%s : failed parse one dt", "OneDTParser")
            }
            oneDT = OneDt("", -1L)
            return oneDT
        }

        @Throws(IOException::class)
        fun openConnection2(url: String): HttpResponse {
            // The cast throws ClassCastException for URLs that do not open an HttpURLConnection.
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            // Connects eagerly, so network failures surface here as IOException rather than later
            // in HttpResponse.
            conn.connect()

            return HttpResponse(conn)
        }

        fun getCurrentAccessToken(): AccessToken? {
            // Returns null when the manager holds no current token.
            return AccessTokenManager.getInstance().currentAccessToken
        }

        fun isCurrentAccessTokenActive(): Boolean {
            val accessToken = getCurrentAccessToken()
            // Counts a token as active up to and including its exact expiry instant, because
            // Date.after is false at equality.
            return accessToken != null && !Date().after(accessToken.expires)
        }

        @Throws(JSONException::class)
        fun accessTokenFromJson(jsonObject: JSONObject): AccessToken {
            // Accepts format versions 1 and below and rejects anything higher. A missing version
            // key throws JSONException.
            val version = jsonObject.getInt("version")
            if (version > 1) {
                throw FacebookException("Unknown AccessToken serialization format.")
            }

            // Required fields
            val token = jsonObject.getString("token")
            // Each required field uses get*, so a missing key throws JSONException. An unknown
            // source name makes AccessTokenSource.valueOf throw IllegalArgumentException.
            val expiresAt = jsonObject.getLong("expires_at")
            val permissionsArray = jsonObject.getJSONArray("permissions")
            val declinedPermissionsArray = jsonObject.getJSONArray("declined_permissions")
            val lastRefresh = jsonObject.getLong("last_refresh")
            val sourceStr = jsonObject.getString("source")
            val source = AccessTokenSource.valueOf(sourceStr)
            val applicationId = jsonObject.getString("application_id")
            val userId = jsonObject.getString("user_id")

            // Optional fields
            var expiredPermissionsArray = jsonObject.optJSONArray("expired_permissions")
            // Missing optional fields fall back as follows: expired_permissions becomes an empty
            // list, data_access_expiration_time becomes Date(0), the epoch, and graph_domain
            // becomes null.
            val dataAccessExpirationTime = jsonObject.optLong("data_access_expiration_time", 0)
            val graphDomain = jsonObject.optString("graph_domain", null)

            // Convert to Kotlin types
            val expiresAtDate = Date(expiresAt)
            // Timestamps are passed to Date(long) as-is, so the JSON must store milliseconds since
            // the epoch.
            val permissions: List<String> = Utility.jsonArrayToStringList(permissionsArray)
            val declinedPermissions: List<String> =
                Utility.jsonArrayToStringList(declinedPermissionsArray)
            val expiredPermissions: List<String> =
                if (expiredPermissionsArray == null) ArrayList()
                else Utility.jsonArrayToStringList(expiredPermissionsArray)
            val lastRefreshDate = Date(lastRefresh)
            val dataAccessExpirationTimeDate = Date(dataAccessExpirationTime)

            return AccessToken(
                token,
                applicationId,
                userId,
                permissions,
                declinedPermissions,
                expiredPermissions,
                source,
                expiresAtDate,
                lastRefreshDate,
                dataAccessExpirationTimeDate,
                graphDomain
            )
        }

        // Without a throwable, ("A", "b", null) gives "A - b". With one, it gives "A - b", a
        // newline, then the stack trace.
        fun formatLogMessage(
            tag: String,
            msg: String,
            t: Throwable?
        ): String {
            return if (t != null) {
                var file: StringWriter
                file = StringWriter()
                val printWriter = PrintWriter(file)
                file.write(tag)
                file.write(" - ")
                file.write(msg)
                file.write("\n")
                t.printStackTrace(printWriter)
                // Flushing pushes buffered PrintWriter output into the StringWriter; without it,
                // toString could miss part of the trace.
                printWriter.flush()
                file.toString()
            } else {
                "$tag - $msg"
            }
        }

        fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            // Does nothing unless the activity is a LifecycleOwner whose lifecycle is a
            // LifecycleRegistry.
            if (activity is LifecycleOwner) {
                val registry = activity.lifecycle
                if (registry is LifecycleRegistry) {
                    registry.handleLifecycleEvent(event)
                }
            }
        }

        fun attachLifecycleReporter(activity: Activity) {
            // On API 29 and above it also registers activity lifecycle callbacks; the report
            // fragment below is added on every API level.
            if (Build.VERSION.SDK_INT >= 29) {
                activity.registerActivityLifecycleCallbacks(ReportFragment.LifecycleCallbacks())
            }
            val manager: FragmentManager = activity.fragmentManager
            // The tag lookup stops repeated calls from adding a second report fragment to the same
            // activity.
            if (manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                manager.beginTransaction()
                    .add(ReportFragment(0),
                            "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
                    .commit()
                // Runs the commit right away, so the fragment is attached before this method
                // returns instead of on a later pass.
                manager.executePendingTransactions()
            }
        }
    }

    open fun isExtended(): Boolean {
        // Depends only on the runtime type, not on variant.
        return this is ExtendedVariantHandler
    }

    @Synchronized
    open fun getErrorClassification(): FacebookRequestErrorClassification {
        // Falls back to the default classification when no app settings are available yet;
        // @Synchronized locks on this handler instance.
        val appSettings = FetchedAppSettingsManager.getAppSettingsWithoutQuery(FacebookSdk.getApplicationId())
        if (appSettings == null) {
            return FacebookRequestErrorClassification.defaultErrorClassification
        }
        return appSettings.errorClassification
    }

    override fun createHolder(protocol: BinaryProtocol): ServiceClient {
        // Variant 24 builds a DeviceServiceClient, 25 a DiscoveryClient and any other value a
        // ProtocolHolder. Every branch uses the same protocol object for input and output.
        when (variant) {
            24 -> {
                val holder = DeviceServiceClient()
                holder.inputProtocol = protocol
                holder.outputProtocol = protocol
                return holder
            }
            25 -> {
                val holder = DiscoveryClient()
                holder.inputProtocol = protocol
                holder.outputProtocol = protocol
                return holder
            }
            else -> {
                val holder = ProtocolHolder()
                holder.inputProtocol = protocol
                holder.outputProtocol = protocol
                return holder
            }
        }
    }

    open fun reset() {}

    override fun convert(data: Int): Any {
        // Never returns null. Variant 8 maps 0 and 1 to DiagnosticTagType and every other number
        // to UNRECOGNIZED, so 7 gives UNRECOGNIZED; other variants use RepeatedFieldEnum with the
        // same fallback.
        when (variant) {
            8 -> {
                val obj: DiagnosticTagType?
                when (data) {
                    0 -> obj = DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_UNSPECIFIED
                    1 -> obj = DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_CUSTOM
                    else -> obj = null
                }
                val result = obj ?: DiagnosticTagType.UNRECOGNIZED
                return result
            }
            else -> {
                val node: RepeatedFieldEnum = RepeatedFieldEnum.forNumber(data) ?: RepeatedFieldEnum.UNRECOGNIZED
                return node
            }
        }
    }

    override fun findValueByNumber(number: Int): Internal.EnumLite? {
        // Unlike convert, this returns null for unknown numbers. Variant 3 uses MediationProvider,
        // 5 consent choices 0–2, 7 RepeatedFieldEnum, 10 connection types 0–2, and any other
        // variant event types 0–3; for example, variant 10 with number 3 gives null.
        when (variant) {
            3 -> return MediationProvider.forNumber(number)

            5 -> {val err: DeveloperConsentChoice?
                when (number) {
                    0 -> err = DeveloperConsentChoice.DEVELOPER_CONSENT_CHOICE_UNSPECIFIED
                    1 -> err = DeveloperConsentChoice.DEVELOPER_CONSENT_CHOICE_TRUE
                    2 -> err = DeveloperConsentChoice.DEVELOPER_CONSENT_CHOICE_FALSE
                    else -> err = null
                }
                return err
            }
            7 -> return RepeatedFieldEnum.forNumber(number)

            10 -> {
                val err: ConnectionType?
                when (number) {
                    0 -> err = ConnectionType.CONNECTION_TYPE_UNSPECIFIED
                    1 -> err = ConnectionType.CONNECTION_TYPE_WIFI
                    2 -> err = ConnectionType.CONNECTION_TYPE_CELLULAR
                    else -> err = null
                }
                return err
            }
            else -> {
                val err: EventType?
                when (number) {
                    0 -> err = EventType.OPERATIVE_EVENT_TYPE_UNSPECIFIED
                    1 -> err = EventType.OPERATIVE_EVENT_TYPE_SPECIFIED_BY_AD_PLAYER
                    2 -> err = EventType.OPERATIVE_EVENT_TYPE_LOAD_ERROR
                    3 -> err = EventType.OPERATIVE_EVENT_TYPE_SHOW_ERROR
                    else -> err = null
                }
                return err
            }
        }
    }

    override fun apply(input: Any?): Any? {
        // A null input returns null, and an empty list returns a new empty ArrayList.
        var result: ArrayList<Any>? = null

        val list = input as List<*>?
        if (list != null) {
            result = ArrayList<Any>(list.size)
            val iterator = list.iterator()
            // A non-empty list is not supported and always fails here.
            if (iterator.hasNext()) {
                Outlines.checkItem(iterator.next())
                throw NullPointerException()
            }
        }

        return result
    }

    override fun getEncodeStrategy(options: Options): Int {
        // Returns 1 for every options value.
        return 1
    }

    open fun shouldHandleSpan(span: Spannable): Boolean {
        return false
    }

    override fun getCacheFile(key: Key): File? {
        // Returns null for every key.
        return null
    }

    override fun onBitmapReady(bitmap: Bitmap, pool: BitmapPool) {
    }

    override fun onAttachActivity(activity: Activity) {
    }

    override fun logFine(header: String, message: String, exception: Throwable?) {
        Logger.getLogger("CymeRen").fine(formatLogMessage(header, message, exception))
    }

    override fun getSummary(preference: Preference): CharSequence? {
        val editTextPreference = preference as EditTextPreference
        // Shows the not_set string when the text is null or empty and returns null otherwise; a
        // Preference that is not an EditTextPreference throws ClassCastException.
        return if (TextUtils.isEmpty(editTextPreference.text)) editTextPreference.context.getString(R.string.not_set) else null
    }

    override fun onItemChanged(position: Int, item: Any?) {
    }

    open fun applyOffset(position: Float, positionOffset: Float, positionOffsetPixels: Float, path: ShapePath) {
        // Uses only position and draws a line on the given path to (position, 0).
        path.lineTo(position, 0.0f)
    }

    /**
     * Returns a new mutable list on each call, so callers never share one instance.
     */
    override fun createEmptyList(): Any = mutableListOf<Any>()

    override fun logError(header: String, message: String, exception: Throwable?) {
        Logger.getLogger("CymeRen").severe(formatLogMessage(header, message, exception))
    }

    /**
     * Builds a new FrameworkOpenHelper on each call from four fields of the configuration.
     */
    override fun createRequest(configuration: OpenHelperConfiguration): OpenHelper {
        return FrameworkOpenHelper(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory
        )
    }

    override fun onCleared() {
    }

    override fun encodeData(data: Any, file: File, options: Options): Boolean {
        // Variant 3 writes a raw ByteBuffer; every other variant writes the raw bytes of a GIF
        // resource. Only IOException becomes false, and cast failures propagate.
        when (variant) {
            3 -> {
                val buffer = data as ByteBuffer
                try {
                    ByteBufferUtil.toFile(buffer, file)
                    return true
                } catch (e: IOException) {
                    // Levels 3 here and 5 below are Log.DEBUG and Log.WARN, so the failure is
                    // logged only when that tag is enabled at that level.
                    if (Log.isLoggable("ByteBufferEncoder", 3)) {
                        Log.d("ByteBufferEncoder", "Failed to write data", e)
                    }
                    return false
                }
            }
            else -> {
                val drawableResource = data as Resource
                val gifDrawable = drawableResource.get() as GifDrawable
                try {
                    // asReadOnlyBuffer shares the decoder's bytes but has its own position, so
                    // writing the file does not move the decoder's buffer.
                    val buffer = (gifDrawable.state.frameLoader.gifDecoder as StandardGifDecoder).rawData.asReadOnlyBuffer()
                    ByteBufferUtil.toFile(buffer, file)
                    return true
                } catch (e: IOException) {
                    if (Log.isLoggable("GifEncoder", 5)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
                    }
                    return false
                }
            }
        }
    }

    override fun onTargetRemoved(listener: LifecycleListener) {
    }

    override fun onResourceReady(key: Key, writer: DataCacheWriter) {
    }

    override fun onStopped() {
    }

    override fun onDetach() {
    }

    open fun onResume() {
    }

    override fun onUncaughtThrowable(t: Throwable) {
        // Logs at Log.ERROR (6) only when the tag allows it; the throwable is not rethrown either
        // way.
        if (Log.isLoggable("GlideExecutor", 6)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", t)
        }
    }

    override fun logWarning(header: String, message: String, exception: Throwable?) {
        Logger.getLogger("CymeRen").warning(formatLogMessage(header, message, exception))
    }

    override fun startTarget(listener: LifecycleListener) {
        // Starts the listener at once instead of waiting for a lifecycle event.
        listener.onStart()
    }

    open fun filterKeyListener(
        listener: KeyListener?
    ): KeyListener? = listener

    override fun onRecycle() {
    }

    override fun createModelLoader(factory: MultiModelLoaderFactory): ModelLoader {
        // Variant 2 wraps an IndexedCallback bound to this handler, 6 delegates Uri loads to a
        // ParcelFileDescriptor loader, and any other variant delegates GlideUrl loads to an
        // InputStream loader. Each call builds a new delegate from the factory.
        return when (variant) {
            2 -> {
                CallbackModelLoader(IndexedCallback(this, 14), 0)
            }

            6 -> {
                UriDelegatingLoader(factory.build(Uri::class.java, ParcelFileDescriptor::class.java), 0)
            }

            else -> {
                UrlStreamLoader(
                    factory.build(
                        GlideUrl::class.java,
                        InputStream::class.java
                    )
                )
            }
        }
    }

    open fun createHolder2(
        inputConnection: InputConnection?,
        editorInfo: EditorInfo?
    ): InputConnection? = inputConnection

    open fun setEnabled(enabled: Boolean) {
    }

}
