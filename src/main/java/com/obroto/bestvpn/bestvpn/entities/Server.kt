/*
 * Immutable value with an integer id and nullable country and ip strings.
 */
package com.obroto.bestvpn.bestvpn.entities

data class Server(val id: Int, val country: String?, val ip: String?)
