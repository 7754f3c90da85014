/*
 * Immutable holder for a device's premium status; every field is non-nullable, with the expiry
 * held as a java.util.Date.
 */
package com.obroto.bestvpn.bestvpn.entities

import java.util.Date

data class DevicePremiumStateResponse (
    val premium_type: String,
    val premium_period: String,
    val is_canceled: Boolean,
    val is_restore_available: Boolean,
    val is_trial_available: Boolean,
    val premium_expire: Date,
    val status: String,
    val fail_reason: String,
    val fail_invoice_id: Long
)
