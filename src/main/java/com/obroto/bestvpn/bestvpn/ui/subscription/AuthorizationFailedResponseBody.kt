/*
 * Supplies a fixed plain-text HTTP response body for requests refused on the device, with its
 * length taken from the same bytes it returns.
 */
package com.obroto.bestvpn.bestvpn.ui.subscription

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource

class AuthorizationFailedResponseBody : ResponseBody() {
    private val content = "Authorization failed".toByteArray()

    override fun contentLength(): Long  = content.size.toLong()

    override fun contentType(): MediaType? = "text/plain".toMediaType()

    /**
     * Each call fills a new buffer, so the body can be read more than once.
     */
    override fun source(): BufferedSource {
        val buffer = Buffer()
        buffer.write(content)
        return buffer
    }
}
