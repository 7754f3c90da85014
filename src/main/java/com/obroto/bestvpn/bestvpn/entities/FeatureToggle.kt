/*
 * Feature flag record whose value may be null, unlike its other fields.
 */
package com.obroto.bestvpn.bestvpn.entities

data class FeatureToggle (
    val id: Long,
    val name: String,
    val enabled: Boolean,
    val value: String?
)
