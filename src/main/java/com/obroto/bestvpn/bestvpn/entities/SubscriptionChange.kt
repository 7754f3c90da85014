package com.obroto.bestvpn.bestvpn.entities

/**
 * Body of a subscription change request: the period to renew with ("week", "month" or "year").
 */
data class SubscriptionChange(val period: String?)
