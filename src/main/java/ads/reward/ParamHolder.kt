/*
 * Holds one value whose kind is fixed by the constructor used. Each accessor casts that value to
 * the one type it needs: a list for add, addAll, toArray and size, a StringBuilder for
 * appendQuery, a Reward for code2 and type2, a u4_2 for queryDict, a pj_2 for length, and a p40
 * for a. Using an accessor on a holder built for another kind throws ClassCastException.
 */
package ads.reward

import android.text.TextUtils
import com.google.android.gms.internal.ads.c92
import com.google.android.gms.internal.ads.g92
import com.google.android.gms.internal.ads.p40
import com.google.android.gms.internal.firebase_auth_api.pj_2
import com.google.android.gms.internal.measurement.u4_2
import com.yandex.mobile.ads.rewarded.Reward
import java.util.Collections

class ParamHolder : i6.a_2, c92 {
    companion object {
        @JvmStatic
        fun fromBytes(bytes: ByteArray): ParamHolder {
            return ParamHolder(pj_2.a(bytes))
        }
    }

    // Wrapped object; its type depends on the constructor used.
    val value: Any

    constructor(string: String) {
        z6.j_2.e(string)
        value = StringBuilder(string + "?")
    }

    constructor(args: Any) {
        value = args
    }

    constructor(args: k7.a_2) {
        z6.j_2.h(args)
        value = args
    }

    constructor(args: Reward) {
        value = args
    }

    /**
     * The argument is only the initial capacity, so ParamHolder(5) holds an empty list and not the
     * number 5.
     */
    constructor(args: Int) {
        value = ArrayList<Any?>(args)
    }


    val length: Int
        get() = (value as pj_2).a.size

    val queryDict: Any
        get() {
            val holder = value as u4_2

            val cursor = holder.a.query(
                holder.b,
                u4_2.i,
                null,
                null,
                null
            ) ?: return Collections.emptyMap<String, String>()

            cursor.use { cr ->
                val count = cr.count
                // A null query result and a query with zero rows both give an empty map.
                if (count == 0)
                    return Collections.emptyMap<String, String>()

                // Small results go into an array map, larger ones into a hash map.
                val map: MutableMap<String?, String?> =
                    if (count <= 256) r.b_2<String?, String?>(count) else HashMap<String?, String?>(count, 1.0f)
                while (cr.moveToNext()) {
                    // Column 0 is the key and column 1 is the value. When a key repeats, the last
                    // row's value is kept.
                    map[cr.getString(0)] = cr.getString(1)
                }
                return map
            }
        }

    fun add(args: Any?) {
        // This bare cast smart-casts value for the next line. It throws if the holder does not
        // wrap a list.
        value as ArrayList<Any?>
        value.add(args)
    }

    fun addAll(args: Any?) {
        if (args == null) return
        if (args is Array<*>) {
            // An empty array is skipped before any cast, so it is ignored even when the holder
            // does not wrap a list.
            if (args.isNotEmpty()) {
                val list = value as ArrayList<Any?>
                list.ensureCapacity(list.size + args.size)
                Collections.addAll(list, *args)
            }
        } else if (args is Collection<*>) {
            (value as ArrayList<Any?>).addAll(args)
        } else if (args is Iterable<*>) {
            // Only iterables that are not collections reach this branch, because the Collection
            // check comes first.
            for (element in args) {
                (value as ArrayList<Any?>).add(element)
            }
        } else if (args is Iterator<*>) {
            while (args.hasNext()) {
                (value as ArrayList<Any?>).add(args.next())
            }
        } else {
            throw UnsupportedOperationException("Don't know how to spread " + args.javaClass)
        }
    }

    override fun a(args: g92) {
        (value as p40).d(args)
    }

    fun toArray(args: Array<Any?>): Array<Any?> {
        return (value as ArrayList<Any?>).toArray(args)
    }

    fun size(): Int {
        return (value as ArrayList<*>).size
    }

    fun appendQuery(name: String, value: String?) {
        // A null or empty value adds nothing. For example, a holder built from base holds base?,
        // appending a=1 gives base?a=1, and then appending b=2 gives base?a=1&b=2.
        if (TextUtils.isEmpty(value))
            return
        val builder = this.value as StringBuilder
        builder.append(
            String.format(
                "%s%s=%s",
                if (builder[builder.length - 1] == '?') "" else "&", name, value
            )
        )
    }


    val code2: Int
        get() = (value as Reward).amount


    val type2: String
        get() = (value as Reward).type
}
