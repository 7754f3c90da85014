/*
 * Wraps a non-nullable list of Invoice records, which may still be empty.
 */
package com.obroto.bestvpn.bestvpn.entities

data class InvoicesResponse (
    val items: List<Invoice>
)
