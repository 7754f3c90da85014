/*
 * Stores and reads Subscription rows (name, title, price, save) in the given Room database. The
 * blocking save, saveAll and deleteAll calls each wrap their work in one transaction on the
 * caller's thread. The load and loadAll methods return LiveData whose query runs again whenever
 * the Subscription table changes. The constructor creates the insert adapter and the shared delete
 * statement once, and every write reuses them. Each row is mapped back to a Subscription by
 * finding its four text columns by name.
 */
package com.obroto.bestvpn.bestvpn.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.obroto.bestvpn.bestvpn.entities.Subscription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SubscriptionDao_Impl implements SubscriptionDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Subscription> __insertionAdapterOfSubscription;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SubscriptionDao_Impl(RoomDatabase database) {
        this.__db = database;
        // Binds name, title, price and save to placeholders 1 to 4, in the same order as the
        // column list; each null field becomes SQL NULL.
        this.__insertionAdapterOfSubscription = new EntityInsertionAdapter<Subscription>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, Subscription value) {
                if (value.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getName());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                if (value.getPrice() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPrice());
                }
                if (value.getSave() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getSave());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR REPLACE makes a conflicting row on a unique or primary key be overwritten
                // instead of failing the save.
                return "INSERT OR REPLACE INTO `Subscription` (`name`,`title`,`price`,`save`) VALUES (?,?,?,?)";
            }
        };
        // A single compiled delete statement reused by every deleteAll call through acquire and
        // release.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM Subscription";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.obroto.bestvpn.bestvpn.dao.SubscriptionDao
    public long save(Subscription subscription) {
        // Room check that this blocking write is not issued from within a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the SQLite row id. If the insert throws, the transaction is never marked
            // successful and endTransaction rolls it back.
            long _result = this.__insertionAdapterOfSubscription.insertAndReturnId(subscription);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.obroto.bestvpn.bestvpn.dao.SubscriptionDao
    public List<Long> saveAll(List<Subscription> subscriptions) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Gives one id per subscription in input order; the whole batch commits or rolls back
            // together.
            List<Long> _result = this.__insertionAdapterOfSubscription.insertAndReturnIdsList(subscriptions);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.obroto.bestvpn.bestvpn.dao.SubscriptionDao
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released only after it ends, so the statement is
        // never shared while in use.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override // com.obroto.bestvpn.bestvpn.dao.SubscriptionDao
    public LiveData<Subscription> load(String name) {
        // The name is bound once and used for every later run of the query during the LiveData's
        // life.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Subscription WHERE name = ?", 1);
        // A null name binds SQL NULL, and name = NULL never matches, so the LiveData then always
        // holds null.
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        // Watching only the Subscription table means changes anywhere else do not trigger a rerun
        // of the query.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"Subscription"}, new Callable<Subscription>() {
            @Override // java.util.concurrent.Callable
            public Subscription call() throws Exception {
                Subscription _result = null;
                Cursor _cursor = DBUtil.query(SubscriptionDao_Impl.this.__db, _statement, false);
                try {
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    int _cursorIndexOfSave = CursorUtil.getColumnIndexOrThrow(_cursor, "save");
                    // Only the first row is read; when nothing matches, observers receive null.
                    if (_cursor.moveToFirst()) {
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        String _tmpPrice = _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getString(_cursorIndexOfPrice);
                        String _tmpSave = _cursor.isNull(_cursorIndexOfSave) ? null : _cursor.getString(_cursorIndexOfSave);
                        _result = new Subscription(_tmpName, _tmpTitle, _tmpPrice, _tmpSave);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Keeps the bound statement alive for every rerun and returns it to the pool once this
            // callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override // com.obroto.bestvpn.bestvpn.dao.SubscriptionDao
    public LiveData<List<Subscription>> loadAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Subscription", 0);
        // Each reported change to the Subscription table runs call() again and publishes a fresh
        // list.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"Subscription"}, new Callable<List<Subscription>>() {
            @Override // java.util.concurrent.Callable
            public List<Subscription> call() throws Exception {
                Cursor _cursor = DBUtil.query(SubscriptionDao_Impl.this.__db, _statement, false);
                try {
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                    int _cursorIndexOfSave = CursorUtil.getColumnIndexOrThrow(_cursor, "save");
                    // Pre-sized from the row count; an empty table gives an empty list, not null.
                    List<Subscription> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        String _tmpPrice = _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getString(_cursorIndexOfPrice);
                        String _tmpSave = _cursor.isNull(_cursorIndexOfSave) ? null : _cursor.getString(_cursorIndexOfSave);
                        _result.add(new Subscription(_tmpName, _tmpTitle, _tmpPrice, _tmpSave));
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
