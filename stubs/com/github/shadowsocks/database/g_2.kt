// Stand-in for the shadowsocks core (com.github.shadowsocks, not served): looks stored profiles up.
package com.github.shadowsocks.database

object g_2 {
    /** The stored profile with this id, or null. */
    fun a(id: Long): Profile? = PrivateDatabase.b_2.a().get(id)
}
