/*
 * Stores and reads Server rows (id, country, ip) in the Room database given to the constructor.
 * Writes run on the caller's thread, each in its own transaction. The three loaders return
 * LiveData whose query runs again whenever the Server table is reported changed. The constructor
 * builds one insert adapter and one shared delete statement, and every later write reuses them.
 * Each loader turns cursor rows back into Server objects by finding the id, country and ip columns
 * by name.
 */
package com.obroto.bestvpn.bestvpn.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.obroto.bestvpn.bestvpn.entities.Server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ServerDao_Impl implements ServerDao {
    /**
     * Every operation runs against this database, which also provides the transaction calls and
     * the invalidation tracker behind the LiveData results.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Server> __insertionAdapterOfServer;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ServerDao_Impl(RoomDatabase database) {
        this.__db = database;
        // Binds id, country and ip to placeholders 1 to 3 in that order, matching the column list
        // in createQuery; a null country or ip is written as SQL NULL instead of throwing.
        this.__insertionAdapterOfServer = new EntityInsertionAdapter<Server>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, Server value) {
                statement.bindLong(1, value.getId());
                if (value.getCountry() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCountry());
                }
                if (value.getIp() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getIp());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Because of OR REPLACE, a row that conflicts on a unique or primary key, such as
                // a saved id that already exists, replaces the old row instead of raising a
                // constraint error.
                return "INSERT OR REPLACE INTO `Server` (`id`,`country`,`ip`) VALUES (?,?,?)";
            }
        };
        // One compiled statement is shared across calls, so each use must acquire it and then
        // release it before another caller can reuse it.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM Server";
            }
        };
    }

    /**
     * No type converters are needed because every Server field is bound as a plain integer or
     * string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.obroto.bestvpn.bestvpn.dao.ServerDao
    public long save(Server server) {
        // Room check that this blocking call is not made from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Holds the SQLite row id of the inserted or replacing row. The transaction is marked
            // successful only after the insert, so if the insert throws, endTransaction rolls it
            // back.
            long _result = this.__insertionAdapterOfServer.insertAndReturnId(server);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.obroto.bestvpn.bestvpn.dao.ServerDao
    public List<Long> saveAll(List<Server> servers) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Gives one id per input server, in input order. All rows share one transaction, so a
            // failure part way through rolls back the whole batch.
            List<Long> _result = this.__insertionAdapterOfServer.insertAndReturnIdsList(servers);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.obroto.bestvpn.bestvpn.dao.ServerDao
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released only after endTransaction,
        // so no other caller gets it while it is still running.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // Clears the whole table. Observers of the LiveData loaders are told the table
            // changed, so, for example, loadAll then emits an empty list.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override // com.obroto.bestvpn.bestvpn.dao.ServerDao
    public LiveData<Server> load(long serverId) {
        // The id is bound once here and reused on every later run of the query, so it stays fixed
        // for the life of the returned LiveData.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Server WHERE id = ?", 1);
        _statement.bindLong(1, serverId);
        // Only the Server table is watched, and any change to it runs call() again and publishes
        // the fresh result.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"Server"}, new Callable<Server>() {
            @Override // java.util.concurrent.Callable
            public Server call() throws Exception {
                Server _result = null;
                Cursor _cursor = DBUtil.query(ServerDao_Impl.this.__db, _statement, false);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
                    // Only the first matching row is read; with no match the LiveData receives
                    // null.
                    if (_cursor.moveToFirst()) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        String _tmpCountry = _cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry);
                        String _tmpIp = _cursor.isNull(_cursorIndexOfIp) ? null : _cursor.getString(_cursorIndexOfIp);
                        _result = new Server(_tmpId, _tmpCountry, _tmpIp);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the pooled query object once this callable is garbage-collected. It has to
            // stay bound until then because every rerun uses it.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override // com.obroto.bestvpn.bestvpn.dao.ServerDao
    public LiveData<Server> loadByIP(String ip) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Server WHERE ip = ?", 1);
        // A null ip binds SQL NULL, and ip = NULL never matches, so the LiveData then always holds
        // null.
        if (ip == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, ip);
        }
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"Server"}, new Callable<Server>() {
            @Override // java.util.concurrent.Callable
            public Server call() throws Exception {
                Server _result = null;
                Cursor _cursor = DBUtil.query(ServerDao_Impl.this.__db, _statement, false);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
                    if (_cursor.moveToFirst()) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        String _tmpCountry = _cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry);
                        String _tmpIp = _cursor.isNull(_cursorIndexOfIp) ? null : _cursor.getString(_cursorIndexOfIp);
                        _result = new Server(_tmpId, _tmpCountry, _tmpIp);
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

    @Override // com.obroto.bestvpn.bestvpn.dao.ServerDao
    public LiveData<List<Server>> loadAll() {
        // The query takes no arguments, so it is acquired with zero bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Server", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"Server"}, new Callable<List<Server>>() {
            @Override // java.util.concurrent.Callable
            public List<Server> call() throws Exception {
                Cursor _cursor = DBUtil.query(ServerDao_Impl.this.__db, _statement, false);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
                    // Capacity comes from the row count, and an empty table yields an empty list,
                    // never null.
                    List<Server> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        String _tmpCountry = _cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry);
                        String _tmpIp = _cursor.isNull(_cursorIndexOfIp) ? null : _cursor.getString(_cursorIndexOfIp);
                        _result.add(new Server(_tmpId, _tmpCountry, _tmpIp));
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
}
