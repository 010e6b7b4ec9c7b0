/*
 * Persists MoreItem rows in the moreItem table and reads them back through Room, all as blocking
 * calls on the caller's thread. Writes go through one insert adapter or two shared delete
 * statements, each wrapped in its own transaction. Reads bind a pooled query, walk the cursor and
 * rebuild each MoreItem. The destType value passes through a single DestinationConverter in both
 * directions. findByRadioId returns every item of a radio as a list, while findById returns one
 * item or null.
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

import com.garbeno.domain.model.Destination;
import com.garbeno.domain.model.DestinationConverter;
import com.garbeno.domain.model.MoreItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the moreItem table. The id is stored in moreId, and destType goes through
 * DestinationConverter both ways.
 */
public final class MoreItemDao_Impl implements MoreItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MoreItem> __insertionAdapterOfMoreItem;

  /**
   * One converter instance serves both directions: fromDestination when binding and toDestination
   * when reading. The stored text for destType is therefore whatever that converter produces and
   * accepts.
   */
  private final DestinationConverter __destinationConverter = new DestinationConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteByRadioId;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public MoreItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMoreItem = new EntityInsertionAdapter<MoreItem>(__db) {
      @Override
      protected String createQuery() {
        // order is backticked because ORDER is an SQL keyword, and the statement would not parse
        // without the quotes. OR REPLACE overwrites a row that clashes on a key or unique
        // constraint instead of failing.
        return "INSERT OR REPLACE INTO `moreItem` (`moreId`,`title`,`iconUrl`,`destType`,`destUrl`,`order`,`radioId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MoreItem value) {
        // Placeholder order: 1 moreId, 2 title, 3 iconUrl, 4 destType, 5 destUrl, 6 order, 7
        // radioId. It must match the column list above.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIconUrl());
        }
        // NULL is decided by the converter's output, not by the Destination itself. Whenever
        // fromDestination returns null, column 4 is stored as NULL.
        final String _tmp = __destinationConverter.fromDestination(value.getDestType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getDestUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDestUrl());
        }
        // order is an int on the model and is widened to long for binding. It is read back with
        // getInt.
        stmt.bindLong(6, value.getOrder());
        stmt.bindLong(7, value.getRadioId());
      }
    };
    this.__preparedStmtOfDeleteByRadioId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from moreItem where radioId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from moreItem";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MoreItem... moreItems) {
    // Rejects this blocking call when it is made from within a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // All items in the array are written in one transaction, so a failure on any item leaves none
    // of them saved.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMoreItem.insert(moreItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByRadioId(final long radioId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled delete. The finally below hands it back even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRadioId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, radioId);
    try {
      __db.beginTransaction();
      try {
        // Removes every item of the given radio. The count of removed rows is not returned to the
        // caller.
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
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // No WHERE clause, so every more item of every radio is deleted.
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
  public List<MoreItem> findByRadioId(final long radioId) {
    // The query has no ORDER BY, so rows come back in SQLite's own order. The order column is not
    // used to sort this list.
    final String _sql = "SELECT * FROM moreItem where radioId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, radioId);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly without a copy. The cursor and the pooled query are both
    // released in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "moreId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfDestType = CursorUtil.getColumnIndexOrThrow(_cursor, "destType");
      final int _cursorIndexOfDestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "destUrl");
      // Looked up by its plain name, because SELECT * returns the column as order even though the
      // insert had to quote it.
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfRadioId = CursorUtil.getColumnIndexOrThrow(_cursor, "radioId");
      // Presized from getCount so adding rows never regrows the list. A radio with no items yields
      // an empty list, never null.
      final List<MoreItem> _result = new ArrayList<MoreItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MoreItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDestType)) {
          _tmp = null;
        } else {
          // The raw destType text is read first and only then converted, so a NULL column reaches
          // the converter as null.
          _tmp = _cursor.getString(_cursorIndexOfDestType);
        }
        final Destination _tmpDestType;
        // toDestination receives null for a NULL column, and what it returns in that case depends
        // on the converter.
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
        // Constructor arguments follow the model's order: id, title, iconUrl, destType, destUrl,
        // order, radioId.
        _item = new MoreItem(_tmpId,_tmpTitle,_tmpIconUrl,_tmpDestType,_tmpDestUrl,_tmpOrder,_tmpRadioId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MoreItem findById(final long id) {
    // Single-row lookup on moreId. It maps exactly as the list query does but stops after the
    // first row.
    final String _sql = "select * from moreItem where moreId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "moreId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfDestType = CursorUtil.getColumnIndexOrThrow(_cursor, "destType");
      final int _cursorIndexOfDestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "destUrl");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfRadioId = CursorUtil.getColumnIndexOrThrow(_cursor, "radioId");
      final MoreItem _result;
      // moveToFirst is false on an empty cursor, which sends control to the null branch below.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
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
        _result = new MoreItem(_tmpId,_tmpTitle,_tmpIconUrl,_tmpDestType,_tmpDestUrl,_tmpOrder,_tmpRadioId);
      } else {
        // An unknown id gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No converter classes are reported here. DestinationConverter is created directly as a field
   * instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
