// Stand-in for the shadowsocks core (com.github.shadowsocks, not served): a server profile, and the reading of
// ss:// links (SIP002 "ss://userinfo@host:port#name", or the older form whose whole body is Base64).
package com.github.shadowsocks.database

import android.net.Uri
import android.util.Base64

class Profile {
    /** Row id; 0 until stored. */
    var b = 0L

    /** Name. */
    var c: String? = null

    /** Server host. */
    var d = ""
    var remotePort = 0
    var password = ""
    var method = ""

    /** Remote DNS server. */
    var i = ""

    /** Place in the user's list. */
    var u = 0L

    /** Names a profile that has no name after its server. */
    fun d() {
        if (c.isNullOrBlank() && d.isNotBlank()) c = "$d:$remotePort"
    }

    internal fun copy() = Profile().also {
        it.b = b
        it.c = c
        it.d = d
        it.remotePort = remotePort
        it.password = password
        it.method = method
        it.i = i
        it.u = u
    }

    companion object w {
        /** Every valid ss:// link in the text, as a profile. */
        fun findAll(text: String?): Sequence<Profile> =
            Regex("""ss://[^\s"'<>]+""").findAll(text.orEmpty()).mapNotNull { parse(it.value) }

        private fun parse(link: String): Profile? {
            val body = link.removePrefix("ss://").substringBefore('#').substringBefore('?').trimEnd('/')
            val plain = if ('@' in body) body else decode(body) ?: return null
            val userInfo = plain.substringBeforeLast('@')
            val credentials = if (':' in userInfo) Uri.decode(userInfo) else decode(Uri.decode(userInfo)) ?: return null
            val server = plain.substringAfterLast('@')
            val port = server.substringAfterLast(':').toIntOrNull()?.takeIf { it in 1..65535 } ?: return null
            return Profile().apply {
                d = server.substringBeforeLast(':').removeSurrounding("[", "]")
                remotePort = port
                method = credentials.substringBefore(':', "")
                password = credentials.substringAfter(':', "")
                c = Uri.decode(link.substringAfter('#', "")).ifEmpty { null }
            }.takeIf { it.d.isNotEmpty() && it.method.isNotEmpty() && it.password.isNotEmpty() }
        }

        private fun decode(text: String): String? = try {
            String(Base64.decode(text.replace('+', '-').replace('/', '_'), Base64.URL_SAFE), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
