/*
 * CompatHelper is one adapter that implements scroll, progress, profile-install logging,
 * preference summary, client-factory, state-factory and client-call interfaces, and the integer
 * kind picks the branch taken in runCommand, sendControl and createClient. Most interface methods
 * return fixed defaults or throw. The companion holds static helpers: rebuilding a
 * SavedStateHandle from Bundles, keeping only active channels, deleting whole AtomicSpans around a
 * cursor, and choosing a ChannelFactory to build transports or channels from a Description's
 * security, flags and access level. The companion also holds two mutable static slots and a lazily
 * created f1_2 instance.
 */
package app.support

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.util.Log
import android.view.inputmethod.InputConnection
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.f1_2
import androidx.preference.ListPreference
import androidx.preference.Preference
import anim.MotionSpec
import app.analytics.AccessLevel
import app.analytics.Description
import app.analytics.EncryptionType
import app.analytics.MessageState
import app.analytics.ServiceDiscoveryClient
import app.analytics.ServiceKind
import app.dispatch2.ChannelTransportPair
import app.transport.Log2
import calls.ClientCall
import channel.ChannelDecorator
import channel.ChannelFactory
import channel.ChannelInterface
import channel.ChannelWrapper
import channel.ExternalChannelType
import channel.InternalChannel
import channel.PassthroughChannel
import com.zalvevel.remotecontrol.universalcontrol.R
import diagnostics.ChannelLogger
import factory.StateFactory
import link.Channel
import motion.ProgressSource
import player.ProtocolHolder
import player.SimplePlayerException
import profiling.InstallCallback
import protocol.MessageHeader
import protocol.ProtocolMessage
import protocol.ProtocolUtil
import restore.StateController
import restore.StateOwner
import rpc.ClientFactory
import rpc.RpcException
import rpc.ServiceClient
import state.DefaultState
import summary.SummarySource
import text.AtomicSpan
import text.TextProcessor
import transport.Transport
import transport.TransportException
import cymeren.TransportRegistry
import widget.ScrollCallback
import wire.BinaryProtocol
import java.util.Collections
import java.util.TreeSet
import kotlin.math.max
import kotlin.math.min

/**
 * kind is public and mutable, and it is read on every call rather than at construction, so
 * changing it changes the behaviour of the next runCommand, sendControl or createClient call.
 */
