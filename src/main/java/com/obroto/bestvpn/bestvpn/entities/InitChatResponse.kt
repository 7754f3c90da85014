/*
 * Holds a single non-nullable chat_id string; equality compares only that value.
 */
package com.obroto.bestvpn.bestvpn.entities

data class InitChatResponse (
    val chat_id: String
)
