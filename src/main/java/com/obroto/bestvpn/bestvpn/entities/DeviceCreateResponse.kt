/*
 * Wraps a single string, device_token, as an immutable value with generated equality.
 */
package com.obroto.bestvpn.bestvpn.entities

data class DeviceCreateResponse(
    val device_token: String
)
