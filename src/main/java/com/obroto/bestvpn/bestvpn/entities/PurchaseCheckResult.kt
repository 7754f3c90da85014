/*
 * Immutable value pairing a boolean result with a Long expiries value.
 */
package com.obroto.bestvpn.bestvpn.entities

data class PurchaseCheckResult(val result: Boolean, val expiries:Long)
