/*
 * Immutable key-value pair whose key is required and whose value may be null.
 */
package com.obroto.bestvpn.bestvpn.entities

data class Setting(val key: String, val value: String?)
