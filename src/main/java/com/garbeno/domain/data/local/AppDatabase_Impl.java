/*
 * Opens the app's SQLite database through a Room open helper. The helper creates seven tables on
 * first run, checks their columns after creation or migration, and drops them when Room falls back
 * to destructive migration. onOpen stores the database and starts the invalidation tracker, which
 * watches the same seven tables so observers hear of writes. DAO objects are built lazily under
 * the instance lock. clearAllTables empties every table in one transaction, then runs a WAL
 * checkpoint and VACUUM.
 */
package com.garbeno.domain.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garbeno.domain.data.local.dao.AppViewDao;
import com.garbeno.domain.data.local.dao.AppViewDao_Impl;
import com.garbeno.domain.data.local.dao.EmailFieldDao;
import com.garbeno.domain.data.local.dao.EmailFieldDao_Impl;
import com.garbeno.domain.data.local.dao.MessageConfigDao;
import com.garbeno.domain.data.local.dao.MessageConfigDao_Impl;
import com.garbeno.domain.data.local.dao.MoreItemDao;
import com.garbeno.domain.data.local.dao.MoreItemDao_Impl;
import com.garbeno.domain.data.local.dao.RadioContactDao;
import com.garbeno.domain.data.local.dao.RadioContactDao_Impl;
import com.garbeno.domain.data.local.dao.RadioDao;
import com.garbeno.domain.data.local.dao.RadioDao_Impl;
import com.garbeno.domain.data.local.dao.StreamingLinkDao;
import com.garbeno.domain.data.local.dao.StreamingLinkDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database, schema version 1. Each table holds the columns its DAO's SQL names; list fields
 * (a radio's children, a config's email fields) are rows of their own tables, not columns.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is volatile, so a DAO assigned under the lock in its getter is seen fully built
   * by threads that read it without the lock.
   */
  private volatile RadioDao _radioDao;

  private volatile MoreItemDao _moreItemDao;

  private volatile AppViewDao _appViewDao;

  private volatile RadioContactDao _radioContactDao;

  private volatile StreamingLinkDao _streamingLinkDao;

  private volatile MessageConfigDao _messageConfigDao;

  private volatile EmailFieldDao _emailFieldDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate is built for schema version 1. The hash string passed at the end must match the
    // one createAllTables stores in room_master_table, or Room refuses to open the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // IF NOT EXISTS keeps these statements from failing on tables that already exist. No
        // foreign keys are declared, so child rows point at parents only through plain id columns
        // such as radioId, radio_id and config_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `radio` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `lang` TEXT NOT NULL, `firstColor` TEXT NOT NULL, `secondColor` TEXT NOT NULL, `iframe` TEXT, `info` TEXT, `footer` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `iconUrl` TEXT, `wallpaperUrl` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `message_config` (`configId` INTEGER NOT NULL, `sendUrl` TEXT NOT NULL, `header` TEXT, `radioId` INTEGER NOT NULL, PRIMARY KEY(`configId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `moreItem` (`moreId` INTEGER NOT NULL, `title` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `destType` TEXT NOT NULL, `destUrl` TEXT, `order` INTEGER NOT NULL, `radioId` INTEGER NOT NULL, PRIMARY KEY(`moreId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_views` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `dest_type` TEXT NOT NULL, `dest_url` TEXT, `order` INTEGER NOT NULL, `radio_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `radioContact` (`contactId` INTEGER NOT NULL, `type` TEXT NOT NULL, `value` TEXT, `radioId` INTEGER NOT NULL, PRIMARY KEY(`contactId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `streaming_links` (`id` INTEGER NOT NULL, `url` TEXT NOT NULL, `type` TEXT NOT NULL, `format` TEXT, `isDefault` INTEGER NOT NULL, `description` TEXT, `radioId` INTEGER NOT NULL, `imageUrl` TEXT, `iconUrl` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `email_fields` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `mandatory` INTEGER NOT NULL, `min_length` INTEGER NOT NULL, `single_line` INTEGER NOT NULL, `order` INTEGER NOT NULL, `param_name` TEXT NOT NULL, `config_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room reads this identity row back on later opens to tell whether the file matches this
        // schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b7a332bf94c7c5a2748b1dfa3c1ff4f')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops the seven data tables, then tells each registered callback that data was lost.
        db.execSQL("DROP TABLE IF EXISTS `radio`");
        db.execSQL("DROP TABLE IF EXISTS `message_config`");
        db.execSQL("DROP TABLE IF EXISTS `moreItem`");
        db.execSQL("DROP TABLE IF EXISTS `app_views`");
        db.execSQL("DROP TABLE IF EXISTS `radioContact`");
        db.execSQL("DROP TABLE IF EXISTS `streaming_links`");
        db.execSQL("DROP TABLE IF EXISTS `email_fields`");
        // mCallbacks may be null when no callbacks were added, hence the check here and in the
        // next two hooks.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The database is kept and the invalidation tracker started before the user callbacks run,
        // so a callback's onOpen can already query and observe tables.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes any FTS content sync triggers before migrations run. This schema declares no FTS
        // tables, so normally there are none.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Minimal check: each table is there with the columns its DAO reads and writes; column
        // types and keys are not compared.
        final String[][] _tables = new String[][] {
            {"radio", "id", "name", "lang", "firstColor", "secondColor", "iframe", "info", "footer", "createdAt", "updatedAt", "iconUrl", "wallpaperUrl"},
            {"message_config", "configId", "sendUrl", "header", "radioId"},
            {"moreItem", "moreId", "title", "iconUrl", "destType", "destUrl", "order", "radioId"},
            {"app_views", "id", "title", "dest_type", "dest_url", "order", "radio_id"},
            {"radioContact", "contactId", "type", "value", "radioId"},
            {"streaming_links", "id", "url", "type", "format", "isDefault", "description", "radioId", "imageUrl", "iconUrl"},
            {"email_fields", "id", "title", "type", "mandatory", "min_length", "single_line", "order", "param_name", "config_id"}};
        for (String[] _table : _tables) {
          // The first entry of each row is the table name, so subList(1, length) leaves only the
          // column names. For radio that leaves 12 columns.
          final Set<String> _expected = new HashSet<String>(Arrays.asList(_table).subList(1, _table.length));
          final TableInfo _existing = TableInfo.read(db, _table[0]);
          // Set equality fails on a missing column and also on an extra one. The first table that
          // does not match ends the check, and the message holds both column sets.
          if (!_expected.equals(_existing.columns.keySet())) {
            return new RoomOpenHelper.ValidationResult(false, _table[0] + ".\n"
                    + " Expected:\n" + _expected + "\n"
                    + " Found:\n" + _existing);
          }
        }
        // Reached only when all seven tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3b7a332bf94c7c5a2748b1dfa3c1ff4f");
    // The open helper factory from the builder configuration makes the real helper, using the
    // database name and the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables or database views exist. The tracker
    // watches the seven named tables for writes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "radio","message_config","moreItem","app_views","radioContact","streaming_links","email_fields");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes share one transaction, so after a failure none of them stick. With no
      // foreign keys, the order of the deletes does not matter.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `radio`");
      _db.execSQL("DELETE FROM `message_config`");
      _db.execSQL("DELETE FROM `moreItem`");
      _db.execSQL("DELETE FROM `app_views`");
      _db.execSQL("DELETE FROM `radioContact`");
      _db.execSQL("DELETE FROM `streaming_links`");
      _db.execSQL("DELETE FROM `email_fields`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The finally block runs even when a delete fails. In WAL mode, the FULL checkpoint copies
      // the log back into the main database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open. Otherwise it rebuilds the file and reclaims the freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so Room can check
    // that each one was given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RadioDao.class, RadioDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MoreItemDao.class, MoreItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppViewDao.class, AppViewDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RadioContactDao.class, RadioContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StreamingLinkDao.class, StreamingLinkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageConfigDao.class, MessageConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmailFieldDao.class, EmailFieldDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Both auto-migration results are empty because no auto migrations are declared. Any version
    // change relies on migrations given to the builder or on a destructive fallback.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public RadioDao getRadioDao() {
    // This fast path skips the lock once the DAO exists. Each DAO is created at most once per
    // database instance.
    if (_radioDao != null) {
      return _radioDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have created the DAO between
        // the first check and taking the lock.
        if(_radioDao == null) {
          _radioDao = new RadioDao_Impl(this);
        }
        return _radioDao;
      }
    }
  }

  @Override
  public MoreItemDao getMoreItemDao() {
    // Same double-checked creation as getRadioDao.
    if (_moreItemDao != null) {
      return _moreItemDao;
    } else {
      synchronized(this) {
        if(_moreItemDao == null) {
          _moreItemDao = new MoreItemDao_Impl(this);
        }
        return _moreItemDao;
      }
    }
  }

  @Override
  public AppViewDao getAppViewDao() {
    // Same double-checked creation as getRadioDao.
    if (_appViewDao != null) {
      return _appViewDao;
    } else {
      synchronized(this) {
        if(_appViewDao == null) {
          _appViewDao = new AppViewDao_Impl(this);
        }
        return _appViewDao;
      }
    }
  }

  @Override
  public RadioContactDao getContactsDao() {
    // The getter name differs from its type: getContactsDao builds and caches a
    // RadioContactDao_Impl.
    if (_radioContactDao != null) {
      return _radioContactDao;
    } else {
      synchronized(this) {
        if(_radioContactDao == null) {
          _radioContactDao = new RadioContactDao_Impl(this);
        }
        return _radioContactDao;
      }
    }
  }

  @Override
  public StreamingLinkDao getStreamingLinkDao() {
    // Same double-checked creation as getRadioDao.
    if (_streamingLinkDao != null) {
      return _streamingLinkDao;
    } else {
      synchronized(this) {
        if(_streamingLinkDao == null) {
          _streamingLinkDao = new StreamingLinkDao_Impl(this);
        }
        return _streamingLinkDao;
      }
    }
  }

  @Override
  public MessageConfigDao getMessageConfigDao() {
    // Same double-checked creation as getRadioDao.
    if (_messageConfigDao != null) {
      return _messageConfigDao;
    } else {
      synchronized(this) {
        if(_messageConfigDao == null) {
          _messageConfigDao = new MessageConfigDao_Impl(this);
        }
        return _messageConfigDao;
      }
    }
  }

  @Override
  public EmailFieldDao getEmailFieldDao() {
    // Same double-checked creation as getRadioDao.
    if (_emailFieldDao != null) {
      return _emailFieldDao;
    } else {
      synchronized(this) {
        if(_emailFieldDao == null) {
          _emailFieldDao = new EmailFieldDao_Impl(this);
        }
        return _emailFieldDao;
      }
    }
  }
}
