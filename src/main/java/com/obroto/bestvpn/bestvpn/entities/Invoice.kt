/*
 * One invoice with id, Date, Double sum, status and fail_reason, none nullable.
 */
package com.obroto.bestvpn.bestvpn.entities

import java.util.Date

data class Invoice (
    val id: Long,
    val date: Date,
    val sum: Double,
    val status: String,
    val fail_reason: String
)
