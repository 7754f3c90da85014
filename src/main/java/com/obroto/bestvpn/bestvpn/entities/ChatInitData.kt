/*
 * Groups app, device, country, language and IP strings with a list of ping hosts.
 */
package com.obroto.bestvpn.bestvpn.entities

data class ChatInitData(
 val app_bundle: String,
 val device: String,
 val country: String,
 val language: String,
 val ip: String,
 val ping_hosts: List<String>
)
