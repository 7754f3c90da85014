// Stand-in for the shadowsocks core (com.github.shadowsocks, not served): fits a profile found in config text to
// the stored profile it is to replace.
package com.github.shadowsocks.database

class e_2(private val stored: Profile) : (Profile) -> Profile? {
    /** Takes the stored profile's DNS server and list place; null for a cipher this core does not run. */
    override fun invoke(found: Profile): Profile? {
        if (found.method !in CIPHERS) return null
        found.i = stored.i
        found.u = stored.u
        return found
    }

    private companion object {
        val CIPHERS = setOf(
            "aes-128-gcm", "aes-192-gcm", "aes-256-gcm", "chacha20-ietf-poly1305", "xchacha20-ietf-poly1305",
            "2022-blake3-aes-128-gcm", "2022-blake3-aes-256-gcm", "2022-blake3-chacha20-poly1305"
        )
    }
}
