/*
 * Stores and reads key/value Setting rows through Room, mostly with coroutines. Every write and
 * loadAll hands a Callable and the caller's Continuation to CoroutinesRoom.execute. That call runs
 * the work off the caller's thread and returns either the result or a suspension marker, which is
 * why these methods return Object. loadByKey returns a Flow that queries again whenever the
 * Setting table changes, and loadByKeyNow is a blocking one-time lookup. The insert adapter and
 * the two delete statements are built once in the constructor and reused by every call.
 */
package com.obroto.bestvpn.bestvpn.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.obroto.bestvpn.bestvpn.entities.Setting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.CoroutinesRoom;

public final class SettingDao_Impl implements SettingDao {
    /**
     * Shared by every operation, and also the source of transactions and of the change tracking
     * that drives the Flow.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Setting> __insertionAdapterOfSetting;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Holds its bound key only between acquire and release inside deleteByKey, so concurrent
     * deletes never see each other's key.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

    public SettingDao_Impl(RoomDatabase database) {
        this.__db = database;
        // Binds key then value to placeholders 1 and 2; a null key or value is written as SQL
        // NULL.
        this.__insertionAdapterOfSetting = new EntityInsertionAdapter<Setting>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, Setting value) {
                if (value.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getKey());
                }
                if (value.getValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getValue());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // With OR REPLACE, saving a key that conflicts with a stored row, for example when
                // key is the primary key, overwrites its value instead of failing.
                return "INSERT OR REPLACE INTO `Setting` (`key`,`value`) VALUES (?,?)";
            }
        };
        this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM Setting WHERE `key` = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM Setting";
            }
        };
    }

    /**
     * No converters are needed because both Setting fields are stored as text.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.obroto.bestvpn.bestvpn.dao.SettingDao
    public Object save(final Setting setting, Continuation<? super Long> $completion) {
        // The true flag makes CoroutinesRoom.execute run the callable as a transactional write;
        // the explicit transaction inside keeps the insert atomic on its own.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() throws Exception {
                SettingDao_Impl.this.__db.beginTransaction();
                try {
                    // The row id is boxed to Long so the Continuation receives an object result; a
                    // thrown insert leaves the transaction unmarked and it rolls back.
                    long _result = SettingDao_Impl.this.__insertionAdapterOfSetting.insertAndReturnId(setting);
                    SettingDao_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(_result);
                } finally {
                    SettingDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override // com.obroto.bestvpn.bestvpn.dao.SettingDao
    public Object saveAll(final List<Setting> settings, Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
            @Override // java.util.concurrent.Callable
            public List<Long> call() throws Exception {
                SettingDao_Impl.this.__db.beginTransaction();
                try {
                    // One id per setting, in input order, all in one transaction, so if one insert
                    // fails none of the batch is kept.
                    List<Long> _result = SettingDao_Impl.this.__insertionAdapterOfSetting.insertAndReturnIdsList(settings);
                    SettingDao_Impl.this.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    SettingDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override // com.obroto.bestvpn.bestvpn.dao.SettingDao
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // Acquired inside the callable, so it is taken on the thread that runs the write;
                // it is released after endTransaction so it is not reused mid-execution.
                SupportSQLiteStatement _stmt = SettingDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                SettingDao_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    SettingDao_Impl.this.__db.setTransactionSuccessful();
                    // Unit.INSTANCE is what a Unit-returning suspend function resumes with.
                    return Unit.INSTANCE;
                } finally {
                    SettingDao_Impl.this.__db.endTransaction();
                    SettingDao_Impl.this.__preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override // com.obroto.bestvpn.bestvpn.dao.SettingDao
    public Object deleteByKey(final String key, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = SettingDao_Impl.this.__preparedStmtOfDeleteByKey.acquire();
                // A null key binds SQL NULL, and `key` = NULL matches no row, so deleting with a
                // null key removes nothing.
                if (key == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, key);
                }
                SettingDao_Impl.this.__db.beginTransaction();
                try {
                    // Removes every row whose key equals the bound value, which is zero or more
                    // rows; the number removed is not returned.
                    _stmt.executeUpdateDelete();
                    SettingDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SettingDao_Impl.this.__db.endTransaction();
                    SettingDao_Impl.this.__preparedStmtOfDeleteByKey.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override // com.obroto.bestvpn.bestvpn.dao.SettingDao
    public kotlinx.coroutines.flow.Flow<List<Setting>> loadByKey(String key) {
        // Bound once and reused on every time the Flow runs the query again, so the key stays
        // fixed for this Flow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Setting WHERE `key` = ?", 1);
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        // The false flag means the query does not run in a transaction. Each change to the Setting
        // table runs call() again and emits a new list.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"Setting"}, new Callable<List<Setting>>() {
            @Override // java.util.concurrent.Callable
            public List<Setting> call() throws Exception {
                Cursor _cursor = DBUtil.query(SettingDao_Impl.this.__db, _statement, false);
                try {
                    int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    // Returns a list of every matching row, empty when the key is absent or null.
                    List<Setting> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey);
                        String _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue);
                        _result.add(new Setting(_tmpKey, _tmpValue));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is released only when this callable is collected, because the Flow may
            // run it many times before then.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override // com.obroto.bestvpn.bestvpn.dao.SettingDao
    public Object loadAll(Continuation<? super List<Setting>> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Setting", 0);
        // One-shot read, not transactional, with a CancellationSignal so cancelling the coroutine
        // can stop the running query.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<List<Setting>>() {
            @Override // java.util.concurrent.Callable
            public List<Setting> call() throws Exception {
                Cursor _cursor = DBUtil.query(SettingDao_Impl.this.__db, _statement, false);
                try {
                    int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    List<Setting> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey);
                        String _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue);
                        _result.add(new Setting(_tmpKey, _tmpValue));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released right after the single run here, unlike the Flow and LiveData
                    // queries, which keep their statement for reruns.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override // com.obroto.bestvpn.bestvpn.dao.SettingDao
    public Setting loadByKeyNow(String key) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Setting WHERE `key` = ?", 1);
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        // Blocking read on the caller's thread, guarded the same way as the other blocking calls
        // against use from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        Setting _result = null;
        Cursor _cursor = DBUtil.query(this.__db, _statement, false);
        try {
            int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            // Only the first row is mapped; no match, or a null key, returns null.
            if (_cursor.moveToFirst()) {
                String _tmpKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey);
                String _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue);
                _result = new Setting(_tmpKey, _tmpValue);
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed and the statement released even when column lookup throws.
            _statement.release();
        }
    }
}
