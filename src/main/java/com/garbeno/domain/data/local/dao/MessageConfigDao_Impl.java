/*
 * Stores and reads MessageConfig rows in the message_config table through Room, with every DAO
 * method blocking on the caller's thread. The constructor builds one insert adapter and two shared
 * delete statements, which the write methods borrow with acquire and hand back with release around
 * a transaction of their own. The two lookups bind a pooled query and map at most one cursor row
 * into a MessageConfig. They return null when nothing matches. No state is shared between calls
 * except the Room database handle and those reusable statements.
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

import com.garbeno.domain.model.MessageConfig;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the message_config table. The id is stored in configId; emailFields is not a
 * column, so a config reads back with an empty field list.
 */
public final class MessageConfigDao_Impl implements MessageConfigDao {
  private final RoomDatabase __db;

  /**
   * Built once and reused by every insert. The column list in its SQL and the placeholder order in
   * bind must stay in step, or values land in the wrong columns.
   */
  private final EntityInsertionAdapter<MessageConfig> __insertionAdapterOfMessageConfig;

  /**
   * Shared statements compile their SQL once and are lent out by acquire. Each delete method
   * returns its statement in a finally block so the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByRadioId;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public MessageConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageConfig = new EntityInsertionAdapter<MessageConfig>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE turns insert into an upsert: a row that clashes on a key or unique constraint
        // is dropped and the new one written, so saving a config again overwrites it rather than
        // failing.
        return "INSERT OR REPLACE INTO `message_config` (`configId`,`sendUrl`,`header`,`radioId`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MessageConfig value) {
        // Placeholders are 1-based and follow the column list: 1 configId, 2 sendUrl, 3 header, 4
        // radioId. The nullable strings bind SQL NULL, and the two longs are always bound as
        // numbers.
        stmt.bindLong(1, value.getId());
        if (value.getSendUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSendUrl());
        }
        if (value.getHeader() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHeader());
        }
        stmt.bindLong(4, value.getRadioId());
      }
    };
    this.__preparedStmtOfDeleteByRadioId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from message_config where radioId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from message_config";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MessageConfig... configs) {
    // Throws if this blocking call is made from inside a suspending Room transaction, instead of
    // letting it run there.
    __db.assertNotSuspendingTransaction();
    // The whole varargs array goes in one transaction. If any row throws, endTransaction runs
    // without the success mark and none of the rows are kept. An empty array commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageConfig.insert(configs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByRadioId(final long radioId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRadioId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, radioId);
    try {
      __db.beginTransaction();
      try {
        // The deleted-row count is dropped. Deleting for a radio that has no config still commits,
        // with no error.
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
        // No WHERE clause, so this empties message_config for every radio at once.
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
  public MessageConfig findByRadioId(final long radioId) {
    // Looks up by radioId, not by the config's own id. If several rows share that radioId,
    // moveToFirst keeps only the first one SQLite returns, and with no ORDER BY that choice is not
    // fixed.
    final String _sql = "SELECT * FROM message_config where radioId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, radioId);
    __db.assertNotSuspendingTransaction();
    // The cursor is read in place with no copy and no cancellation signal. The finally block below
    // closes it and releases the pooled query on every path, including exceptions.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. A renamed or missing
      // column therefore throws here instead of filling the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
      final int _cursorIndexOfSendUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sendUrl");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfRadioId = CursorUtil.getColumnIndexOrThrow(_cursor, "radioId");
      final MessageConfig _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSendUrl;
        // A NULL column becomes a null string, so callers can tell an absent value from empty
        // text.
        if (_cursor.isNull(_cursorIndexOfSendUrl)) {
          _tmpSendUrl = null;
        } else {
          _tmpSendUrl = _cursor.getString(_cursorIndexOfSendUrl);
        }
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final long _tmpRadioId;
        _tmpRadioId = _cursor.getLong(_cursorIndexOfRadioId);
        _result = new MessageConfig(_tmpId,_tmpSendUrl,_tmpHeader,_tmpRadioId);
      } else {
        // No matching row gives null, so a caller must handle a radio that has no config.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MessageConfig findById(final long id) {
    // Maps the row the same way as findByRadioId but filters on configId. It also yields null when
    // no row has that id.
    final String _sql = "select * from message_config where configId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
      final int _cursorIndexOfSendUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sendUrl");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfRadioId = CursorUtil.getColumnIndexOrThrow(_cursor, "radioId");
      final MessageConfig _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSendUrl;
        if (_cursor.isNull(_cursorIndexOfSendUrl)) {
          _tmpSendUrl = null;
        } else {
          _tmpSendUrl = _cursor.getString(_cursorIndexOfSendUrl);
        }
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final long _tmpRadioId;
        _tmpRadioId = _cursor.getLong(_cursorIndexOfRadioId);
        _result = new MessageConfig(_tmpId,_tmpSendUrl,_tmpHeader,_tmpRadioId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No converter classes are reported, because this DAO binds and reads only strings and longs.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
