/*
 * Gathers several small callbacks behind one class: a cursor reader, a JSON parser for a
 * three-string record, value and list validators, a task mapper, a factory passing a ViewGroup to
 * og.k_2, and a tab configurator. The type field, fixed at construction, selects the branch inside
 * f and isValid; the other methods ignore it. Validators return false for out-of-range values but
 * throw ClassCastException when the input has the wrong type. Any type without its own branch
 * falls through to the final else case.
 */
package app.services

import android.database.Cursor
import android.util.JsonReader
import android.view.ViewGroup
import androidx.datastore.preferences.protobuf.i_2
import cg.m_2
import com.google.android.material.tabs.TabLayout
import com.obroto.bestvpn.bestvpn.ui.onboarding.OnboardingFragment
import o8.Task
import og.j_2
import og.v_2
import p5.t_2

// Validators and callbacks selected by type; the bare static field reads load the classes that own them
class MultiTypeAdapter(val type: Int) : o8.a_2,t_2.a_2,pb.a_2.a_3,com.google.android.material.tabs.d_2.b_2,j_2,m_2,cg.f {
    override fun apply(o: Any?): Any {
        // Moves to the next row and returns its first column as a Long; a cursor with no further
        // row yields 0L, so no row cannot be told apart from a stored zero.
        val cursor = o as Cursor
        t_2.g
        return if (cursor.moveToNext()) cursor.getLong(0) else 0L
    }

    override fun e(reader: JsonReader): Any {
        pb.a_2.a

        var buildId: String? = null
        var arch: String? = null
        var libraryName: String? = null
        // Reads one JSON object; unknown keys are skipped with skipValue, and a repeated key keeps
        // its last value.
        reader.beginObject()
        while (reader.hasNext()) {
            val name: String = reader.nextName()
            when (name) {
                "libraryName" -> {
                    libraryName = reader.nextString()
                    if (libraryName == null) {
                        throw NullPointerException("Null libraryName")
                    }
                }
                "arch" -> {
                    arch = reader.nextString()
                    if (arch == null) {
                        throw NullPointerException("Null arch")
                    }
                }
                "buildId" -> {
                    buildId = reader.nextString()
                    if (buildId == null) {
                        throw NullPointerException("Null buildId")
                    }
                }
                else -> reader.skipValue()
            }
        }
        // The required-field check runs only after the whole object is read, so all absent keys
        // are reported together in the order arch, libraryName, buildId; an object holding only
        // buildId fails with "Missing required properties: arch libraryName".
        reader.endObject()
        var missing = if (arch == null) " arch" else ""
        if (libraryName == null) {
            missing = missing.plus(" libraryName")
        }
        if (buildId == null) {
            missing = i_2.k(missing, " buildId")
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:".plus(missing))
        }
        // Arguments go to ob.d_2 as arch first, libraryName second, buildId third.
        return ob.d_2(arch, libraryName, buildId)
    }

