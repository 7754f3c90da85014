/*
 * Implements `ConfigDao` on top of Room, keeping `Config` rows in the `Config` table, keyed by
 * `id`. `save`, `delete` and `deleteAll` run on the caller's thread, each inside its own
 * transaction. `load` is the suspending read: it runs through `CoroutinesRoom.execute` and maps
 * the first matching row back into a `Config`, or null when none matches. The insertion adapter
 * and the two shared delete statements are built once in the constructor and reused on every call.
 * Each shared statement must be acquired before use and released afterwards, even when the
 * statement throws.
 */
package com.obroto.bestvpn.bestvpn.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.obroto.bestvpn.bestvpn.entities.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.CoroutinesRoom;

public final class ConfigDao_Impl implements ConfigDao {
  /**
   * Database that every statement, query and transaction in this DAO runs against.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole `Config` rows using `INSERT OR REPLACE`, so saving an id that already exists
   * overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter<Config> __insertionAdapterOfConfig;

  /**
   * Compiled once and reused across calls; callers must pair `acquire` with `release`.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfig = new EntityInsertionAdapter<Config>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 22 placeholders must stay in the same order as the bind indexes
        // below. Adding a field means adding a column name, a `?` and a matching bind.
        return "INSERT OR REPLACE INTO `Config` (`id`,`endpoint1`,`endpoint2`,`endpoint3`,`endpoint4`,`rate_dialog_counter`,`timeout_start_ads`,`timeout_connect_ads`,`timeout_disconnect_ads`,`gdrp_enabled`,`banner`,`start_ads_enabled`,`connect_ads_enabled`,`disconnect_ads_enabled`,`page_ads_enabled`,`vpn_certificate`,`connect_duration_limited`,`connect_duration_limit_short`,`connect_duration_limit_long`,`enable_wireguard`,`onboarding_type`,`get_premium_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Config entity) {
        // Binding is positional and 1-based: index n fills the nth column named in the insert.
        statement.bindLong(1, entity.getId());
        // Null strings are bound with `bindNull`, so the column holds SQL NULL; `load` checks
        // `isNull` and turns that back into a Java null.
        if (entity.getEndpoint1() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEndpoint1());
        }
        if (entity.getEndpoint2() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEndpoint2());
        }
        if (entity.getEndpoint3() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEndpoint3());
        }
        if (entity.getEndpoint4() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEndpoint4());
        }
        statement.bindLong(6, entity.getRateDialogCounter());
        statement.bindLong(7, entity.getTimeoutStartAds());
        statement.bindLong(8, entity.getTimeoutConnectAds());
        statement.bindLong(9, entity.getTimeoutDisconnectAds());
        // Booleans are stored as integers 1 or 0; `load` reads any nonzero value back as true.
        final int _tmp = entity.getGdrpEnabled() ? 1 : 0;
        statement.bindLong(10, _tmp);
        final int _tmp_1 = entity.getBanner() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        final int _tmp_2 = entity.getStartAdsEnabled() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        final int _tmp_3 = entity.getConnectAdsEnabled() ? 1 : 0;
        statement.bindLong(13, _tmp_3);
        final int _tmp_4 = entity.getDisconnectAdsEnabled() ? 1 : 0;
        statement.bindLong(14, _tmp_4);
        final int _tmp_5 = entity.getPageAdsEnabled() ? 1 : 0;
        statement.bindLong(15, _tmp_5);
        if (entity.getVpnCertificate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getVpnCertificate());
        }
        final int _tmp_6 = entity.getConnectDurationLimited() ? 1 : 0;
        statement.bindLong(17, _tmp_6);
        statement.bindLong(18, entity.getConnectDurationLimitShort());
        statement.bindLong(19, entity.getConnectDurationLimitLong());
        final int _tmp_7 = entity.getEnableWireguard() ? 1 : 0;
        statement.bindLong(20, _tmp_7);
        statement.bindLong(21, entity.getOnboardingType());
        statement.bindLong(22, entity.getGetPremiumType());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Config WHERE `id` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Config";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every bound field is an int, a boolean or a string, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final int id) {
    // Throws if called from inside a suspending transaction, which this blocking method must not
    // run within.
    __db.assertNotSuspendingTransaction();
    // The compiled delete is reused; the `finally` block returns it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // An id with no row deletes nothing and raises no error; the count of affected rows is
    // ignored.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this call, `endTransaction` rolls the delete back instead of committing it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release pattern as `delete`, but with no argument, so every
    // `Config` row is removed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public long save(final Config config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row. Because of `OR REPLACE`, saving a `Config`
      // whose id already exists still succeeds and replaces the old row.
      long _result = __insertionAdapterOfConfig.insertAndReturnId(config);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object load(final int id, final Continuation<? super Config> $completion) {
    final String _sql = "SELECT * FROM Config WHERE `id` = ?";
    // Takes a pooled query with one argument slot; it is released in the `finally` block after the
    // single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // `false` means no transaction is opened for the read. The cancellation signal lets a
    // cancelled coroutine abort the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Config>() {
      @Override
      public Config call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are found by name, so the column order of `SELECT *` does not matter; a
          // missing column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEndpoint1 = CursorUtil.getColumnIndexOrThrow(_cursor, "endpoint1");
          final int _cursorIndexOfEndpoint2 = CursorUtil.getColumnIndexOrThrow(_cursor, "endpoint2");
          final int _cursorIndexOfEndpoint3 = CursorUtil.getColumnIndexOrThrow(_cursor, "endpoint3");
          final int _cursorIndexOfEndpoint4 = CursorUtil.getColumnIndexOrThrow(_cursor, "endpoint4");
          final int _cursorIndexOfRateDialogCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_dialog_counter");
          final int _cursorIndexOfTimeoutStartAds = CursorUtil.getColumnIndexOrThrow(_cursor, "timeout_start_ads");
          final int _cursorIndexOfTimeoutConnectAds = CursorUtil.getColumnIndexOrThrow(_cursor, "timeout_connect_ads");
          final int _cursorIndexOfTimeoutDisconnectAds = CursorUtil.getColumnIndexOrThrow(_cursor, "timeout_disconnect_ads");
          final int _cursorIndexOfGdrpEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "gdrp_enabled");
          final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
          final int _cursorIndexOfStartAdsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "start_ads_enabled");
          final int _cursorIndexOfConnectAdsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_ads_enabled");
          final int _cursorIndexOfDisconnectAdsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disconnect_ads_enabled");
          final int _cursorIndexOfPageAdsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "page_ads_enabled");
          final int _cursorIndexOfVpnCertificate = CursorUtil.getColumnIndexOrThrow(_cursor, "vpn_certificate");
          final int _cursorIndexOfConnectDurationLimited = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_duration_limited");
          final int _cursorIndexOfConnectDurationLimitShort = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_duration_limit_short");
          final int _cursorIndexOfConnectDurationLimitLong = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_duration_limit_long");
          final int _cursorIndexOfEnableWireguard = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_wireguard");
          final int _cursorIndexOfOnboardingType = CursorUtil.getColumnIndexOrThrow(_cursor, "onboarding_type");
          final int _cursorIndexOfGetPremiumType = CursorUtil.getColumnIndexOrThrow(_cursor, "get_premium_type");
          final Config _result;
          // Only the first row is used, and the `id` filter normally yields at most one. An empty
          // result makes `load` return null rather than throw.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpEndpoint1;
            if (_cursor.isNull(_cursorIndexOfEndpoint1)) {
              _tmpEndpoint1 = null;
            } else {
              _tmpEndpoint1 = _cursor.getString(_cursorIndexOfEndpoint1);
            }
            final String _tmpEndpoint2;
            if (_cursor.isNull(_cursorIndexOfEndpoint2)) {
              _tmpEndpoint2 = null;
            } else {
              _tmpEndpoint2 = _cursor.getString(_cursorIndexOfEndpoint2);
            }
            final String _tmpEndpoint3;
            if (_cursor.isNull(_cursorIndexOfEndpoint3)) {
              _tmpEndpoint3 = null;
            } else {
              _tmpEndpoint3 = _cursor.getString(_cursorIndexOfEndpoint3);
            }
            final String _tmpEndpoint4;
            if (_cursor.isNull(_cursorIndexOfEndpoint4)) {
              _tmpEndpoint4 = null;
            } else {
              _tmpEndpoint4 = _cursor.getString(_cursorIndexOfEndpoint4);
            }
            final int _tmpRateDialogCounter;
            _tmpRateDialogCounter = _cursor.getInt(_cursorIndexOfRateDialogCounter);
            final int _tmpTimeoutStartAds;
            _tmpTimeoutStartAds = _cursor.getInt(_cursorIndexOfTimeoutStartAds);
            final int _tmpTimeoutConnectAds;
            _tmpTimeoutConnectAds = _cursor.getInt(_cursorIndexOfTimeoutConnectAds);
            final int _tmpTimeoutDisconnectAds;
            _tmpTimeoutDisconnectAds = _cursor.getInt(_cursorIndexOfTimeoutDisconnectAds);
            final boolean _tmpGdrpEnabled;
            final int _tmp;
            // Any nonzero integer counts as true, for example 1 or 2 gives true and 0 gives false,
            // mirroring the 1/0 written by `bind`.
            _tmp = _cursor.getInt(_cursorIndexOfGdrpEnabled);
            _tmpGdrpEnabled = _tmp != 0;
            final boolean _tmpBanner;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfBanner);
            _tmpBanner = _tmp_1 != 0;
            final boolean _tmpStartAdsEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfStartAdsEnabled);
            _tmpStartAdsEnabled = _tmp_2 != 0;
            final boolean _tmpConnectAdsEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfConnectAdsEnabled);
            _tmpConnectAdsEnabled = _tmp_3 != 0;
            final boolean _tmpDisconnectAdsEnabled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfDisconnectAdsEnabled);
            _tmpDisconnectAdsEnabled = _tmp_4 != 0;
            final boolean _tmpPageAdsEnabled;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPageAdsEnabled);
            _tmpPageAdsEnabled = _tmp_5 != 0;
            final String _tmpVpnCertificate;
            if (_cursor.isNull(_cursorIndexOfVpnCertificate)) {
              _tmpVpnCertificate = null;
            } else {
              _tmpVpnCertificate = _cursor.getString(_cursorIndexOfVpnCertificate);
            }
            final boolean _tmpConnectDurationLimited;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfConnectDurationLimited);
            _tmpConnectDurationLimited = _tmp_6 != 0;
            final int _tmpConnectDurationLimitShort;
            _tmpConnectDurationLimitShort = _cursor.getInt(_cursorIndexOfConnectDurationLimitShort);
            final int _tmpConnectDurationLimitLong;
            _tmpConnectDurationLimitLong = _cursor.getInt(_cursorIndexOfConnectDurationLimitLong);
            final boolean _tmpEnableWireguard;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfEnableWireguard);
            _tmpEnableWireguard = _tmp_7 != 0;
            final int _tmpOnboardingType;
            _tmpOnboardingType = _cursor.getInt(_cursorIndexOfOnboardingType);
            final int _tmpGetPremiumType;
            _tmpGetPremiumType = _cursor.getInt(_cursorIndexOfGetPremiumType);
            // Arguments are passed positionally, so their order must match the `Config`
            // constructor exactly.
            _result = new Config(_tmpId,_tmpEndpoint1,_tmpEndpoint2,_tmpEndpoint3,_tmpEndpoint4,_tmpRateDialogCounter,_tmpTimeoutStartAds,_tmpTimeoutConnectAds,_tmpTimeoutDisconnectAds,_tmpGdrpEnabled,_tmpBanner,_tmpStartAdsEnabled,_tmpConnectAdsEnabled,_tmpDisconnectAdsEnabled,_tmpPageAdsEnabled,_tmpVpnCertificate,_tmpConnectDurationLimited,_tmpConnectDurationLimitShort,_tmpConnectDurationLimitLong,_tmpEnableWireguard,_tmpOnboardingType,_tmpGetPremiumType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the pooled query are both freed after this single execution, so each
          // `load` call acquires its own query.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
