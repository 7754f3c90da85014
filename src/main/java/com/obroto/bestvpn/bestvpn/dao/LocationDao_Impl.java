/*
 * Implements LocationDao over a Room database, turning Location and LocationUpdate objects into
 * rows of the Location table and back. Insert, update and delete go through adapters and shared
 * statements built once in the constructor. Each write method wraps its statement in its own
 * transaction, which commits only when the statement finishes without throwing; otherwise
 * endTransaction rolls it back. Reads return LiveData tied to the invalidation tracker, so the
 * query runs again whenever the Location table changes while the data is observed. Nullable
 * Boolean fields are stored as 1, 0 or NULL, and on reading any nonzero integer counts as true.
 */
package com.obroto.bestvpn.bestvpn.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.util.StringUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.obroto.bestvpn.bestvpn.entities.Location;
import com.obroto.bestvpn.bestvpn.entities.LocationUpdate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every member works against the one RoomDatabase given to the constructor, and the adapters and
 * delete statement belong to that database.
 */
public final class LocationDao_Impl implements LocationDao {
  private final RoomDatabase __db;

  /**
   * Insert used by save: INSERT OR REPLACE, so when a row with the same id already exists it is
   * removed and the new values are written in its place.
   */
  private final EntityInsertionAdapter<Location> __insertionAdapterOfLocation;

  /**
   * Insert used by saveAll: INSERT OR IGNORE, so a row whose id already exists is kept unchanged
   * and the incoming object is dropped.
   */
  private final EntityInsertionAdapter<Location> __insertionAdapterOfLocation_1;

  /**
   * Update used by update; it writes only the columns a LocationUpdate carries.
   */
  private final EntityDeletionOrUpdateAdapter<LocationUpdate> __updateAdapterOfLocationUpdateAsLocation;

