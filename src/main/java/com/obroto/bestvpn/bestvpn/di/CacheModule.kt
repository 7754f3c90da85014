/*
 * Opens the Room database file app.db and hands out its DAOs, all in ActivityScope, so each
 * component instance that installs this module builds its own AppDatabase and DAOs over the same
 * file. No builder call allows main-thread queries, so the blocking, non-suspend DAO methods must
 * run off the main thread.
 */
package com.obroto.bestvpn.bestvpn.di

import android.content.Context
import androidx.room.Room
import com.obroto.bestvpn.bestvpn.dao.ConfigDao
import com.obroto.bestvpn.bestvpn.dao.FeatureToggleDao
import com.obroto.bestvpn.bestvpn.dao.LocationDao
import com.obroto.bestvpn.bestvpn.dao.MessageDao
import com.obroto.bestvpn.bestvpn.dao.ServerDao
import com.obroto.bestvpn.bestvpn.dao.SettingDao
import com.obroto.bestvpn.bestvpn.dao.SubscriptionDao
import com.obroto.bestvpn.bestvpn.services.AppDatabase
import dagger.Module
import dagger.Provides

@Module
class CacheModule {
    /**
     * Multi-instance invalidation lets observers on one instance see writes made through another
     * instance over app.db. Destructive fallback drops and recreates the tables, losing stored
     * rows, when the schema version changes and no migration exists.
     */
    @ActivityScope
    @Provides
    fun provideDb(context: Context): AppDatabase = Room.databaseBuilder(
        context,
        AppDatabase::class.java,
        "app.db"
    )
        .enableMultiInstanceInvalidation()
        .fallbackToDestructiveMigration()
        .build() as AppDatabase

    @ActivityScope
    @Provides
    fun provideFeatureToggleDao(db: AppDatabase): FeatureToggleDao = db.featureToggleDao()

    @ActivityScope
    @Provides
    fun provideSettingDao(db: AppDatabase): SettingDao = db.settingDao()

    @ActivityScope
    @Provides
    fun provideLocationDao(db: AppDatabase): LocationDao = db.locationDao()

    @ActivityScope
    @Provides
    fun provideMessageDao(db: AppDatabase): MessageDao = db.messageDao()

    @ActivityScope
    @Provides
    fun provideConfigDao(db: AppDatabase): ConfigDao = db.configDao()

    @ActivityScope
    @Provides
    fun provideServerDao(db: AppDatabase): ServerDao = db.serverDao()

    @ActivityScope
    @Provides
    fun provideSubscriptionDao(db: AppDatabase): SubscriptionDao = db.subscriptionDao()
}
