package app.common

import java.net.URL

/**
 * [ItemDiffCallback] that orders URLs by host, port, file and protocol.
 */
object UrlComparator : ItemDiffCallback<URL>() {
    /**
     * Ties on host fall back to port, then file, then protocol; port is -1 when the URL gives
     * none.
     */
    private val URL_COMPARATOR: Comparator<URL> = compareBy<URL>({ it.host }, { it.port }, { it.file }, { it.protocol })

    override fun compareNonNull(a: URL, b: URL): Int =
        URL_COMPARATOR.compare(a, b)
}
