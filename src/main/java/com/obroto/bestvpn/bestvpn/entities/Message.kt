/*
 * Immutable value holding a message's id, text and sender, all as non-nullable strings.
 */
package com.obroto.bestvpn.bestvpn.entities

data class Message(val id: String, val message: String, val from: String)
