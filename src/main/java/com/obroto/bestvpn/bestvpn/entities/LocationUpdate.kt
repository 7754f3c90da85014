/*
 * Immutable value record for a location, in which id is the only field that cannot be null.
 */
package com.obroto.bestvpn.bestvpn.entities

data class LocationUpdate(
    val id: Int,
    val name: String?,
    val country: String?,
    val location: String?,
    val active: Boolean?,
    val list: Boolean?,
    val vip: Boolean?,
    val imageUrl: String?
)
