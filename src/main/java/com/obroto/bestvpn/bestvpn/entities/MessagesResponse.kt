/*
 * Wraps a list of Message values in a single immutable holder.
 */
package com.obroto.bestvpn.bestvpn.entities

data class MessagesResponse(val messages: List<Message>)
