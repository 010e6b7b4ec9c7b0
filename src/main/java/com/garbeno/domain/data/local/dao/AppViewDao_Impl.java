/*
 * Implements AppViewDao with Room over the app_views table. Rows are written through an INSERT OR
 * REPLACE adapter, deleted per radio or all at once through reusable prepared statements, and read
 * back by id or by radio id into AppView objects. The destination type is stored as text through
 * DestinationConverter on write and decoded by the same converter on read, so both directions must
 * stay in step. Every method first asserts it is not running inside a suspending transaction, and
 * every write runs in its own transaction.
 */
package com.garbeno.domain.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garbeno.domain.model.AppView;
import com.garbeno.domain.model.Destination;
import com.garbeno.domain.model.DestinationConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppViewDao_Impl implements AppViewDao {
  /**
   * This database backs every statement, cursor and transaction in this class. The adapter and
   * shared statements are bound to it in the constructor.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppView> __insertionAdapterOfAppView;

  /**
   * One converter instance serves both sides: it encodes dest_type in bind() and decodes it in the
   * two finders.
   */
  private final DestinationConverter __destinationConverter = new DestinationConverter();

  /**
   * The statement is compiled once and handed out through acquire(). Each acquire must be matched
   * by release(), or the statement is not reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByRadioId;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public AppViewDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppView = new EntityInsertionAdapter<AppView>(__db) {
      @Override
      protected String createQuery() {
        // Because of OR REPLACE, inserting a view whose id already exists overwrites the stored
        // row instead of failing with a constraint error.
        return "INSERT OR REPLACE INTO `app_views` (`id`,`title`,`dest_type`,`dest_url`,`order`,`radio_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AppView value) {
        // Placeholder indexes are 1-based and follow the column list above. For example, id binds
        // to 1, dest_type to 3 and radio_id to 6.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // A null from the converter is written as SQL NULL rather than passed to bindString.
        final String _tmp = __destinationConverter.fromDestination(value.getDestType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getDestUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDestUrl());
        }
        // order and radio_id are primitives, so they are bound directly with no null branch.
        stmt.bindLong(5, value.getOrder());
        stmt.bindLong(6, value.getRadioId());
      }
    };
    this.__preparedStmtOfDeleteByRadioId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_views WHERE radio_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_views";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AppView... appViews) {
    __db.assertNotSuspendingTransaction();
    // All given views go in one transaction: either every row is written or, if one insert throws,
    // none are. An empty array commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppView.insert(appViews);
      // This is reached only after every row has been inserted. An exception skips it, so
      // endTransaction rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByRadioId(final long radioId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts. The outer finally returns it to the
    // pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRadioId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, radioId);
    try {
      __db.beginTransaction();
      try {
        // This removes every view of the radio. A radio id with no rows deletes nothing and is not
        // an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByRadioId.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release sequence as deleteByRadioId, but with no argument to
    // bind, so the whole table is emptied.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public AppView findById(final long id) {
    // limit 1 reads at most one row. The method returns null when no row has this id.
    final String _sql = "SELECT * from app_views WHERE id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read. A column missing from
      // the result throws at this point.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDestType = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_type");
      final int _cursorIndexOfDestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_url");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfRadioId = CursorUtil.getColumnIndexOrThrow(_cursor, "radio_id");
      final AppView _result;
      // moveToFirst is false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDestType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDestType);
        }
        final Destination _tmpDestType;
        // The stored text, or null, goes back through the same converter that produced it on
        // insert.
        _tmpDestType = __destinationConverter.toDestination(_tmp);
        final String _tmpDestUrl;
        if (_cursor.isNull(_cursorIndexOfDestUrl)) {
          _tmpDestUrl = null;
        } else {
          _tmpDestUrl = _cursor.getString(_cursorIndexOfDestUrl);
        }
        final int _tmpOrder;
        // order is read with getInt, so stored values are expected to fit in int range.
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final long _tmpRadioId;
        _tmpRadioId = _cursor.getLong(_cursorIndexOfRadioId);
        _result = new AppView(_tmpId,_tmpTitle,_tmpDestType,_tmpDestUrl,_tmpOrder,_tmpRadioId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released here, whether mapping succeeds or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppView> findByRadioId(final long radioId) {
    // There is no ORDER BY, so rows come back in SQLite's order, not sorted by the order column.
    final String _sql = "SELECT * from app_views WHERE radio_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, radioId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDestType = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_type");
      final int _cursorIndexOfDestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "dest_url");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfRadioId = CursorUtil.getColumnIndexOrThrow(_cursor, "radio_id");
      // The list is presized to the row count. A radio with no views yields an empty list, never
      // null.
      final List<AppView> _result = new ArrayList<AppView>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppView _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDestType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDestType);
        }
        final Destination _tmpDestType;
        _tmpDestType = __destinationConverter.toDestination(_tmp);
        final String _tmpDestUrl;
        if (_cursor.isNull(_cursorIndexOfDestUrl)) {
          _tmpDestUrl = null;
        } else {
          _tmpDestUrl = _cursor.getString(_cursorIndexOfDestUrl);
        }
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final long _tmpRadioId;
        _tmpRadioId = _cursor.getLong(_cursorIndexOfRadioId);
        _item = new AppView(_tmpId,_tmpTitle,_tmpDestType,_tmpDestUrl,_tmpOrder,_tmpRadioId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because this DAO needs no converter supplied from outside.
   * DestinationConverter is instantiated in the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
