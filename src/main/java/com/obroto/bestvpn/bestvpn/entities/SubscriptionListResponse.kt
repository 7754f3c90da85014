package com.obroto.bestvpn.bestvpn.entities

/**
 * The plans the back end sells; price is in whole roubles, period_price the price per period.
 */
data class SubscriptionListResponse(val items: List<Item>) {
    data class Item(val id: String, val price: Int, val period_price: Int)
}
