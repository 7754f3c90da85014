/*
 * Implements MessageDao over a Room database, storing each Message as a row of the Message table
 * with a String id, the message text and its sender. save and saveAll share one INSERT OR REPLACE
 * adapter, and deleteAll uses one reusable statement; each write runs in its own transaction and
 * commits only if the statement completes. load exposes the table as an RxJava Flowable that reads
 * the whole table again each time Room reports the Message table has changed.
 */
package com.obroto.bestvpn.bestvpn.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RxRoom;

import com.obroto.bestvpn.bestvpn.entities.Message;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.internal.operators.flowable.FlowableSubscribeOn;
import io.reactivex.internal.operators.flowable.FlowableUnsubscribeOn;

import io.reactivex.internal.operators.maybe.MaybeFromCallable;

import io.reactivex.internal.schedulers.ExecutorScheduler;

public final class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;

  /**
   * Shared by save and saveAll; with OR REPLACE, a message whose id already exists overwrites the
   * stored row instead of failing.
   */
  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Message` (`id`,`message`,`from`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // The id is a nullable String and is bound as NULL when absent, unlike the other DAO's
        // primitive id.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFrom());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Message";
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
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * The returned long is SQLite's row id for the inserted row, not the message's String id.
   */
  @Override
  public long save(Message message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMessage.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * One transaction covers the whole list, so a failure leaves none of the batch stored; the
   * result holds one row id per input, in order.
   */
  @Override
  public List<Long> saveAll(List<Message> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfMessage.insertAndReturnIdsList(messages);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sorts by the String id, so the order is textual: for example, "10" comes before "9".
   */
  @Override
  public Flowable<List<Message>> load() {
    final String _sql = "SELECT * FROM Message order by id";
    // The query has no parameters, so nothing is bound. The same query object serves every re-run
    // and is released in the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final RoomDatabase _database = __db;
    final String[] _tableNames = {"Message"};
    final Callable _callable = new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          // The result is an empty list, never null, when the table has no rows, so every run
          // yields a value downstream.
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Message _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            _item = new Message(_tmpId,_tmpMessage,_tmpFrom);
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
    };
    final Object _marker = RxRoom.NOTHING;
    final Executor _queryExecutor = _database.getQueryExecutor();
    final Scheduler _defaultScheduler = Schedulers.io();
    // the query runs on the database's query executor
    final ExecutorScheduler _scheduler = new ExecutorScheduler(_queryExecutor, false);
    final MaybeFromCallable _maybe = new MaybeFromCallable<>(_callable);
    final int _bufferSize = Flowable.bufferSize();
    // emits whenever the Message table is observed to change; RxRoom's flowable keeps only the
    // LATEST, so a slow subscriber skips intermediate lists and receives only the newest one.
    final Flowable<Object> _created = RxRoom.createFlowable(_database, _tableNames);
    // Registering and removing the table observer happen on the query executor, not on the thread
    // that subscribes or cancels.
    final FlowableSubscribeOn _subscribedOn = new FlowableSubscribeOn<>(_created, _scheduler, false);
    // Each change signal is mapped through the Maybe, which calls the callable again and emits the
    // freshly read list.
    return new FlowableUnsubscribeOn<>(_subscribedOn, _scheduler).observeOn(_scheduler).flatMapMaybe(_ignored -> _maybe);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
