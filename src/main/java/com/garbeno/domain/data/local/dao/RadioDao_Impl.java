/*
 * Persists Radio rows in the radio table through Room and exposes the reads both as one-shot
 * suspending calls and as a Flow. Suspending methods hand a Callable to CoroutinesRoom.execute:
 * writes run with the transaction flag and an explicit transaction, while reads bind a pooled
 * query first and map cursor rows inside the callable. findAllFlow instead registers a callable
 * with CoroutinesRoom.createFlow, which re-runs the same query whenever the radio table changes.
 * Every read maps the twelve columns into a Radio through the same null-checked steps. deleteById
 * is the only method here that returns a row count.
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

import com.garbeno.domain.model.Radio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the radio table. Only the radio's scalar fields are columns; its contacts, links,
 * message config, app views and more items are read by the other DAOs.
 */
public final class RadioDao_Impl extends RadioDao {
  private final RoomDatabase __db;

  /**
   * Reused for every insert batch. Its twelve columns and the bind order below must stay aligned.
   */
  private final EntityInsertionAdapter<Radio> __insertionAdapterOfRadio;

  /**
   * Compiled once and borrowed per call. deleteById must release it in finally so the next
   * deletion can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public RadioDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRadio = new EntityInsertionAdapter<Radio>(__db) {
      @Override
      protected String createQuery() {
        // Twelve columns and twelve placeholders. Adding a field to Radio means changing the
        // column list, the placeholders, bind and all three readers together.
        return "INSERT OR REPLACE INTO `radio` (`id`,`name`,`lang`,`firstColor`,`secondColor`,`iframe`,`info`,`footer`,`createdAt`,`updatedAt`,`iconUrl`,`wallpaperUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Radio value) {
        // Placeholder order: 1 id, 2 name, 3 lang, 4 firstColor, 5 secondColor, 6 iframe, 7 info,
        // 8 footer, 9 createdAt, 10 updatedAt, 11 iconUrl, 12 wallpaperUrl.
        stmt.bindLong(1, value.getId());
        // Each nullable string binds SQL NULL instead of text when it is absent.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getLang() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLang());
        }
        if (value.getFirstColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstColor());
        }
        if (value.getSecondColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSecondColor());
        }
        if (value.getIframe() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIframe());
        }
        if (value.getInfo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInfo());
        }
        if (value.getFooter() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFooter());
        }
        // createdAt and updatedAt are primitive longs, so they are bound directly with no NULL
        // branch and always store a number.
        stmt.bindLong(9, value.getCreatedAt());
        stmt.bindLong(10, value.getUpdatedAt());
        if (value.getIconUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIconUrl());
        }
        if (value.getWallpaperUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getWallpaperUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from radio where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from radio";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Radio[] radios, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable in Room's transaction context while the caller suspends.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each radio in the array is written with INSERT OR REPLACE inside one transaction. If
          // any radio throws, the whole batch is rolled back. An empty array commits nothing.
          __insertionAdapterOfRadio.insert(radios);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * The parameter is named radioId but is bound to the id column of the radio table.
   */
  @Override
  public Object deleteById(final long radioId, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is borrowed inside the callable, so acquire, bind, execute and release all
        // happen on the thread that runs the delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, radioId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns how many rows were removed, boxed into the Integer
            // result. For example, it gives 0 when no radio has that id. Only the radio table is
            // touched; the other DAOs each have their own deleteByRadioId for their rows.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The statement is handed back even if the delete throws, so it is not left held.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The clear statement has no placeholders and is executed as is.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        try {
          __db.beginTransaction();
          try {
            // No WHERE clause, so every radio row is deleted. This leaves the rows in the other
            // tables alone.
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
  public Object findAll(final Continuation<? super List<Radio>> $completion) {
    // Zero bind arguments, since the query has no placeholders.
    final String _sql = "SELECT * FROM radio";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute, which cancels it if the waiting coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Radio>>() {
      @Override
      public List<Radio> call() throws Exception {
        // The cursor is read directly without a copy. The cursor and the pooled statement are both
        // released in the finally block of this one-shot call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All twelve column positions are resolved by name before any row is read. A missing
          // column throws at once instead of leaving a field unset.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfFirstColor = CursorUtil.getColumnIndexOrThrow(_cursor, "firstColor");
          final int _cursorIndexOfSecondColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondColor");
          final int _cursorIndexOfIframe = CursorUtil.getColumnIndexOrThrow(_cursor, "iframe");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfFooter = CursorUtil.getColumnIndexOrThrow(_cursor, "footer");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfWallpaperUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaperUrl");
          // Presized from getCount. An empty table yields an empty list, not null.
          final List<Radio> _result = new ArrayList<Radio>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Radio _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            // Each nullable text column is checked with isNull first so that NULL becomes null
            // rather than empty text.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLang;
            if (_cursor.isNull(_cursorIndexOfLang)) {
              _tmpLang = null;
            } else {
              _tmpLang = _cursor.getString(_cursorIndexOfLang);
            }
            final String _tmpFirstColor;
            if (_cursor.isNull(_cursorIndexOfFirstColor)) {
              _tmpFirstColor = null;
            } else {
              _tmpFirstColor = _cursor.getString(_cursorIndexOfFirstColor);
            }
            final String _tmpSecondColor;
            if (_cursor.isNull(_cursorIndexOfSecondColor)) {
              _tmpSecondColor = null;
            } else {
              _tmpSecondColor = _cursor.getString(_cursorIndexOfSecondColor);
            }
            final String _tmpIframe;
            if (_cursor.isNull(_cursorIndexOfIframe)) {
              _tmpIframe = null;
            } else {
              _tmpIframe = _cursor.getString(_cursorIndexOfIframe);
            }
            final String _tmpInfo;
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _tmpInfo = null;
            } else {
              _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
            }
            final String _tmpFooter;
            if (_cursor.isNull(_cursorIndexOfFooter)) {
              _tmpFooter = null;
            } else {
              _tmpFooter = _cursor.getString(_cursorIndexOfFooter);
            }
            final long _tmpCreatedAt;
            // The timestamps are read as longs with no null check, mirroring how they are always
            // bound as numbers.
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpWallpaperUrl;
            if (_cursor.isNull(_cursorIndexOfWallpaperUrl)) {
              _tmpWallpaperUrl = null;
            } else {
              _tmpWallpaperUrl = _cursor.getString(_cursorIndexOfWallpaperUrl);
            }
            // Constructor argument order must match the column reads above. Swapping two string
            // columns would compile but silently mix up fields.
            _item = new Radio(_tmpId,_tmpName,_tmpLang,_tmpFirstColor,_tmpSecondColor,_tmpIframe,_tmpInfo,_tmpFooter,_tmpCreatedAt,_tmpUpdatedAt,_tmpIconUrl,_tmpWallpaperUrl);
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
  public Flow<List<Radio>> findAllFlow() {
    // Pooled once for the whole life of the flow, not per emission.
    final String _sql = "SELECT * FROM radio";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow watches the radio table. The callable runs when the flow is collected and again
    // each time Room marks that table invalidated by a write, and every run emits a fresh list.
    // Writes to the contact, more-item or message-config tables do not trigger a re-run.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"radio"}, new Callable<List<Radio>>() {
      @Override
      public List<Radio> call() throws Exception {
        // Each re-run opens a new cursor on the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfFirstColor = CursorUtil.getColumnIndexOrThrow(_cursor, "firstColor");
          final int _cursorIndexOfSecondColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondColor");
          final int _cursorIndexOfIframe = CursorUtil.getColumnIndexOrThrow(_cursor, "iframe");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfFooter = CursorUtil.getColumnIndexOrThrow(_cursor, "footer");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfWallpaperUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaperUrl");
          // Every emission builds a new list, so earlier lists held by collectors are not changed
          // by later writes.
          final List<Radio> _result = new ArrayList<Radio>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Radio _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLang;
            if (_cursor.isNull(_cursorIndexOfLang)) {
              _tmpLang = null;
            } else {
              _tmpLang = _cursor.getString(_cursorIndexOfLang);
            }
            final String _tmpFirstColor;
            if (_cursor.isNull(_cursorIndexOfFirstColor)) {
              _tmpFirstColor = null;
            } else {
              _tmpFirstColor = _cursor.getString(_cursorIndexOfFirstColor);
            }
            final String _tmpSecondColor;
            if (_cursor.isNull(_cursorIndexOfSecondColor)) {
              _tmpSecondColor = null;
            } else {
              _tmpSecondColor = _cursor.getString(_cursorIndexOfSecondColor);
            }
            final String _tmpIframe;
            if (_cursor.isNull(_cursorIndexOfIframe)) {
              _tmpIframe = null;
            } else {
              _tmpIframe = _cursor.getString(_cursorIndexOfIframe);
            }
            final String _tmpInfo;
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _tmpInfo = null;
            } else {
              _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
            }
            final String _tmpFooter;
            if (_cursor.isNull(_cursorIndexOfFooter)) {
              _tmpFooter = null;
            } else {
              _tmpFooter = _cursor.getString(_cursorIndexOfFooter);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpWallpaperUrl;
            if (_cursor.isNull(_cursorIndexOfWallpaperUrl)) {
              _tmpWallpaperUrl = null;
            } else {
              _tmpWallpaperUrl = _cursor.getString(_cursorIndexOfWallpaperUrl);
            }
            _item = new Radio(_tmpId,_tmpName,_tmpLang,_tmpFirstColor,_tmpSecondColor,_tmpIframe,_tmpInfo,_tmpFooter,_tmpCreatedAt,_tmpUpdatedAt,_tmpIconUrl,_tmpWallpaperUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement is kept open because later
          // invalidations re-run the same query.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this callable is garbage collected, which
      // happens once nothing references the flow any more.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object findById(final long id, final Continuation<? super Radio> $completion) {
    // Keyed on the id column. Only the first matching row is mapped.
    final String _sql = "select * from radio where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // As in findAll, cancelling the waiting coroutine cancels this signal through
    // CoroutinesRoom.execute.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Radio>() {
      @Override
      public Radio call() throws Exception {
        // Unlike the flow callable, this one-shot read releases the statement right after its
        // single run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
          final int _cursorIndexOfFirstColor = CursorUtil.getColumnIndexOrThrow(_cursor, "firstColor");
          final int _cursorIndexOfSecondColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondColor");
          final int _cursorIndexOfIframe = CursorUtil.getColumnIndexOrThrow(_cursor, "iframe");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfFooter = CursorUtil.getColumnIndexOrThrow(_cursor, "footer");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfWallpaperUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaperUrl");
          final Radio _result;
          // moveToFirst is false when no radio has the id, which leads to the null result below.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpLang;
            if (_cursor.isNull(_cursorIndexOfLang)) {
              _tmpLang = null;
            } else {
              _tmpLang = _cursor.getString(_cursorIndexOfLang);
            }
            final String _tmpFirstColor;
            if (_cursor.isNull(_cursorIndexOfFirstColor)) {
              _tmpFirstColor = null;
            } else {
              _tmpFirstColor = _cursor.getString(_cursorIndexOfFirstColor);
            }
            final String _tmpSecondColor;
            if (_cursor.isNull(_cursorIndexOfSecondColor)) {
              _tmpSecondColor = null;
            } else {
              _tmpSecondColor = _cursor.getString(_cursorIndexOfSecondColor);
            }
            final String _tmpIframe;
            if (_cursor.isNull(_cursorIndexOfIframe)) {
              _tmpIframe = null;
            } else {
              _tmpIframe = _cursor.getString(_cursorIndexOfIframe);
            }
            final String _tmpInfo;
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _tmpInfo = null;
            } else {
              _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
            }
            final String _tmpFooter;
            if (_cursor.isNull(_cursorIndexOfFooter)) {
              _tmpFooter = null;
            } else {
              _tmpFooter = _cursor.getString(_cursorIndexOfFooter);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpWallpaperUrl;
            if (_cursor.isNull(_cursorIndexOfWallpaperUrl)) {
              _tmpWallpaperUrl = null;
            } else {
              _tmpWallpaperUrl = _cursor.getString(_cursorIndexOfWallpaperUrl);
            }
            // Built with the same argument order as the list readers, so all three readers stay
            // consistent.
            _result = new Radio(_tmpId,_tmpName,_tmpLang,_tmpFirstColor,_tmpSecondColor,_tmpIframe,_tmpInfo,_tmpFooter,_tmpCreatedAt,_tmpUpdatedAt,_tmpIconUrl,_tmpWallpaperUrl);
          } else {
            // A missing radio resumes the caller with null rather than throwing.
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
   * No converter classes are reported, because every radio column is a plain string or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
