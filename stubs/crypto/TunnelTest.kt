// Stand-in for crypto.TunnelTest (no known artifact): the crypto self-test that the VPN services run at init.
package crypto

import java.security.GeneralSecurityException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec

object TunnelTest {
    /** Seals and opens a random block with AES-GCM under a fresh key; throws when that fails here. */
    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun initialize() {
        val random = SecureRandom()
        val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        val spec = GCMParameterSpec(128, ByteArray(12).also { random.nextBytes(it) })
        val plain = ByteArray(32).also { random.nextBytes(it) }
        val sealed = Cipher.getInstance("AES/GCM/NoPadding").run {
            init(Cipher.ENCRYPT_MODE, key, spec)
            doFinal(plain)
        }
        val opened = Cipher.getInstance("AES/GCM/NoPadding").run {
            init(Cipher.DECRYPT_MODE, key, spec)
            doFinal(sealed)
        }
        if (!opened.contentEquals(plain)) throw GeneralSecurityException("AES-GCM self-test failed")
    }
}
