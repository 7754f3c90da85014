/*
 * Upgrades a URL whose scheme is exactly "http" to "https" by rebuilding it with Uri; null, empty
 * or other URLs pass through unchanged.
 */
package com.yandex.metrica.networktasks.impl

import android.net.Uri

class HttpsUrl(url: String?) {

    val url: String?

    init {
        var u = url
        if (!u.isNullOrEmpty()) {
            val uri = Uri.parse(u)
            if ("http" == uri.scheme) {
                u = uri.buildUpon().scheme("https").build().toString()
            }
        }
        this.url = u
    }
}
