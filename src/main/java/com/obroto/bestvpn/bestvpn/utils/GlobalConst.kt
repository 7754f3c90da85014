/*
 * Holds fixed values in one object: a link, an encoded string, a five-byte array and a preference
 * key name.
 */
package com.obroto.bestvpn.bestvpn.utils

object GlobalConst {
    val privacyLink = "https://privacy.example/home"
    val ckString = "ewogICAgInByaW1hcnlLZXlJZCI6IDEyNzQzMzUyOTksCiAgICAia2V5IjogWwogICAgICAgIHsKICAgICAgICAgICAgImtleURhdGEiOiB7CiAgICAgICAgICAgICAgICAidHlwZVVybCI6ICJ0eXBlLmdvb2dsZWFwaXMuY29tXC9nb29nbGUuY3J5cHRvLnRpbmsuQWVzR2NtS2V5IiwKICAgICAgICAgICAgICAgICJ2YWx1ZSI6ICJHaEZzTmIzVG9NQndLa1ZBRVFsNitSVG1CIiwKICAgICAgICAgICAgICAgICJrZXlNYXRlcmlhbFR5cGUiOiAiU1lNTUVUUklDIgogICAgICAgICAgICB9LAogICAgICAgICAgICAic3RhdHVzIjogIkVOQUJMRUQiLAogICAgICAgICAgICAia2V5SWQiOiAxMjc0MzM1Mjk5LAogICAgICAgICAgICAib3V0cHV0UHJlZml4VHlwZSI6ICJUSU5LIgogICAgICAgIH0KICAgIF0KfQ=="
    /**
     * Values above 0x7f need toByte() because Kotlin bytes are signed, so 0xff is stored as -1.
     */
    val caBytes = byteArrayOf(5,3,0x43,0xff.toByte(),0x66)

    val ADS_SHARED_PREFERENCE_KEY = "ads_shared_pref"
}
