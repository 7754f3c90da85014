/*
 * Bundles small callbacks of many kinds into one class, where kind selects the behaviour of
 * accept, apply and validate and every other method ignores it. The JSON reader builds a report
 * file from an object with filename and contents and names any missing fields in its error. The
 * database branches read rows through EventStore helpers and cursors, and the checks validate
 * strings, longs, fractions and lists.
 */
package app.handlers

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.JsonReader
import android.util.Log

import androidx.datastore.preferences.protobuf.a1_2

import api.StatusException

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obroto.bestvpn.bestvpn.ui.onboarding.Onboarding3Fragment
import com.yandex.authsdk.internal.a_2

import io.reactivex.functions.Consumer

import java.util.UUID

import messages.Message

import parsing.ParseError

import persistence.EventStore

import queries.CursorReader

import reportjson.JsonTransform

import reportmodel.ReportFile

import tasks.Task
import tasks.TaskContinuation

import transport.ValueTransformer

import validation.ErrorLogging
import validation.ListCheck
import validation.ValueCheck

class MultiHandler(@JvmField val kind: Int) : TaskContinuation<Void?, Void?>, EventStore.Function<Any?, Any?>,
    JsonTransform.ObjectReader<Any>, ValueTransformer<Any?, Any?>, TabLayoutMediator.TabConfigurationStrategy,
    a_2.a_3, ErrorLogging.Listener, ListCheck<Any?>, ValueCheck<Any?>, Consumer<Any?> {

    override fun then(task: Task<Void?>): Void? {
        // A successful task has no exception, so it fails the status check and returns its result.
        val exception = task.exception
        // Status code 16 is only logged; everything else goes through the task's result.
        return if (exception is StatusException && exception.status.code == 16) {
            Log.w("AuthUI",
                "Could not disable auto-sign in, maybe there are no SmartLock accounts available?",
                exception)
            null
        } else {
            task.result
        }
    }

    override fun accept(t: Any?) {
        when (kind) {
            // Kind 0 logs a fixed error and ignores t; other kinds cast t to Boolean?, so a null t
            // is printed as null.
            0 -> Log.e("FIAM.Headless", "Impression store write failure")
            else -> a1_2.a0("App foreground rate limited ? : ${t as Boolean?}")
        }
    }

    override fun apply(p0: Any?): Any? {
        return when (kind) {
            1 -> {
                val database = p0 as SQLiteDatabase
                // The join yields one row per event, so distinct leaves each context that has at
                // least one event only once before CursorReader(1) reads the rows.
                EventStore.withCursor(
                    database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    ),
                    CursorReader(1)
                ) as List<*>
            }
            2 -> {
                val cursor = p0 as Cursor
                // Advances one row and reads only column 0 of that row; an empty cursor gives
                // null.
                if (!cursor.moveToNext()) {
                    null
                } else {
                    cursor.getLong(0)
                }
            }
            else -> (p0 as Message).encode()
        }
    }

    override fun read(reader: JsonReader): Any {
        reader.beginObject()
        var filename: String? = null
        var contents: ByteArray? = null
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "filename" -> {
                    filename = reader.nextString()
                    if (filename == null) {
                        throw NullPointerException("Null filename")
                    }
                }
                "contents" -> {
                    // Base64.decode throws IllegalArgumentException on malformed input; when a key
                    // repeats, its last value wins.
                    contents = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                    if (contents == null) {
                        throw NullPointerException("Null contents")
                    }
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Missing names are appended with a leading space: no contents gives "Missing required
        // properties: contents", and both missing gives "... filename contents".
        var missing = if (filename == null) " filename" else ""
        if (contents == null) {
            missing += " contents"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return ReportFile(filename, contents)
    }

    override fun validate(value: Any?): Boolean {
        return when (kind) {
            // Kinds 8, 11 and 22 need a non-empty string, the listed long kinds need zero or more,
            // and all others need a double in 0 to 1 inclusive: 1.0 passes, 1.01 fails, and NaN
            // fails both comparisons.
            8, 11, 22 -> (value as String).length >= 1
            9, 15, 20, 21, 25, 27 -> (value as Long) >= 0L
            else -> {
                val number = value as Double
                number >= 0.0 && number <= 1.0
            }
        }
    }

    override fun isValid(list: List<Any?>): Boolean {
        // An empty list is invalid; any single element suffices.
        return list.size >= 1
    }

    override fun generate(): String {
        // Each call returns a fresh random UUID as a 36-character string.
        return UUID.randomUUID().toString()
    }

    override fun onError(error: ParseError) {
        // Parse errors are ignored.
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        Onboarding3Fragment.configureTab(tab, position)
    }
}
