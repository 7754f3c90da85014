/*
 * Feedback text paired with an email that may be null; the text may not.
 */
package com.obroto.bestvpn.bestvpn.entities

data class Feedback (
    val email: String?,
    val text: String
)
