/*
 * Immutable value grouping amount, currency and period strings with an integer page_type.
 */
package com.obroto.bestvpn.bestvpn.entities

data class PayStart(val amount: String,
                    val currency: String,
                    val period: String,
                    val page_type: Int)
