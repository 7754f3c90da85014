/*
 * Returns the same URL on every call.
 */
package app.async

import java.net.URL

class UrlSupplier(val url: URL) : (() -> URL) {
    override fun invoke(): URL {
        return url
    }

}
