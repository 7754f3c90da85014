package com.obroto.bestvpn.bestvpn.utils

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The WireGuard user settings, kept in the app's preferences store. WGConnectionService gets one
 * with each injection; it reads no setting from it yet.
 */
class UserKnobs(private val preferencesDataStore: DataStore<Preferences>)
