/*
 * Implements several single-method callback interfaces in one class, with the constructor id
 * choosing which branch of each method runs. One instance can serve as a Boolean negation, a
 * component factory, an installer-name extractor, list and value validators, a JSON item parser or
 * a cursor mapper. Each caller must pass an id whose branch casts to the input type it supplies,
 * or the cast throws.
 */
package firebase

import android.content.Context
import android.database.Cursor
import android.util.Base64
import android.util.JsonReader

import apps.InstanceFactory
import apps.RegistrarContext

import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar

import io.reactivex.functions.Predicate

import java.util.concurrent.ScheduledExecutorService

import mapping.Priorities

import persistence.EventStore

import report.ReportJsonParser

import store.SharedStore

import validators.ListValidator
import validators.ValueValidator

import version.LibraryVersion

/**
 * Shared implementation of several callbacks; [id] selects the behaviour.
 */
class MultiTypeHelper(val id: Int) : EventStore.Mapper, LibraryVersion.Extractor, ReportJsonParser.ObjectParser, Predicate<Any>, ValueValidator, ListValidator, InstanceFactory {
    /**
     * Returns the negation of the argument for every id; a null argument fails the cast and
     * throws.
     */
    override fun g(p0: Any?): Boolean = when(id) {
        else -> !(p0 as Boolean)
    }

    /**
     * Id 0 builds through AbtRegistrar; every other id returns the shared executor cast to
     * ScheduledExecutorService.
     */
    override fun create(p0: RegistrarContext): Any = when (id) {
        0 -> AbtRegistrar.a(p0)
        else -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
    }

    /**
     * Ignores id; when the package manager reports no installer, returns an empty string instead
     * of calling FirebaseCommonRegistrar.
     */
    override fun extract(p0: Context): String {
        val installerPackageName = p0.packageManager.getInstallerPackageName(p0.packageName)
        return if (installerPackageName != null) {
            FirebaseCommonRegistrar.a(installerPackageName)
        } else {
            ""
        }
    }

    /**
     * Every id, listed or not, accepts only non-empty lists, so the branches differ only in label.
     */
    override fun isValid(p0: List<*>): Boolean = when (id) {
        15 -> p0.size >= 1
        18 -> p0.size >= 1
        23 -> p0.size >= 1
        24 -> p0.size >= 1
        else -> p0.size >= 1
    }

    /**
     * Ids 8, 9, 14, 19, 20, 26 to 28 and any unlisted id need a non-negative Long; 7, 10, 11, 17
     * and 21 need a non-empty String; 16 and 22 need a Double in 0..1, so 0.5 passes and 1.2
     * fails; 6 accepts anything, even null.
     */
    override fun validate(p0: Any?): Boolean = when (id) {
        6 -> true
        7 -> (p0 as String).isNotEmpty()
        8 -> (p0 as Long) >= 0
        9 -> (p0 as Long) >= 0
        10 -> (p0 as String).length >= 1
        11 -> (p0 as String).length >= 1
        14 -> (p0 as Long) >= 0
        16 -> (p0 as Double).let { it >= 0.0 && it <= 1.0 }
        17 -> (p0 as String).length >= 1
        19 -> (p0 as Long) >= 0
        20 -> (p0 as Long) >= 0
        21 -> (p0 as String).length >= 1
        22 -> (p0 as Double).let { it >= 0.0 && it <= 1.0 }
        26 -> (p0 as Long) >= 0
        27 -> (p0 as Long) >= 0
        28 -> (p0 as Long) >= 0
        else -> (p0 as Long) >= 0
    }

    /**
     * Delegates to ReportJsonParser.parseItem whatever the id.
     */
    override fun parse(p0: JsonReader): Any = ReportJsonParser.parseItem(p0)

    /**
     * Id 1 maps cursor rows to built records; any other id reports only whether the cursor holds
     * at least one row.
     */
    override fun apply(p0: Any): Any = when(id) {
        1 -> {
            val cursor = p0 as Cursor
            val arrayList: MutableList<Any> = mutableListOf()
            // Reads forward from the cursor's current position, so rows already passed are
            // skipped; columns 1 to 3 must hold backend, priority value and Base64 extras, and
            // column 0 is not read.
            while (cursor.moveToNext()) {
                val builder = SharedStore.builder()
                builder.setBackend(cursor.getString(1))
                builder.setPriority(Priorities.fromValue(cursor.getInt(2)))
                val extras = cursor.getString(3)
                // A null extras column stays null rather than being decoded.
                builder.extras = if (extras == null) null else Base64.decode(extras, Base64.DEFAULT)
                arrayList.add(builder.build())
            }
            arrayList
        }
        else -> (p0 as Cursor).count > 0
    }
}
