package com.obroto.bestvpn.bestvpn.entities

/**
 * Body of a subscription cancel request; reason may be empty.
 */
data class SubscriptionCancel(val reason: String)
