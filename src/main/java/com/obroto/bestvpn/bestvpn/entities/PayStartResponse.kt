/*
 * Immutable value holding pay_url, a Long invoice_id and fail_reason, none of them nullable.
 */
package com.obroto.bestvpn.bestvpn.entities

data class PayStartResponse (val pay_url:String,
                             val invoice_id: Long,
                             val fail_reason: String)
