/*
 * Response body that decodes its stored bytes with the charset fixed at construction.
 */
package app.async

import java.nio.charset.Charset
import pay.googlepay.ByteSource

internal class StringBody(
    private val charset: Charset,
    val body: ByteSource
) : ResponseBody {

    override fun readText(): String {
        return String(body.bytes, charset = charset)
    }
}
