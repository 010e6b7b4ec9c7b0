/*
 * Implements EmailFieldDao with Room over the email_fields table. Fields are written with INSERT
 * OR REPLACE, deleted by config id or wholesale through reusable prepared statements, and read
 * back singly by id or as every field of one email config. The two boolean flags, mandatory and
 * single_line, are stored as integers 1 or 0 and decoded as "nonzero means true", so bind() and
 * the two finders must agree on this encoding. Each method asserts it is not inside a suspending
 * transaction, and writes run in their own transaction.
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

import com.garbeno.domain.model.EmailField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EmailFieldDao_Impl implements EmailFieldDao {
  /**
   * All statements, cursors and transactions in this class run against this database, including
   * the adapter and shared statements created in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * The adapter compiles the INSERT below and binds one EmailField per execution through bind().
   */
  private final EntityInsertionAdapter<EmailField> __insertionAdapterOfEmailField;

  /**
   * This prepared delete is reused across calls. Callers must release what they acquire so the
   * statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByConfigId;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public EmailFieldDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmailField = new EntityInsertionAdapter<EmailField>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a field with an existing id overwrite the stored row rather than raise
        // a conflict.
        return "INSERT OR REPLACE INTO `email_fields` (`id`,`title`,`type`,`mandatory`,`min_length`,`single_line`,`order`,`param_name`,`config_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, EmailField value) {
        // Indexes follow the column list: id binds to 1, mandatory to 4, param_name to 8 and
        // config_id to 9.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // Nullable strings get an explicit bindNull, because title, type and param_name may be
        // absent.
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        final int _tmp;
        // SQLite has no boolean column type, so flags are written as integers. For example, a
        // mandatory field stores 1 and an optional one stores 0.
        _tmp = value.getMandatory() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // min_length and order are primitives and are bound without a null check.
        stmt.bindLong(5, value.getMinLength());
        final int _tmp_1;
        _tmp_1 = value.isSingleLine() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.getOrder());
        if (value.getParamName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getParamName());
        }
        stmt.bindLong(9, value.getConfigId());
      }
    };
    this.__preparedStmtOfDeleteByConfigId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM email_fields WHERE config_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM email_fields";
        return _query;
      }
    };
  }

  @Override
  public void insert(final EmailField... emailFields) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole array: a failure on any field rolls back the fields already
    // inserted in this call. An empty array commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmailField.insert(emailFields);
      // This is reached only after every field has been inserted. An exception skips it, and
      // endTransaction then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByConfigId(final long configId) {
    __db.assertNotSuspendingTransaction();
    // The config id is bound before the transaction opens. The outer finally releases the
    // statement even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByConfigId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, configId);
    try {
      __db.beginTransaction();
      try {
        // This deletes every field belonging to the config. An unknown config id simply affects no
        // rows.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByConfigId.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // This empties email_fields entirely, with the same acquire, transaction and release sequence
    // but no argument.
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
  public EmailField findById(final long id) {
    // At most one row is read. No match yields null, not an exception.
    final String _sql = "SELECT * from email_fields WHERE id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name before reading. A missing column throws here rather than
      // producing wrong values later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatory");
      final int _cursorIndexOfMinLength = CursorUtil.getColumnIndexOrThrow(_cursor, "min_length");
      final int _cursorIndexOfSingleLine = CursorUtil.getColumnIndexOrThrow(_cursor, "single_line");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfParamName = CursorUtil.getColumnIndexOrThrow(_cursor, "param_name");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "config_id");
      final EmailField _result;
      // moveToFirst returns false when the id is absent, which selects the null branch.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final boolean _tmpMandatory;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMandatory);
        // Any nonzero integer reads as true. A stored 1 gives true, and so would a 2, while 0
        // gives false.
        _tmpMandatory = _tmp != 0;
        final int _tmpMinLength;
        _tmpMinLength = _cursor.getInt(_cursorIndexOfMinLength);
        final boolean _tmpSingleLine;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSingleLine);
        _tmpSingleLine = _tmp_1 != 0;
        final int _tmpOrder;
        // order and min_length are read as int, so stored values are expected to fit in int range.
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final String _tmpParamName;
        if (_cursor.isNull(_cursorIndexOfParamName)) {
          _tmpParamName = null;
        } else {
          _tmpParamName = _cursor.getString(_cursorIndexOfParamName);
        }
        final long _tmpConfigId;
        _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
        // Arguments are passed in the same order as the table columns: id, title, type, mandatory,
        // min_length, single_line, order, param_name, config_id.
        _result = new EmailField(_tmpId,_tmpTitle,_tmpType,_tmpMandatory,_tmpMinLength,_tmpSingleLine,_tmpOrder,_tmpParamName,_tmpConfigId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned on every exit path, including a failed
      // mapping.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EmailField> findByEmailConfig(final long emailConfigId) {
    // The method parameter is matched against the config_id column, the same column
    // deleteByConfigId filters on. There is no ORDER BY, so field order is not sorted by the order
    // column.
    final String _sql = "SELECT * from email_fields WHERE config_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, emailConfigId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatory");
      final int _cursorIndexOfMinLength = CursorUtil.getColumnIndexOrThrow(_cursor, "min_length");
      final int _cursorIndexOfSingleLine = CursorUtil.getColumnIndexOrThrow(_cursor, "single_line");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfParamName = CursorUtil.getColumnIndexOrThrow(_cursor, "param_name");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "config_id");
      // The list is sized from the row count. A config with no fields returns an empty list, never
      // null.
      final List<EmailField> _result = new ArrayList<EmailField>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EmailField _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final boolean _tmpMandatory;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMandatory);
        // The integer is decoded exactly as in findById, so a field reads the same through either
        // finder.
        _tmpMandatory = _tmp != 0;
        final int _tmpMinLength;
        _tmpMinLength = _cursor.getInt(_cursorIndexOfMinLength);
        final boolean _tmpSingleLine;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSingleLine);
        _tmpSingleLine = _tmp_1 != 0;
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final String _tmpParamName;
        if (_cursor.isNull(_cursorIndexOfParamName)) {
          _tmpParamName = null;
        } else {
          _tmpParamName = _cursor.getString(_cursorIndexOfParamName);
        }
        final long _tmpConfigId;
        _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
        _item = new EmailField(_tmpId,_tmpTitle,_tmpType,_tmpMandatory,_tmpMinLength,_tmpSingleLine,_tmpOrder,_tmpParamName,_tmpConfigId);
        _result.add(_item);
      }
      // The list holds one EmailField per matching row, in cursor order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because this DAO needs no type converter supplied from outside. Its
   * booleans are handled inline as integers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
