/*
 * Implements `FeatureToggleDao` on Room for rows of `id`, `name`, `enabled` and `value` in the
 * `FeatureToggle` table. `save` and `saveAll` insert or replace rows, and `deleteAll` empties the
 * table; each runs synchronously inside a transaction. `load` returns a `Flow` that reruns its
 * query whenever the `FeatureToggle` table changes, including writes made through this DAO, and
 * emits the toggle or null. Its bound query stays alive across those reruns and is released only
 * with the callable.
 */
package com.obroto.bestvpn.bestvpn.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.obroto.bestvpn.bestvpn.entities.FeatureToggle;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.CoroutinesRoom;

public final class FeatureToggleDao_Impl implements FeatureToggleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FeatureToggle> __insertionAdapterOfFeatureToggle;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FeatureToggleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeatureToggle = new EntityInsertionAdapter<FeatureToggle>(__db) {
      @Override
      public String createQuery() {
        // `OR REPLACE` makes saving an existing id overwrite that toggle instead of failing.
        return "INSERT OR REPLACE INTO `FeatureToggle` (`id`,`name`,`enabled`,`value`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FeatureToggle entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // `enabled` is stored as 1 or 0; `load` reads any nonzero value back as true.
        final int _tmp = entity.getEnabled() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getValue());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FeatureToggle";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long save(final FeatureToggle featureToggle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row; the transaction commits only if the
      // insert did not throw.
      long _result = __insertionAdapterOfFeatureToggle.insertAndReturnId(featureToggle);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> saveAll(final List<FeatureToggle> toggles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per toggle, in input order. All rows share one transaction, so a
      // failure part way rolls back the whole batch; an empty list writes nothing.
      List<Long> _result = __insertionAdapterOfFeatureToggle.insertAndReturnIdsList(toggles);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every toggle row in one statement; open `load` flows observing the table then
      // rerun and emit null.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flow<FeatureToggle> load(final long id) {
    final String _sql = "SELECT * FROM FeatureToggle WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The table-name array tells Room which table to watch, and any committed change to
    // `FeatureToggle` reruns `call()` and emits again. `false` means the query is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"FeatureToggle"}, new Callable<FeatureToggle>() {
      @Override
      public FeatureToggle call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final FeatureToggle _result;
          // With no matching row the flow emits null. The id is read as a long here, unlike the
          // int id used for `Config`.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp != 0;
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _result = new FeatureToggle(_tmpId,_tmpName,_tmpEnabled,_tmpValue);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays bound to `id` for later reruns.
          _cursor.close();
        }
      }

      // The query is reused on every emission, so it is only released with the callable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
