/*
 * Gathers the app's storage behind one RoomDatabase subclass whose abstract accessors each return
 * one DAO: messages, feature toggles, config, subscriptions, servers, locations and settings. A
 * concrete subclass has to supply every accessor.
 */
package com.obroto.bestvpn.bestvpn.services

import androidx.room.RoomDatabase

import com.obroto.bestvpn.bestvpn.dao.ConfigDao
import com.obroto.bestvpn.bestvpn.dao.FeatureToggleDao
import com.obroto.bestvpn.bestvpn.dao.LocationDao
import com.obroto.bestvpn.bestvpn.dao.MessageDao
import com.obroto.bestvpn.bestvpn.dao.ServerDao
import com.obroto.bestvpn.bestvpn.dao.SettingDao
import com.obroto.bestvpn.bestvpn.dao.SubscriptionDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun messageDao(): MessageDao
    abstract fun featureToggleDao(): FeatureToggleDao
    abstract fun configDao(): ConfigDao
    abstract fun subscriptionDao(): SubscriptionDao
    abstract fun serverDao(): ServerDao
    abstract fun locationDao(): LocationDao
    abstract fun settingDao(): SettingDao

}
