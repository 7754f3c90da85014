/*
 * Holds on/off flags for each ad placement and for the connect and disconnect description pages.
 */
package com.obroto.bestvpn.bestvpn.entities

data class AdsConfig(
    val startAdEnable: Boolean,
    val openAdEnable: Boolean,
    val pageAdEnable: Boolean,
    val connectAdEnable: Boolean,
    val disconnectAdEnable: Boolean,
    val connectDescriptionPage: Boolean,
    val disconnectDescriptionPage: Boolean
)
