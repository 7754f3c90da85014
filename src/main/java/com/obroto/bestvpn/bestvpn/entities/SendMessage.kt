/*
 * Immutable value of chat_id, message and time, all held as non-nullable strings.
 */
package com.obroto.bestvpn.bestvpn.entities

data class SendMessage(val chat_id: String, val message: String, val time: String)