  /**
   * Reusable DELETE of every row; each acquire must be matched by a release so the statement can
   * be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds every adapter and statement up front so the write methods only bind values and run
   * them, reusing the same objects for the life of this DAO.
   */
  public LocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocation = new EntityInsertionAdapter<Location>(__db) {
      @Override
      public String createQuery() {
        // Placeholder N receives column N of this list, so the bind method below must keep exactly
        // this order.
        return "INSERT OR REPLACE INTO `Location` (`id`,`name`,`country`,`location`,`text`,`active`,`list`,`vip`,`username`,`password`,`instanceIds`,`imageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Location value) {
        // The id comes from a primitive getter, so it is always bound and never NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountry());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocation());
        }
        if (value.getText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getText());
        }
        // Nullable Boolean to SQLite integer: true becomes 1 and false becomes 0, while null stays
        // NULL rather than turning into false.
        final Integer _tmp;
        if (value.getActive() == null) {
          _tmp = null;
        } else {
          _tmp = value.getActive() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Integer _tmp_1;
        if (value.getList() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getList() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getVip() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getVip() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        if (value.getUsername() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPassword());
        }
        if (value.getInstanceIds() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInstanceIds());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImageUrl());
        }
      }
    };
    // Binds exactly like the REPLACE adapter; only the conflict clause differs, so a change to one
    // bind method must be made in the other as well.
    this.__insertionAdapterOfLocation_1 = new EntityInsertionAdapter<Location>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Location` (`id`,`name`,`country`,`location`,`text`,`active`,`list`,`vip`,`username`,`password`,`instanceIds`,`imageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Location value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountry());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocation());
        }
        if (value.getText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getText());
        }
        final Integer _tmp;
        if (value.getActive() == null) {
          _tmp = null;
        } else {
          _tmp = value.getActive() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Integer _tmp_1;
        if (value.getList() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getList() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getVip() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getVip() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        if (value.getUsername() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPassword());
        }
        if (value.getInstanceIds() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInstanceIds());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getImageUrl());
        }
      }
    };
    this.__updateAdapterOfLocationUpdateAsLocation = new EntityDeletionOrUpdateAdapter<LocationUpdate>(__db) {
      @Override
      public String createQuery() {
        // SET id and WHERE id are both bound from getId, so the id itself never changes. text,
        // username, password and instanceIds are not in the SET list, so an update keeps their
        // stored values. OR ABORT makes a constraint violation throw, which rolls back the
        // enclosing transaction in update.
        return "UPDATE OR ABORT `Location` SET `id` = ?,`name` = ?,`country` = ?,`location` = ?,`active` = ?,`list` = ?,`vip` = ?,`imageUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationUpdate value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountry());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocation());
        }
        final Integer _tmp;
        if (value.getActive() == null) {
          _tmp = null;
        } else {
          _tmp = value.getActive() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Integer _tmp_1;
        if (value.getList() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getList() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getVip() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getVip() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageUrl());
        }
        // Index 9 is the WHERE id; an update whose id matches no row changes nothing and raises no
        // error.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Location";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement is returned
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Keeps only the rows whose ids are listed. For example, ids [3, 7] builds DELETE FROM Location
   * WHERE id NOT IN (?,?), which removes every row except 3 and 7. The SQL is built on each call
   * because the number of placeholders follows the list size. With an empty list SQLite accepts
   * NOT IN (), which is true for every row, so all rows are deleted.
   */
  @Override
  public void deleteNotIn(List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM Location WHERE id NOT IN (");
    final int _inputSize = ids.size();
    // appends one placeholder per id
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds in list order from index 1 to match the placeholders. A null entry is bound as NULL,
    // and under SQL rules a NULL inside NOT IN makes the test unknown for every unlisted row, so
    // those rows are not deleted.
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The returned LiveData holds null when no row has the given id, and it is refreshed by writes
   * made through any method here, since they all touch the Location table.
   */
  @Override
  public LiveData<Location> load(final long id) {
    final String _sql = "SELECT * FROM Location WHERE id = ?";
    // Acquired once and reused by every re-run of the query below; it is released only in the
    // callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Location"}, new Callable<Location>() {
      @Override
      public Location call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Indexes are looked up by name on each run, so the column order of SELECT * does not
          // matter; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "list");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfInstanceIds = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceIds");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final Location _result;
          // Only the first row is mapped; when there is no row, the LiveData value becomes null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            // Reverse of the bind mapping: NULL stays null and any nonzero value is true, so a
            // stored 2 reads as true and 0 reads as false.
            final Boolean _tmpActive;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfActive);
            }
            if (_tmp == null) {
              _tmpActive = null;
            } else {
              _tmpActive = _tmp != 0;
            }
            final Boolean _tmpList;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfList);
            }
            if (_tmp_1 == null) {
              _tmpList = null;
            } else {
              _tmpList = _tmp_1 != 0;
            }
            final Boolean _tmpVip;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVip)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfVip);
            }
            if (_tmp_2 == null) {
              _tmpVip = null;
            } else {
              _tmpVip = _tmp_2 != 0;
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpInstanceIds;
            if (_cursor.isNull(_cursorIndexOfInstanceIds)) {
              _tmpInstanceIds = null;
            } else {
              _tmpInstanceIds = _cursor.getString(_cursorIndexOfInstanceIds);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            // Values are passed by position in the table's column order, the same order the insert
            // adapters use.
            _result = new Location(_tmpId,_tmpName,_tmpCountry,_tmpLocation,_tmpText,_tmpActive,_tmpList,_tmpVip,_tmpUsername,_tmpPassword,_tmpInstanceIds,_tmpImageUrl);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The query is returned to Room's pool only when the callable is garbage-collected,
        // because the LiveData may re-run it any number of times before then.
        _statement.release();
      }
    });
  }

  /**
   * The argument picks the filter by comparison with the string literals 'list' and 'vip'. "list"
   * returns rows with list = 1, and "vip" returns rows with vip = 1. Any other string, or null,
   * matches neither branch and gives an empty list.
   */
  @Override
  public LiveData<List<Location>> loadAll(final String clauseList) {
    final String _sql = "SELECT * FROM Location WHERE (list = 1 AND 'list' = ?) OR (vip = 1 AND 'vip' = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (clauseList == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clauseList);
    }
    // The same value is bound to both placeholders, so exactly one branch of the OR can be enabled
    // per call.
    _argIndex = 2;
    if (clauseList == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clauseList);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Location"}, new Callable<List<Location>>() {
      @Override
      public List<Location> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "list");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfInstanceIds = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceIds");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          // Presized from the row count; when nothing matches, the result is an empty list, never
          // null.
          final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
          // There is no ORDER BY, so rows come back in whatever order SQLite yields them.
          while(_cursor.moveToNext()) {
            final Location _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final Boolean _tmpActive;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfActive);
            }
            if (_tmp == null) {
              _tmpActive = null;
            } else {
              _tmpActive = _tmp != 0;
            }
            final Boolean _tmpList;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfList);
            }
            if (_tmp_1 == null) {
              _tmpList = null;
            } else {
              _tmpList = _tmp_1 != 0;
            }
            final Boolean _tmpVip;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVip)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfVip);
            }
            if (_tmp_2 == null) {
              _tmpVip = null;
            } else {
              _tmpVip = _tmp_2 != 0;
            }
            final String _tmpUsername;
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null;
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpInstanceIds;
            if (_cursor.isNull(_cursorIndexOfInstanceIds)) {
              _tmpInstanceIds = null;
            } else {
              _tmpInstanceIds = _cursor.getString(_cursorIndexOfInstanceIds);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            _item = new Location(_tmpId,_tmpName,_tmpCountry,_tmpLocation,_tmpText,_tmpActive,_tmpList,_tmpVip,_tmpUsername,_tmpPassword,_tmpInstanceIds,_tmpImageUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Inserts or replaces one location in its own transaction and returns the row id SQLite reports
   * for the inserted row.
   */
  @Override
  public long save(Location location) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLocation.insertAndReturnId(location);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is written in one transaction, so an exception rolls back every row of the
   * batch. The result has one id per input, in input order, and an entry skipped by OR IGNORE gets
   * -1.
   */
  @Override
  public List<Long> saveAll(List<Location> locations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfLocation_1.insertAndReturnIdsList(locations);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs every update in one transaction; the total of changed rows that handleMultiple reports is
   * not used.
   */
  @Override
  public void update(List<LocationUpdate> locationUpdates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocationUpdateAsLocation.handleMultiple(locationUpdates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Room transactions nest, so any writes the default implementation makes through this object
   * join this outer transaction, and only this endTransaction decides whether all of them commit
   * or roll back together.
   */
  @Override
  public void upsert(List<Location> locations) {
    __db.beginTransaction();
    try {
      // runs the interface's default implementation inside one transaction
      LocationDao.DefaultImpls.upsert(this, locations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No type converters are needed, because Boolean columns are converted inline in the adapters
   * and cursor reads.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
