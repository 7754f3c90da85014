/*
 * Room's generated database for AppDatabase. createOpenHelper wires a RoomOpenHelper at schema
 * version 1 whose delegate creates the seven tables, stamps the identity hash, and on open stores
 * the connection and starts invalidation tracking before running builder callbacks. TABLES is the
 * single list that dropping, clearing and change tracking iterate, and each DAO is created lazily
 * on first request, one per database, all sharing this instance's connection and transactions.
 */
package com.obroto.bestvpn.bestvpn.services;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obroto.bestvpn.bestvpn.dao.ConfigDao;
import com.obroto.bestvpn.bestvpn.dao.ConfigDao_Impl;
import com.obroto.bestvpn.bestvpn.dao.FeatureToggleDao;
import com.obroto.bestvpn.bestvpn.dao.FeatureToggleDao_Impl;
import com.obroto.bestvpn.bestvpn.dao.LocationDao;
import com.obroto.bestvpn.bestvpn.dao.LocationDao_Impl;
import com.obroto.bestvpn.bestvpn.dao.MessageDao;
import com.obroto.bestvpn.bestvpn.dao.MessageDao_Impl;
import com.obroto.bestvpn.bestvpn.dao.ServerDao;
import com.obroto.bestvpn.bestvpn.dao.ServerDao_Impl;
import com.obroto.bestvpn.bestvpn.dao.SettingDao;
import com.obroto.bestvpn.bestvpn.dao.SettingDao_Impl;
import com.obroto.bestvpn.bestvpn.dao.SubscriptionDao;
import com.obroto.bestvpn.bestvpn.dao.SubscriptionDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The concrete database that Room.databaseBuilder looks up for AppDatabase: the tables that the
 * seven *Dao_Impl classes read and write, and one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Shared by dropAllTables, clearAllTables and the InvalidationTracker; a table added to
  // createAllTables but not here is neither dropped, cleared nor observed.
  private static final String[] TABLES = {"Config", "FeatureToggle", "Location", "Message", "Server", "Setting", "Subscription"};

  // volatile so the double-checked lazy init in each getter publishes a fully constructed DAO to
  // other threads; the same holds for the six DAO fields below.
  private volatile MessageDao _messageDao;

  private volatile FeatureToggleDao _featureToggleDao;

  private volatile ConfigDao _configDao;

  private volatile SubscriptionDao _subscriptionDao;

  private volatile ServerDao _serverDao;

  private volatile LocationDao _locationDao;

  private volatile SettingDao _settingDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate(1) is the schema version; RoomOpenHelper compares it with the version stored in the
    // file to choose between creating, migrating or a destructive rebuild.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Every Config column is NOT NULL, so an insert with a null field fails with a constraint
        // error rather than storing a default.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Config` (`id` INTEGER NOT NULL, `endpoint1` TEXT NOT NULL, `endpoint2` TEXT NOT NULL, `endpoint3` TEXT NOT NULL, `endpoint4` TEXT NOT NULL, `rate_dialog_counter` INTEGER NOT NULL, `timeout_start_ads` INTEGER NOT NULL, `timeout_connect_ads` INTEGER NOT NULL, `timeout_disconnect_ads` INTEGER NOT NULL, `gdrp_enabled` INTEGER NOT NULL, `banner` INTEGER NOT NULL, `start_ads_enabled` INTEGER NOT NULL, `connect_ads_enabled` INTEGER NOT NULL, `disconnect_ads_enabled` INTEGER NOT NULL, `page_ads_enabled` INTEGER NOT NULL, `vpn_certificate` TEXT NOT NULL, `connect_duration_limited` INTEGER NOT NULL, `connect_duration_limit_short` INTEGER NOT NULL, `connect_duration_limit_long` INTEGER NOT NULL, `enable_wireguard` INTEGER NOT NULL, `onboarding_type` INTEGER NOT NULL, `get_premium_type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FeatureToggle` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `value` TEXT, PRIMARY KEY(`id`))");
        // In Location only id is NOT NULL; every other column, including active, list and vip, may
        // hold NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Location` (`id` INTEGER NOT NULL, `name` TEXT, `country` TEXT, `location` TEXT, `text` TEXT, `active` INTEGER, `list` INTEGER, `vip` INTEGER, `username` TEXT, `password` TEXT, `instanceIds` TEXT, `imageUrl` TEXT, PRIMARY KEY(`id`))");
        // from is backquoted because it is an SQL keyword; the primary key here is text, not an
        // integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`id` TEXT NOT NULL, `message` TEXT NOT NULL, `from` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Server` (`id` INTEGER NOT NULL, `country` TEXT, `ip` TEXT, PRIMARY KEY(`id`))");
        // Key-value table: one row per key, and value may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Setting` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
        // Keyed by name, so a plan name can appear only once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Subscription` (`name` TEXT NOT NULL, `title` TEXT, `price` TEXT, `save` TEXT, PRIMARY KEY(`name`))");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Stores the identity hash; on each later open RoomOpenHelper reads it back and throws
        // IllegalStateException if it matches neither hash passed to this constructor, so the hash
        // must change whenever the schema does.
        db.execSQL(RoomMasterTable.createInsertQuery("bestvpn-app-db-1"));
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Runs for a destructive migration; Room calls createAllTables afterwards, and builder
        // callbacks learn of the data loss through onDestructiveMigration.
        for (String _table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        // mCallbacks is null when the builder added no callbacks, hence the check.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The open connection is recorded and the tracker set up before callbacks run, so a
        // callback that queries or observes sees a working database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Always reports valid without reading any table, so an on-disk schema that differs from
        // the CREATE statements is not caught here.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bestvpn-app-db-1", "bestvpn-app-db-1");
    // Opens the file named config.name; a null name gives an in-memory database that vanishes when
    // closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no shadow tables and no views, so observers are notified only by writes
    // to the seven TABLES.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction: if any statement throws, endTransaction runs without
      // setTransactionSuccessful and every table keeps its rows.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists per DAO the type converter classes its generated code needs; Room checks these against
    // the converters given to the builder when the database initializes.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeatureToggleDao.class, FeatureToggleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConfigDao.class, ConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionDao.class, SubscriptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServerDao.class, ServerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationDao.class, LocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SettingDao.class, SettingDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both this set and the list below are empty.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public MessageDao messageDao() {
    // Fast path without locking once the DAO exists; the second check inside the lock stops two
    // threads that both saw null from each building one.
    if (_messageDao == null) {
      synchronized (this) {
        if (_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
      }
    }
    return _messageDao;
  }

  @Override
  public FeatureToggleDao featureToggleDao() {
    // Same pattern as messageDao; every getter locks on this database, so first-time DAO creation
    // is serialized across all seven.
    if (_featureToggleDao == null) {
      synchronized (this) {
        if (_featureToggleDao == null) {
          _featureToggleDao = new FeatureToggleDao_Impl(this);
        }
      }
    }
    return _featureToggleDao;
  }

  @Override
  public ConfigDao configDao() {
    if (_configDao == null) {
      synchronized (this) {
        if (_configDao == null) {
          _configDao = new ConfigDao_Impl(this);
        }
      }
    }
    return _configDao;
  }

  @Override
  public SubscriptionDao subscriptionDao() {
    if (_subscriptionDao == null) {
      synchronized (this) {
        if (_subscriptionDao == null) {
          _subscriptionDao = new SubscriptionDao_Impl(this);
        }
      }
    }
    return _subscriptionDao;
  }

  @Override
  public ServerDao serverDao() {
    if (_serverDao == null) {
      synchronized (this) {
        if (_serverDao == null) {
          _serverDao = new ServerDao_Impl(this);
        }
      }
    }
    return _serverDao;
  }

  @Override
  public LocationDao locationDao() {
    if (_locationDao == null) {
      synchronized (this) {
        if (_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
      }
    }
    return _locationDao;
  }

  @Override
  public SettingDao settingDao() {
    if (_settingDao == null) {
      synchronized (this) {
        if (_settingDao == null) {
          _settingDao = new SettingDao_Impl(this);
        }
      }
    }
    return _settingDao;
  }
}
