/*
 * Immutable value pairing productId and purchaseToken strings with a Long purchaseTime.
 */
package com.obroto.bestvpn.bestvpn.entities

data class Purchase(val productId: String,
                    val purchaseTime: Long,
                    val purchaseToken: String)
