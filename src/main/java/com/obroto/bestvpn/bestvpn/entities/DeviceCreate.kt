/*
 * Holds six string fields describing a device as one immutable value.
 */
package com.obroto.bestvpn.bestvpn.entities

data class DeviceCreate(
    val email: String,
    val uid: String,
    val deviceUid: String,
    val deviceName: String,
    val token: String,
    val type: String
)
