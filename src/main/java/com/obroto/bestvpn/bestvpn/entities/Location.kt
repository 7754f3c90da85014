/*
 * Location record where every field but the Int id is nullable, so readers must null-check names,
 * credentials and flags.
 */
package com.obroto.bestvpn.bestvpn.entities

data class Location(val id: Int, val name: String?, val country: String?, val location: String?,
                    val text: String?, val active: Boolean?, val list: Boolean?, val vip: Boolean?,
                    val username: String?, val password: String?, val instanceIds: String?,
                    val imageUrl: String?)
