/*
 * Immutable value carrying one boolean success flag, and equality compares only that flag.
 */
package com.obroto.bestvpn.bestvpn.entities

data class OkResponse(val success: Boolean)
