/*
 * Pairs a uid with a token; both are non-nullable strings.
 */
package com.obroto.bestvpn.bestvpn.entities

data class FirebaseUserData (
    val uid: String,
    val token: String
)
