package com.obroto.bestvpn.bestvpn.entities

/**
 * One purchasable plan as the remote config lists it; name is the key the Subscription table
 * stores it under and the product that a buy button asks for.
 */
data class Subscription(
    val name: String,
    val title: String?,
    val price: String?,
    val save: String?
)