    override fun f(input: Any?): Boolean {
        // String branches accept any non-empty string, so "" fails and " " passes; Long branches
        // accept zero and above, so 0L passes and -1L fails.
        return when (type) {
            6 -> {
                val value: String = input as String
                if (value.length >= 1) {
                    true
                } else {
                    false
                }
            }
            7 -> {
                val value: Long = input as Long
                tg.g_2.e_4
                if (value >= 0) {
                    true
                } else {
                    false
                }
            }
            8 -> {
                val value: String = input as String
                tg.h_2.f
                value.length >= 1

            }
            10 -> {
                val value: String = input as String
                tg.k_2.k_3.d_4
                if (value.length >= 1) {
                    true
                } else {
                    false
                }
            }
            11 -> {
                val value: Long = input as Long
                tg.p_2.i_4
                if (value >= 0) {
                    true
                } else {
                    false
                }
            }

            12 -> {
                val value: Long = input as Long
                tg.b0_2.b
                if (value >= 0) {
                    true
                } else {
                    false
                }
            }
            13 -> {
                val value: Long = input as Long
                tg.f0_2.d_4
                if (value >= 0) {
                    true
                } else {
                    false
                }
            }
            15 -> {
                val value: String = input as String
                tg.m0_2.M
                if (value.length >= 1) {
                    true
                } else {
                    false
                }
            }
            16 -> {
                val value: Long = input as Long
                tg.n0_2.M
                if (value >= 0) {
                    true
                } else {
                    false
                }
            }
            // Type 17 is the only Double branch and accepts the closed range 0.0 to 1.0: 0.0 and
            // 1.0 pass, 1.5 and -0.1 fail, and NaN fails both comparisons. It reads the same class
            // field as type 16.
            17 -> {
                val value: Double = input as Double
                tg.n0_2.M
                if (value >= 0.0 && value <= 1.0) {
                    true
                } else {
                    false
                }
            }
            19 -> {
                val value: Long = input as Long
                tg.p0_2.e_4
                if (value >= 0) {
                    true
                } else {
                    false
                }
            }
            23 -> {
                val value: String = input as String
                tg.v0_2.C
                if (value.length >= 1) {
                    true
                } else {
                    false
                }
            }
            25 -> {
                val value: Long = input as Long
                tg.h1_2.f_3
                if (value >= 0) {
                    true
                } else {
                    false
                }
            }
            26 -> {
                val value: String = input as String
                tg.j1_2.c_5
                if (value.length >= 1) {
                    true
                } else {
                    false
                }
            }
            27 -> {
                val value: Long = input as Long
                tg.l1_2.e_4
                if (value >= 0) {
                    true
                } else {
                    false
                }
            }
            else -> {
                // Every unmatched type, such as 9, 14 or 18, lands here and is checked as a
                // non-empty String; a Long or Double input then throws ClassCastException.
                val value: String = input as String
                tg.s1_2.e
                if (value.length >= 1) {
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Accepts a list only if it holds at least one element; an empty list fails whatever the type,
     * and the elements themselves are never inspected.
     */
    override fun isValid(list: List<*>): Boolean { return when (type) {
        9 -> {
            tg.j_2.e
            if (list.size >= 1) {
                true
            } else {
                false
            }
        }
        14 -> {
            tg.m0_2.M
            if (list.size >= 1) {
                true
            } else {
                false
            }
        }
        20 -> {
            tg.u0_2.C
            if (list.size >= 1) {
                true
            } else {
                false
            }
        }
        // Types 20 and 21 behave identically, touching the same class u0_2 before the size check.
        21 -> {
            tg.u0_2.C
            if (list.size >= 1) {
                true
            } else {
                false
            }
        }
        22 -> {
            tg.v0_2.C
            if (list.size >= 1) {
                true
            } else {
                false
            }
        }
        else -> {
            tg.c1_2.c_5
            if (list.size >= 1) {
                true
            } else {
                false
            }
        }
    } }

    /**
     * Hands all three arguments to a new og.k_2 and returns it; nothing is stored on the adapter.
     */
    override fun a(group: ViewGroup, callback: MultiCallback, handler: d4.b_2): v_2.a_2 = og.k_2(group, callback, handler)

    // Maps a finished task to its first string result, or passes its failure on
    override fun a0(task: Task<*>): Any? {
        val result: o8.b0_2
        // When task.q() is false, task.l() goes to o8.k_2.d and the result list is never read.
        if (!task.q()) {
            result = o8.k_2.d(task.l())
        } else {
            val list = task.m() as List<*>
            // An empty list maps to null; otherwise only the first element is used, so ["abc",
            // "def"] yields e("abc"), and a non-String first element throws ClassCastException.
            result = o8.k_2.e(if (list.isEmpty()) null else list[0] as String?)
        }
        return result
    }

    override fun d(tab: TabLayout.g_2, position: Int) {
        // Delegates tab setup to OnboardingFragment.configureTab with the same tab and position.
        OnboardingFragment.configureTab(tab,position)
    }
}
