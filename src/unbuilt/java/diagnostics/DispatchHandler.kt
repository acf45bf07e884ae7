package diagnostics

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.JsonReader
import com.facebook.internal.h0_2
import com.facebook.internal.k1_2
import com.facebook.internal.y_2
import com.facebook.t0_2
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.messaging.t_2
import errors.ErrorListener
import eventbus.EventInfo
import eventbus.EventListener
import exceptions.DiagnosticException
import factory.EventBuilderFactory
import holder.PairHolder
import instrument.ReportStore
import jsontypes.JsonTypeParser
import login.LoginResultListener
import messages.ItemTouchCallback
import messages.Message
import messages.MessageCopy
import messages.WrappedMessage
import monitor.ReportCollector
import monitor.ReportScheduler
import normalizer.Normalizer
import org.json.JSONArray
import parsing.JsonDecoder
import parsing.JsonParsers
import persistence.DiagnosticsCallback
import persistence.DiagnosticsUtils
import priority.PriorityMapper
import records.CrashRecord
import report.FileContents
import report.RolloutVariant
import shield.CrashReporter
import sorting.ReportComparator
import state.StateChangeListener
import transport.DbFunction
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

class DispatchHandler(val kind: Int) : y_2, LoginResultListener, DbFunction,
    DiagnosticsCallback, ItemTouchCallback, StateChangeListener, Normalizer, JsonTypeParser,
    ErrorListener, EventListener, JsonDecoder {

    override fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> {
        return registrar.components
    }

    override fun apply(o: Any?): Any? {
        return when (kind) {
            5 -> {
                val database = o as SQLiteDatabase
                DiagnosticsUtils.withCursor(
                    database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        emptyArray<String>()
                    ),
                    DispatchHandler(9)
                )
            }
            6 -> throw DiagnosticException("Timed out while trying to open db.", o as Throwable)
            7 -> {
                val cursor = o as Cursor

                if (cursor.moveToNext()) cursor.getLong(0) else 0L
            }
            8 -> throw DiagnosticException("Timed out while trying to acquire the lock.", o as Throwable)
            9 -> {
                val cursor = o as Cursor

                val list = ArrayList<Any?>()
                while (cursor.moveToNext()) {
                    val builder = EventBuilderFactory.builder()
                    builder.setBackendName(cursor.getString(1))
                    builder.setPriority(PriorityMapper.fromValue(cursor.getInt(2)))
                    val extras = cursor.getString(3)
                    builder.extras = if (extras == null) null else Base64.decode(extras, Base64.DEFAULT)
                    list.add(builder.build())
                }
                list
            }
            10 -> {
                val cursor = o as Cursor

                if (cursor.moveToNext()) cursor.getLong(0) else null
            }
            11 -> (o as Cursor).count > 0
            12 -> (o as Cursor).moveToNext()
            else -> {
                val cursor = o as Cursor

                // Concatenate the blobs of all rows into one array
                val chunks = ArrayList<ByteArray>()
                var totalSize = 0
                while (cursor.moveToNext()) {
                    val blob = cursor.getBlob(0)
                    chunks.add(blob)
                    totalSize += blob.size
                }
                val bytes = ByteArray(totalSize)
                var offset = 0
                for (index in 0 until chunks.size) {
                    val chunk = chunks[index]
                    System.arraycopy(chunk, 0, bytes, offset, chunk.size)
                    offset += chunk.size
                }
                bytes
            }
        }
    }

    override fun onLoginResult(result: Any?) {

    }

    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any? {
        return when (kind) {
            26 -> JsonParsers.parseObject(reader)
            27 -> {
                val holder = PairHolder(6)
                reader.beginObject()
                while (reader.hasNext()) {
                    val name = reader.nextName()
                    if (name != "filename") {
                        if (name != "contents") {
                            reader.skipValue()
                            continue
                        }
                        val contents = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                            ?: throw NullPointerException("Null contents")
                        holder.second = contents
                        continue
                    }
                    val filename = reader.nextString() ?: throw NullPointerException("Null filename")
                    holder.first = filename
                }
                reader.endObject()
                var missing = ""
                if (holder.first as String? == null) {
                    missing = " filename"
                }
                if (holder.second as ByteArray? == null) {
                    missing += " contents"
                }
                if (missing.isNotEmpty()) {
                    throw IllegalStateException("Missing required properties:$missing")
                }
                FileContents(holder.first as String, holder.second as ByteArray)
            }
            28 -> {
                val builder = t_2(13)
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "parameterKey" -> {
                            builder.a = reader.nextString() ?: throw NullPointerException("Null parameterKey")
                        }
                        "templateVersion" -> builder.d = reader.nextLong()
                        "rolloutVariant" -> {
                            reader.beginObject()
                            var rolloutId: String? = null
                            var variantId: String? = null
                            while (reader.hasNext()) {
                                val key = reader.nextName()
                                if (key != "variantId") {
                                    if (key != "rolloutId") {
                                        reader.skipValue()
                                        continue
                                    }
                                    rolloutId = reader.nextString() ?: throw NullPointerException("Null rolloutId")
                                    continue
                                }
                                variantId = reader.nextString() ?: throw NullPointerException("Null variantId")
                            }
                            reader.endObject()
                            var missing = if (rolloutId == null) " rolloutId" else ""
                            if (variantId == null) {
                                missing += " variantId"
                            }
                            if (missing.isNotEmpty()) {
                                throw IllegalStateException("Missing required properties:$missing")
                            }
                            builder.b = RolloutVariant(rolloutId, variantId)
                        }
                        "parameterValue" -> {
                            builder.c = reader.nextString() ?: throw NullPointerException("Null parameterValue")
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                builder.f()
            }
            else -> JsonParsers.parseDefault(reader)
        }
    }

    override fun normalize(
        message: Message,
    ): Message {
        if (message is WrappedMessage) {
            return MessageCopy(message.value)
        }
        return message
    }

    override fun g(enabled: Boolean) {
        when (kind) {
            0 -> {
                if (enabled) {
                    if (t0_2.b() && !k1_2.A()) {
                        val reportDir = ReportStore.getReportDir()
                        val reports: Array<File> =
                            if (reportDir == null) arrayOf() else reportDir.listFiles(h0_2(6))
                        val validReports = ArrayList<CrashRecord>()

                        for (report in reports) {
                            val record = CrashRecord()
                            val name = report.name
                            record.filename = name
                            val json = ReportStore.loadReport(name)
                            if (json != null) {
                                record.timestamp = json.optLong("timestamp", 0L)
                                record.errorMessage = json.optString("error_message", null)
                            }

                            if (record.errorMessage != null && record.timestamp != null) {
                                validReports.add(record)
                            }
                        }

                        validReports.sortWith(ReportComparator(7))

                        val jsonArray = JSONArray()
                        var i = 0

                        while (i < validReports.size && i < 1000) {
                            jsonArray.put(validReports[i])
                            i++
                        }

                        ReportStore.sendReports(
                            "error_reports",
                            jsonArray,
                            com.facebook.c_2(validReports, 4)
                        )
                    }
                }
            }
            else -> {
                if (enabled) {
                    val collectorClass = ReportCollector::class.java
                    synchronized(collectorClass) {
                        if (!CrashReporter.isCrashing(collectorClass)) {
                            try {
                                if (!ReportCollector.started.getAndSet(true)) {
                                    if (t0_2.b()) {
                                        ReportCollector.collect()
                                    }
                                    if (!CrashReporter.isCrashing(ReportScheduler::class.java)) {
                                        try {
                                            ReportScheduler.executor.scheduleAtFixedRate(
                                                ReportScheduler.task, 0L, 500L, TimeUnit.MILLISECONDS
                                            )
                                        } catch (e: Throwable) {
                                            CrashReporter.handleThrowable(ReportScheduler::class.java, e)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashReporter.handleThrowable(collectorClass, e)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onEvent(event: EventInfo) {}
    override fun onError(exception: Exception) {}
}
