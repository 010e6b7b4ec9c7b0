/*
 * Maps StreamingLink objects to and from rows of streaming_links in a Room database. One insertion
 * adapter writes all nine columns, two reusable delete statements remove the rows of one radioId
 * or every row, and two queries read rows back by radioId or by id. Each of the three writes runs
 * in its own transaction on the shared RoomDatabase. The two readers decode columns identically,
 * so a column added to the table must be added to the insert SQL, to bind, to both readers and to
 * the StreamingLink constructor call, in the same position.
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

import com.garbeno.domain.data.local.DbConverters;
import com.garbeno.domain.model.StreamingLink;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the streaming_links table. type and format are stored as their enum names through
 * DbConverters; a null format is stored as NULL and reads back as null.
 */
public final class StreamingLinkDao_Impl implements StreamingLinkDao {
  /**
   * Database used for every transaction and query here; it is also handed to the insertion adapter
   * and both shared statements so they compile against it.
   */
  private final RoomDatabase __db;

  /**
   * Because the SQL is INSERT OR REPLACE, inserting a link whose id already exists overwrites that
   * row instead of failing.
   */
  private final EntityInsertionAdapter<StreamingLink> __insertionAdapterOfStreamingLink;

  /**
   * Converts the Type and Format enums to strings for writing and back for reading; the one
   * instance is shared by the adapter and both readers.
   */
  private final DbConverters __dbConverters = new DbConverters();

  /**
   * Acquired and released around each deleteByRadioId call so the compiled statement can be reused
   * instead of being recompiled every time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByRadioId;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public StreamingLinkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStreamingLink = new EntityInsertionAdapter<StreamingLink>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the placeholder indexes 1 to 9 that bind fills, so the two
        // must change together.
        return "INSERT OR REPLACE INTO `streaming_links` (`id`,`url`,`type`,`format`,`isDefault`,`description`,`radioId`,`imageUrl`,`iconUrl`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StreamingLink value) {
        // id and radioId are primitive longs, so they are bound without a null branch.
        stmt.bindLong(1, value.getId());
        // bindString is never given null; each nullable string takes an explicit NULL branch
        // instead.
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        // The type goes to the converter even when it is null, so typeToString decides what a null
        // type becomes; a null result is stored as NULL.
        final String _tmp = __dbConverters.typeToString(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        // Unlike type, a null format skips the converter, so formatToString only ever sees a real
        // value.
        if (value.getFormat() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = __dbConverters.formatToString(value.getFormat());
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final int _tmp_2;
        // Stored as 1 or 0; the readers map any nonzero integer back to true.
        _tmp_2 = value.isDefault() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        // deleteByRadioId and findByRadioId both match on this column.
        stmt.bindLong(7, value.getRadioId());
        if (value.getImageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageUrl());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIconUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteByRadioId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Its single placeholder is rebound to the radioId on each call.
        final String _query = "delete from streaming_links where radioId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row in the table.
        final String _query = "delete from streaming_links";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StreamingLink... streamingLinks) {
    // Blocking method: Room's check rejects it when called from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given links are written in one transaction, so either all of them land or none do; an
      // empty argument list commits with no rows written.
      __insertionAdapterOfStreamingLink.insert(streamingLinks);
      __db.setTransactionSuccessful();
    } finally {
      // If bind or the insert throws, setTransactionSuccessful is skipped and ending the
      // transaction rolls back every row of this call.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByRadioId(final long radioId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the try and released in the outer finally, so it is
    // returned to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRadioId.acquire();
    int _argIndex = 1;
    // For radioId 7 this deletes every link of radio 7; if no row matches, nothing is deleted and
    // no error is raised.
    _stmt.bindLong(_argIndex, radioId);
    try {
      __db.beginTransaction();
      try {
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
    // Follows the same acquire, transaction and release order as deleteByRadioId, but there is
    // nothing to bind.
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
  public List<StreamingLink> findByRadioId(final long radioId) {
    // Blocking read that returns every link of one radio, or an empty list when the radio has
    // none.
    final String _sql = "SELECT * FROM streaming_links where radioId = ?";
    // The query object is taken from Room's pool for one argument and handed back in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, radioId);
    __db.assertNotSuspendingTransaction();
    // Passing false and null reads the cursor directly, with no in-memory copy and no
    // cancellation.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop; a missing column throws here rather
      // than reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRadioId = CursorUtil.getColumnIndexOrThrow(_cursor, "radioId");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      // Sized to the row count so the list does not grow during the loop.
      final List<StreamingLink> _result = new ArrayList<StreamingLink>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StreamingLink _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        final StreamingLink.Type _tmpType;
        // A NULL type column still goes through stringToType, matching how bind sends a null type
        // to typeToString.
        _tmpType = __dbConverters.stringToType(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFormat)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfFormat);
        }
        final StreamingLink.Format _tmpFormat;
        // A NULL format column stays null without reaching the converter, mirroring bind.
        if (_tmp_1 == null) {
          _tmpFormat = null;
        } else {
          _tmpFormat = __dbConverters.stringToFormat(_tmp_1);
        }
        final boolean _tmpIsDefault;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
        // For example, a stored 1 reads as true and a stored 0 as false.
        _tmpIsDefault = _tmp_2 != 0;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final long _tmpRadioId;
        _tmpRadioId = _cursor.getLong(_cursorIndexOfRadioId);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        // The arguments follow the constructor's parameter order, not the column order of the
        // SELECT.
        _item = new StreamingLink(_tmpId,_tmpUrl,_tmpType,_tmpFormat,_tmpIsDefault,_tmpDescription,_tmpRadioId,_tmpImageUrl,_tmpIconUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query here also happens when a converter throws
      // partway through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object findById(final long id, final Continuation<? super StreamingLink> $completion) {
    final String _sql = "select * from streaming_links where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the callable on Room's query dispatcher with no transaction, not on the
    // caller's thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<StreamingLink>() {
      @Override
      public StreamingLink call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRadioId = CursorUtil.getColumnIndexOrThrow(_cursor, "radioId");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final StreamingLink _result;
          // Only the first row is read; when no row has this id, the result is null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            final StreamingLink.Type _tmpType;
            _tmpType = __dbConverters.stringToType(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFormat)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFormat);
            }
            final StreamingLink.Format _tmpFormat;
            if (_tmp_1 == null) {
              _tmpFormat = null;
            } else {
              _tmpFormat = __dbConverters.stringToFormat(_tmp_1);
            }
            final boolean _tmpIsDefault;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_2 != 0;
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final long _tmpRadioId;
            _tmpRadioId = _cursor.getLong(_cursorIndexOfRadioId);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            _result = new StreamingLink(_tmpId,_tmpUrl,_tmpType,_tmpFormat,_tmpIsDefault,_tmpDescription,_tmpRadioId,_tmpImageUrl,_tmpIconUrl);
          } else {
            // A missing id yields null rather than an exception, so callers must handle the null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query object is released inside the callable, after the query has run on the
          // dispatcher, not when findById returns.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Empty, because this DAO builds its own DbConverters instead of asking the database for any.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
