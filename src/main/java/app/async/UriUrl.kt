/*
 * Exposes an Android Uri as a UrlSource through its string form.
 */
package app.async

import android.net.Uri

internal class UriUrl(private val uri: Uri) : UrlSource {

    override val urlString: String get() = uri.toString()
}
