/*
 * Persists RadioContact rows in the radioContact table through Room, with every DAO method a
 * suspending call. Each method wraps its work in a Callable and hands it to
 * CoroutinesRoom.execute, then returns that call's result. The caller's continuation resumes once
 * the database work finishes off its thread. Writes run with the transaction flag set and also
 * open an explicit transaction around the insert adapter or the shared delete statements. Reads
 * bind a pooled query before suspending, then map cursor rows inside the Callable. The contact
 * type passes through a ContactTypeConverter in both directions.
 */
package com.garbeno.domain.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garbeno.domain.model.ContactType;
import com.garbeno.domain.model.ContactTypeConverter;
import com.garbeno.domain.model.RadioContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the radioContact table. The id is stored in contactId, and type goes through
 * ContactTypeConverter both ways. Every method suspends through CoroutinesRoom.
 */
public final class RadioContactDao_Impl implements RadioContactDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RadioContact> __insertionAdapterOfRadioContact;

  /**
   * The same converter instance maps ContactType to text on insert and text back to ContactType on
   * read.
   */
  private final ContactTypeConverter __contactTypeConverter = new ContactTypeConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteByRadioId;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public RadioContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRadioContact = new EntityInsertionAdapter<RadioContact>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes re-inserting a contact overwrite any row that clashes on a key or
        // unique constraint.
        return "INSERT OR REPLACE INTO `radioContact` (`contactId`,`type`,`value`,`radioId`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RadioContact value) {
        // Placeholder order: 1 contactId, 2 type, 3 value, 4 radioId. It must match the column
        // list in the query above.
        stmt.bindLong(1, value.getId());
        // The converter's output decides NULL: if fromType returns null, column 2 is stored as
        // NULL.
        final String _tmp = __contactTypeConverter.fromType(value.getType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        stmt.bindLong(4, value.getRadioId());
      }
    };
    this.__preparedStmtOfDeleteByRadioId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from radioContact where radioId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from radioContact";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final RadioContact[] contacts, final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the callable in its transaction context. The caller suspends
    // until the callable returns, then resumes with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit begin and end transaction pair makes the batch all-or-nothing: if one
        // contact throws, none are kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRadioContact.insert(contacts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByRadioId(final long radioId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is borrowed inside the callable, so it is acquired, bound, used and
        // released on the same thread that runs the delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRadioId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, radioId);
        try {
          __db.beginTransaction();
          try {
            // Removes every contact of the radio. The row count is ignored and Unit is returned.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Handing the statement back in finally keeps it available even when the delete throws.
          __preparedStmtOfDeleteByRadioId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The clear statement carries no bindings and runs as is.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        try {
          __db.beginTransaction();
          try {
            // With no WHERE clause, this deletes the contacts of every radio.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object findByRadioId(final long radioId,
      final Continuation<? super List<RadioContact>> $completion) {
    // The query is acquired and bound on the caller's thread before suspension. The callable later
    // runs it and releases it in its own finally block.
    final String _sql = "SELECT * FROM radioContact where radioId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, radioId);
    // The signal goes to CoroutinesRoom.execute, which cancels it when the waiting coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RadioContact>>() {
      @Override
      public List<RadioContact> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfRadioId = CursorUtil.getColumnIndexOrThrow(_cursor, "radioId");
          // Presized from the row count. A radio with no contacts resumes the caller with an empty
          // list, never null.
          final List<RadioContact> _result = new ArrayList<RadioContact>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RadioContact _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // The type is read as raw text first, so a NULL column reaches toType as null.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            final ContactType _tmpType;
            // Whatever toType returns for the text, including for null, goes straight into the
            // model.
            _tmpType = __contactTypeConverter.toType(_tmp);
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final long _tmpRadioId;
            _tmpRadioId = _cursor.getLong(_cursorIndexOfRadioId);
            // Constructor argument order: id, type, value, radioId.
            _item = new RadioContact(_tmpId,_tmpType,_tmpValue,_tmpRadioId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object findById(final long id, final Continuation<? super RadioContact> $completion) {
    // Keyed on contactId. At most the first matching row is mapped.
    final String _sql = "select * from radioContact where contactId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RadioContact>() {
      @Override
      public RadioContact call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfRadioId = CursorUtil.getColumnIndexOrThrow(_cursor, "radioId");
          final RadioContact _result;
          // An empty cursor makes moveToFirst false, and the caller then resumes with null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            final ContactType _tmpType;
            _tmpType = __contactTypeConverter.toType(_tmp);
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final long _tmpRadioId;
            _tmpRadioId = _cursor.getLong(_cursorIndexOfRadioId);
            _result = new RadioContact(_tmpId,_tmpType,_tmpValue,_tmpRadioId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * No converter classes are reported here, even though ContactTypeConverter is used directly as a
   * field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