open class CompatHelper(@JvmField var kind: Int) :
    ScrollCallback, ProgressSource, InstallCallback, SummarySource, ClientFactory, StateFactory, ClientCall {

    /**
     * The owner argument is dropped and only kind is stored.
     */
    constructor(kind: Int, owner: Any?) : this(kind)

    /**
     * The owner is dropped and kind is fixed at 4, so sendControl sends "pause" and createClient
     * builds a MessageState.
     */
    constructor(owner: Any?) : this(4)

    // Only kind 1 is kept; every other value collapses to 0.
    constructor(kind: Int, ignored: Int) : this(if (kind != 1) 0 else 1)

    /**
     * Kind 22 takes the same non-zero branches as kind 4: "pause" in sendControl and MessageState
     * in createClient.
     */
    constructor() : this(22)

    /**
     * Always throws, so a caller that reaches it through ScrollCallback fails at runtime.
     */
    override fun canScroll(delta: Float): Boolean = throw IllegalStateException("not implemented")

    override fun getMotionSpec(): MotionSpec = throw IllegalStateException("not implemented")

    /**
     * Fixed defaults: never intercepts, scale 1 and progress 0, whatever the input.
     */
    override fun shouldIntercept(delta: Float): Boolean = false

    override fun getScale(): Float = 1.0f

    override fun getProgress(): Float = 0.0f

    /**
     * The Preference must be a ListPreference, or the cast throws ClassCastException.
     */
    override fun getSummary(preference: Preference): CharSequence? {
        val listPreference = preference as ListPreference
        // TextUtils.isEmpty treats null and "" the same, so both give the R.string.not_set text;
        // any other j() result is returned unchanged.
        return if (TextUtils.isEmpty(listPreference.j())) listPreference.a.getString(R.string.not_set)
        else listPreference.j()
    }

    /**
     * Empty hooks that subclasses may override. The base class reacts to none of these events.
     */
    open fun onVisibilityChanged(visible: Boolean) {}
    open fun onEnabledChanged(enabled: Boolean) {}
    open fun onFocusChanged(focused: Boolean) {}
    open fun onSelectedChanged(selected: Boolean) {}
    open fun onStart() {}
    open fun onStop() {}

    /**
     * Identity pass-through: the method, or null, is returned as given.
     */
    open fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod? = method

    override fun isEmpty(): Boolean = true

    open fun isAvailable(): Boolean = false

    override fun createState(): Any = DefaultState()

    /**
     * Both branches call sendControl, which does its own kind check, so kind 0 sends "stop" and
     * any other kind sends "pause". The result is always null, and RPC or player exceptions
     * propagate to the caller.
     */
    override fun runCommand(client: ProtocolHolder): Any? = when (kind) {
        0 -> {
            sendControl(client)
            null
        }
        else -> {
            sendControl(client)
            null
        }
    }

    override fun logDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps a result code to its constant name. Codes without a mapping, such as 9 or a negative
     * value, log an empty string.
     */
    override fun logResultCode(code: Int, data: Any?) {
        val msg = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 are logged as errors with data attached as the throwable. For
        // those codes data must be a Throwable or null, or the cast throws ClassCastException.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", msg)
        } else {
            Log.e("ProfileInstaller", msg, data as Throwable?)
        }
    }

    /**
     * Kind 24 builds a ServiceDiscoveryClient and every other kind builds a MessageState. Both use
     * the one protocol for input and output.
     */
    override fun createClient(protocol: BinaryProtocol): ServiceClient = when (kind) {
        24 -> ServiceDiscoveryClient().apply { inputProtocol = protocol; outputProtocol = protocol }
        else -> MessageState().apply { input = protocol; output = protocol }
    }

    override fun onScrollViewAttached(scrollView: NestedScrollView) {}

    open fun onIndexChanged(selectedIndex: Int) {}

    open fun filterInputs(filters: Array<InputFilter>?): Array<InputFilter>? = filters

    /**
     * Always throws, whatever the ResolveInfo.
     */
    open fun getProviderInfo(info: ResolveInfo?): ProviderInfo =
        throw IllegalStateException("Unable to get provider info prior to API 19")

    /**
     * Throws NameNotFoundException when the package is not installed, and can return null if the
     * PackageInfo has no signatures.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? =
        manager.getPackageInfo(packageName, 64).signatures

    /**
     * Always returns an empty list, whatever the manager or intent.
     */
    open fun queryProviders(manager: PackageManager?, intent: Intent?): List<*> = Collections.emptyList<Any>()

    // Sends a "stop" (kind 0) or "pause" call and reads the reply.
    open fun sendControl(client: ProtocolHolder): Void? {
        when (kind) {
            0 -> {
                // The pre-increment stores the new sequence id in client.version before sending,
                // so the reply check below compares against this request's id.
                val message = ProtocolMessage(++client.version, 1.toByte(), "stop")
                val writer = client.writer
                writer.writeMessage(message)
                // The argument struct holds no data. The transport is flushed so the request is
                // actually sent before the blocking readMessage.
                writer.writeStructBegin()
                writer.writeFieldBegin()
                writer.writeFieldEnd()
                writer.writeStructEnd()
                writer.transport.flush()
                val reader = client.reader
                val response = reader.readMessage()
                // A type 3 reply carries an error. It is decoded into an RpcException and the
                // message end is consumed before throwing, which leaves the reader at a message
                // boundary.
                if (response.type.toInt() == 3) {
                    val exception = RpcException.fromProtocol(reader)
                    reader.readMessageEnd()
                    throw exception
                }
                // A reply whose sequence id does not match this request's id is rejected with
                // error code 4.
                if (response.sequenceId != client.version) {
                    throw RpcException(4, "stop failed: out of sequence response")
                }
                reader.readStructBegin()
                var simplePlayerException: SimplePlayerException? = null
                // Reads result fields until a type 0 header ends the struct. Only field 1 of type
                // 12 is decoded, as a SimplePlayerException, and every other field is skipped so
                // unexpected fields do not break parsing. The decoded exception is thrown only
                // after the struct and message end are read.
                while (true) {
                    val header: MessageHeader = reader.readFieldBegin()
                    val fieldType = header.type
                    if (fieldType.toInt() == 0) {
                        reader.readStructEnd()
                        reader.readMessageEnd()
                        if (simplePlayerException != null) throw simplePlayerException
                        return null
                    }
                    if (header.id.toInt() != 1) {
                        ProtocolUtil.skip(reader, fieldType)
                    } else if (fieldType.toInt() == 12) {
                        simplePlayerException = SimplePlayerException()
                        simplePlayerException.read(reader)
                    } else {
                        ProtocolUtil.skip(reader, fieldType)
                    }
                    reader.readFieldEnd()
                }
            }
            else -> {
                // Mirrors the "stop" branch step for step; only the method name and the error text
                // differ.
                val message = ProtocolMessage(++client.version, 1.toByte(), "pause")
                val writer = client.writer
                writer.writeMessage(message)
                writer.writeStructBegin()
                writer.writeFieldBegin()
                writer.writeFieldEnd()
                writer.writeStructEnd()
                writer.transport.flush()
                val reader = client.reader
                val response = reader.readMessage()
                if (response.type.toInt() == 3) {
                    val exception = RpcException.fromProtocol(reader)
                    reader.readMessageEnd()
                    throw exception
                }
                if (response.sequenceId != client.version) {
                    throw RpcException(4, "pause failed: out of sequence response")
                }
                reader.readStructBegin()
                var simplePlayerException: SimplePlayerException? = null
                while (true) {
                    val header: MessageHeader = reader.readFieldBegin()
                    val fieldType = header.type
                    if (fieldType.toInt() == 0) {
                        reader.readStructEnd()
                        reader.readMessageEnd()
                        // As in the "stop" branch, a player error is raised only after the whole
                        // reply has been consumed.
                        if (simplePlayerException != null) throw simplePlayerException
                        return null
                    }
                    if (header.id.toInt() != 1) {
                        ProtocolUtil.skip(reader, fieldType)
                    } else if (fieldType.toInt() == 12) {
                        simplePlayerException = SimplePlayerException()
                        simplePlayerException.read(reader)
                    } else {
                        ProtocolUtil.skip(reader, fieldType)
                    }
                    reader.readFieldEnd()
                }
            }
        }
    }

    companion object {
        /**
         * Mutable static slots that start as null.
         */
        @JvmField
        var primaryInstance: CompatHelper? = null

        @JvmField
        var secondaryInstance: CompatHelper? = null

        /**
         * Creates an f1_2 on the first call and stores it in f1_2.a; later calls return the stored
         * one.
         */
        @JvmStatic
        fun getInstance(): f1_2 {
            if (f1_2.a == null) {
                f1_2.a = f1_2()
            }
            return f1_2.a!!
        }

        @JvmStatic
        fun createController(owner: StateOwner): StateController = StateController(owner)

        @JvmStatic
        fun restoreSavedState(restoredState: Bundle?, defaultState: Bundle?): SavedStateHandle =
            if (restoredState == null) {
                if (defaultState == null) {
                    SavedStateHandle()
                } else {
                    val map = HashMap<String, Any?>()
                    for (key in defaultState.keySet()) {
                        map[key] = defaultState.get(key)
                    }
                    SavedStateHandle(map)
                }
            } else {
                // Setting the class loader lets Parcelable values be unmarshalled with classes
                // that SavedStateHandle's loader can see.
                restoredState.classLoader = SavedStateHandle::class.java.classLoader!!
                val keys = restoredState.getParcelableArrayList<Parcelable>("keys")
                val values = restoredState.getParcelableArrayList<Parcelable>("values")
                // The restored state holds two parallel lists. For example, keys ["a","b"] and
                // values [x,y] give the ordered map {a=x, b=y}. A missing list or a size mismatch
                // throws, and each key must be a String or the cast throws.
                if (keys != null && values != null && keys.size == values.size) {
                    val result = LinkedHashMap<String, Any?>()
                    for (i in 0 until keys.size) {
                        result[keys[i] as String] = values[i]
                    }
                    SavedStateHandle(result)
                } else {
                    throw IllegalStateException("Invalid bundle passed as restored state")
                }
            }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun filterActive(channels: Collection<*>): ArrayList<ChannelInterface>? {
            val result = ArrayList<ChannelInterface>(channels.size)
            if (channels.size > 0) {
                for (channel in channels as Collection<ChannelInterface>) {
                    if (channel.isActive) result.add(channel)
                }
                return result
            }
            return null
        }

        // Deletes whole spans that touch the text around a collapsed selection.
        @JvmStatic
        fun deleteSurroundingText(
            connection: InputConnection?,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            val lock = TextProcessor.lock
            var deleted = false
            // Null arguments or a negative length leave the text untouched and return false.
            if (editable != null && connection != null && beforeLength >= 0 && afterLength >= 0) {
                var start = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                // Works only on a collapsed cursor. A range selection, or a missing selection
                // (-1), returns false.
                if (start != -1 && selectionEnd != -1 && start == selectionEnd) {
                    var end: Int
                    if (inCodePoints) {
                        // Walks backward counting code points, so a surrogate pair counts once.
                        // For example, with "a😀" and the cursor at 3, beforeLength 1 passes the
                        // low surrogate at 2 and the high at 1 and gives start 1. An unpaired
                        // surrogate gives -1, and reaching index 0 gives 0.
                        var remainingBefore = max(beforeLength, 0)
                        start = run backward@{
                            val textLength = editable.length
                            var index = start
                            if (index >= 0 && textLength >= index && remainingBefore >= 0) {
                                var pendingLowSurrogate = false
                                while (true) {
                                    if (remainingBefore == 0) return@backward index
                                    index--
                                    if (index < 0) {
                                        return@backward if (pendingLowSurrogate) -1 else 0
                                    }
                                    val c = editable[index]
                                    if (pendingLowSurrogate) {
                                        if (!Character.isHighSurrogate(c)) return@backward -1
                                        remainingBefore--
                                        pendingLowSurrogate = false
                                    } else if (!Character.isSurrogate(c)) {
                                        remainingBefore--
                                    } else if (Character.isHighSurrogate(c)) {
                                        return@backward -1
                                    } else {
                                        pendingLowSurrogate = true
                                    }
                                }
                            }
                            -1
                        }

                        // Mirror of the backward walk. It stops at textLength when the text runs
                        // out, and returns -1 on a lone low surrogate or on a high surrogate that
                        // is not followed by a low one.
                        var remainingAfter = max(afterLength, 0)
                        end = run forward@{
                            val textLength = editable.length
                            var index = selectionEnd
                            if (index >= 0 && textLength >= index && remainingAfter >= 0) {
                                var pendingHighSurrogate = false
                                while (true) {
                                    if (remainingAfter == 0) return@forward index
                                    if (index >= textLength) {
                                        return@forward if (pendingHighSurrogate) -1 else textLength
                                    }
                                    val c = editable[index]
                                    if (pendingHighSurrogate) {
                                        if (!Character.isLowSurrogate(c)) return@forward -1
                                        remainingAfter--
                                        index++
                                        pendingHighSurrogate = false
                                    } else if (!Character.isSurrogate(c)) {
                                        remainingAfter--
                                        index++
                                    } else if (Character.isLowSurrogate(c)) {
                                        return@forward -1
                                    } else {
                                        index++
                                        pendingHighSurrogate = true
                                    }
                                }
                            }
                            -1
                        }
                        // Malformed surrogates around the cursor cancel the whole deletion.
                        if (start == -1 || end == -1) {
                            return deleted
                        }
                    } else {
                        // Counts UTF-16 units and clamps to the text bounds. For example, cursor 2
                        // with beforeLength 5 gives start 0.
                        start = max(start - beforeLength, 0)
                        end = min(selectionEnd + afterLength, editable.length)
                    }

                    // Deletion happens only when at least one AtomicSpan overlaps the range. Plain
                    // text with no such span is never deleted here, even when the range is
                    // non-empty.
                    val spans = editable.getSpans(start, end, AtomicSpan::class.java)
                    if (spans != null && spans.size > 0) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // Widens the range to cover every overlapping span fully. For example,
                            // range 4..5 with a span at 2..6 deletes 2..6.
                            start = min(spanStart, start)
                            end = max(spanEnd, end)
                        }
                        val deleteStart = max(start, 0)
                        val deleteEnd = min(end, editable.length)
                        // The batch-edit calls wrap the delete, so the connection reports it as
                        // one edit.
                        connection.beginBatchEdit()
                        editable.delete(deleteStart, deleteEnd)
                        connection.endBatchEdit()
                        deleted = true
                    }
                }
            }
            return deleted
        }

        @JvmStatic
        fun createTransportInfo(
            description: Description,
            channelId: String?,
            timeout: Int,
            excludedIds: HashSet<String>
        ): ChannelTransportPair? {
            val registry = TransportRegistry.getDefault()
            var id = channelId
            // When i_2.w holds for the id, the "memory" channel id is used instead.
            if (com.facebook.appevents.i_2.w(id)) {
                id = "memory"
            }
            var channelFactory: ChannelFactory? = registry.getChannelFactory(description, id)

            // With no registered factory for this id, the first active transport that is not in
            // excludedIds is chosen in TreeSet order. This requires the candidates to be mutually
            // comparable, or TreeSet.add throws ClassCastException.
            if (channelFactory == null) {
                val candidates = TreeSet<ChannelInterface>()
                val iterator = TransportRegistry.getDefault().transports.values.iterator()
                while (iterator.hasNext()) {
                    val candidate: ChannelInterface? = iterator.next() as ChannelFactory?
                    if (candidate != null && candidate.isActive && !excludedIds.contains(candidate.transportId)) {
                        candidates.add(candidate)
                    }
                }
                val candidateIterator = candidates.iterator()
                channelFactory = if (candidateIterator.hasNext()) candidateIterator.next() as ChannelFactory else null
            }

            // With no factory from either the lookup or the fallback, a warning is logged and null
            // is returned instead of throwing.
            if (channelFactory == null) {
                Log2.warn("TTransportManager", "Unable to get internal transport, channel factory is null", null)
                return null
            }

            // A negative timeout is clamped to 0. The secure transport is chosen when d_2.q holds
            // for the description's security and INTERNAL_ENCRYPTION.
            val transport: Transport =
                if (com.bumptech.glide.d_2.q(description.security, EncryptionType.INTERNAL_ENCRYPTION))
                    channelFactory.createSecureTransport(if (timeout < 0) 0 else timeout, description.sid)
                else
                    channelFactory.createTransport(if (timeout < 0) 0 else timeout, description.sid)
            return ChannelTransportPair(channelFactory.transportId, transport)
        }

        @JvmStatic
        fun openTransport(description: Description, channelFactory: ChannelFactory, timeout: Int): Channel {
            var result: Channel
            // The secure channel is built under the same d_2.q test on security as in
            // createTransportInfo. Otherwise a plain channel is built, and it is wrapped in a
            // ChannelDecorator when d_2.q holds both for flags with STANDARD and for accessLevel
            // with LOCAL.
            if (com.bumptech.glide.d_2.q(description.security, EncryptionType.INTERNAL_ENCRYPTION)) {
                result = channelFactory.createSecureChannel(if (timeout < 0) 0 else timeout, description.sid)
            } else {
                result = channelFactory.createChannel(if (timeout < 0) 0 else timeout, description.sid)
                if (com.bumptech.glide.d_2.q(description.flags, ServiceKind.STANDARD) &&
                    com.bumptech.glide.d_2.q(description.accessLevel, AccessLevel.LOCAL)
                ) {
                    result = ChannelDecorator(result)
                }
            }
            // InternalChannel and PassthroughChannel results are returned as they are. Any other
            // channel is wrapped in a ChannelWrapper with the factory's transport id, unless the
            // security matches EXTERNAL_ENCRYPTION.
            if (result !is InternalChannel && result !is PassthroughChannel) {
                if (com.bumptech.glide.d_2.q(description.security, EncryptionType.EXTERNAL_ENCRYPTION)) {
                    if (TransportRegistry.getDefault().hasTransport(ExternalChannelType::class.java)) {
                        ChannelLogger.warn(TransportRegistry.getDefault().getTransport(ExternalChannelType::class.java))
                        channelFactory.transportId
                        throw NullPointerException()
                    }
                    // With EXTERNAL_ENCRYPTION and no ExternalChannelType transport registered, a
                    // TransportException is thrown and no channel is returned.
                    throw TransportException("Secure Transport not supported")
                }
                result = ChannelWrapper(result, channelFactory.transportId, true)
            }
            return result
        }
    }
}
