// Stand-in for the shadowsocks core (com.github.shadowsocks, not served): the profile table, kept in memory for
// the life of the process. Rows are copies, so a profile changes only through create and update.
package com.github.shadowsocks.database

class PrivateDatabase private constructor() {
    class ProfileDao internal constructor() {
        private val rows = LinkedHashMap<Long, Profile>()
        private var lastId = 0L

        /** Stores a new profile (a new id when its id is 0) and returns its id. */
        @Synchronized
        fun b(profile: Profile): Long {
            val id = if (profile.b > 0) profile.b else lastId + 1
            check(id !in rows) { "profile $id exists" }
            lastId = maxOf(lastId, id)
            rows[id] = profile.copy().also { it.b = id }
            return id
        }

        /** The place after the last one in the user's list, or null when no profile is stored. */
        @Synchronized
        fun c(): Long? = rows.values.maxOfOrNull { it.u }?.plus(1)

        /** Replaces the stored profile that has the same id; returns the number of rows changed. */
        @Synchronized
        fun e(profile: Profile): Int {
            if (profile.b !in rows) return 0
            rows[profile.b] = profile.copy()
            return 1
        }

        @Synchronized
        internal fun get(id: Long): Profile? = rows[id]?.copy()
    }

    companion object b_2 {
        private val profiles = ProfileDao()

        fun a(): ProfileDao = profiles
    }
}
