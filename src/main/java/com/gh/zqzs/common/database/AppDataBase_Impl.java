/*
 * Room's concrete database: it creates, drops, validates and tracks the DownloadEntity, ScoreDraft
 * and LogCache tables, and hands out one DAO of each kind. createOpenHelper wires up a
 * RoomOpenHelper whose delegate answers the SQLite lifecycle. createAllTables runs for a new file
 * and dropAllTables on destructive fallback. onValidateSchema compares the stored tables with the
 * expected ones, and onOpen records the connection and starts invalidation tracking. The DAO
 * getters build their implementation on the first call and reuse it. clearAllTables empties the
 * three tables in one transaction and then compacts the file.
 */
package com.gh.zqzs.common.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.dao.LogCacheDao;
import app.dao.LogCacheDaoImpl;
import app.dao.ScoreDraftDao;
import app.dao.ScoreDraftDaoImpl;

import app.download.DownloadDao;
import app.download.DownloadDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "RedundantSuppression"})
public final class AppDataBase_Impl extends AppDataBase {
  // Volatile so the unsynchronized first check sees a fully built DAO that another thread
  // published.
  private volatile DownloadDao _downloadDao;

  private volatile ScoreDraftDao _scoreDraftDao;

  private volatile LogCacheDao _logCacheDao;

  @Override
  public DownloadDao getDownloadDao() {
    // Double-checked: once the DAO is set, the fast path skips the lock, and the second check
    // under the lock keeps two threads from each building a DownloadDaoImpl.
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDaoImpl(this);
        }
        return _downloadDao;
      }
    }
  }

  @Override
  public ScoreDraftDao getScoreDraftDao() {
    // Same lazy pattern as getDownloadDao; it locks on this database, so all three DAO getters
    // share one monitor.
    if (_scoreDraftDao != null) {
      return _scoreDraftDao;
    } else {
      synchronized(this) {
        if(_scoreDraftDao == null) {
          _scoreDraftDao = new ScoreDraftDaoImpl(this);
        }
        return _scoreDraftDao;
      }
    }
  }

  @Override
  public LogCacheDao getLogCacheDao() {
    // Same pattern; the instance is kept for the life of this database object.
    if (_logCacheDao != null) {
      return _logCacheDao;
    } else {
      synchronized(this) {
        if(_logCacheDao == null) {
          _logCacheDao = new LogCacheDaoImpl(this);
        }
        return _logCacheDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room's main-thread check runs before any deletion.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together, or none are kept if any of them throws, because
      // setTransactionSuccessful is reached only after the last one.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DownloadEntity`");
      _db.execSQL("DELETE FROM `ScoreDraft`");
      _db.execSQL("DELETE FROM `LogCache`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after the transaction ends, and forces a full WAL checkpoint so the
      // deletions reach the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the file is left uncompacted when the caller
      // holds an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views; the tracker watches only the three entity tables named
    // below and tells their observers about writes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DownloadEntity","ScoreDraft","LogCache");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 10 is the schema version. The two hashes after the delegate are the current and legacy
    // identity hashes, which Room compares with room_master_table when the database opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The columns and NOT NULL flags here must match what onValidateSchema expects;
        // isAutoDownload is the column that Migration8To9 adds to older files.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadEntity` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `etag` TEXT NOT NULL, `dirPath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `displayName` TEXT NOT NULL, `packageName` TEXT NOT NULL, `downloadedBytes` INTEGER NOT NULL, `totalBytes` INTEGER NOT NULL, `progress` REAL NOT NULL, `status` INTEGER NOT NULL, `lastModifiedTime` INTEGER NOT NULL, `speed` REAL NOT NULL, `version` TEXT NOT NULL, `icon` TEXT NOT NULL, `cornerMark` TEXT NOT NULL, `originalIcon` TEXT NOT NULL, `pageName` TEXT NOT NULL, `demoDownload` INTEGER NOT NULL, `update` INTEGER NOT NULL, `isAutoDownload` INTEGER NOT NULL, `meta` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ScoreDraft` (`gameId` TEXT NOT NULL, `content` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`gameId`))");
        // AUTOINCREMENT makes SQLite assign ids that are never reused, even after rows are
        // deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LogCache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action` TEXT NOT NULL, `kv` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores this schema's identity hash, the same value passed to RoomOpenHelper below, so a
        // later open can tell whether the file matches.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c807f3a8d18d5e0fbab750f76970738a')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Used when Room falls back to a destructive migration; the callbacks learn of it only
        // after all three tables are gone.
        db.execSQL("DROP TABLE IF EXISTS `DownloadEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ScoreDraft`");
        db.execSQL("DROP TABLE IF EXISTS `LogCache`");
        if (AppDataBase_Impl.this.mCallbacks != null) {
          final int _size = AppDataBase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDataBase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Forwards the creation to each registered callback in registration order.
        if (AppDataBase_Impl.this.mCallbacks != null) {
          final int _size = AppDataBase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDataBase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The connection is stored before internalInitInvalidationTracker(db) and before callbacks, so work done on open sees a
        // set database.
        AppDataBase_Impl.this.mDatabase = db;
        AppDataBase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDataBase_Impl.this.mCallbacks != null) {
          final int _size = AppDataBase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDataBase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before migrations run; none of the three tables
        // here is a full-text table.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Each expected column gives its name, SQL type, NOT NULL flag, primary-key position (1
        // for the key column, 0 otherwise), no default and a final source flag. TableInfo.equals
        // compares these with what TableInfo.read finds in the file.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsDownloadEntity = new HashMap<String, androidx.room.util.TableInfo.Column>(22);
        // id has primary-key position 1, so a stored table whose key is on another column fails
        // validation.
        _columnsDownloadEntity.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDownloadEntity.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsDownloadEntity.put("etag", new androidx.room.util.TableInfo.Column("etag", "TEXT", true, 0, null, 1));
        _columnsDownloadEntity.put("dirPath", new androidx.room.util.TableInfo.Column("dirPath", "TEXT", true, 0, null, 1));
        _columnsDownloadEntity.put("fileName", new androidx.room.util.TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
        _columnsDownloadEntity.put("displayName", new androidx.room.util.TableInfo.Column("displayName", "TEXT", true, 0, null, 1));
        _columnsDownloadEntity.put("packageName", new androidx.room.util.TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
        _columnsDownloadEntity.put("downloadedBytes", new androidx.room.util.TableInfo.Column("downloadedBytes", "INTEGER", true, 0, null, 1));
        _columnsDownloadEntity.put("totalBytes", new androidx.room.util.TableInfo.Column("totalBytes", "INTEGER", true, 0, null, 1));
        _columnsDownloadEntity.put("progress", new androidx.room.util.TableInfo.Column("progress", "REAL", true, 0, null, 1));
        _columnsDownloadEntity.put("status", new androidx.room.util.TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsDownloadEntity.put("lastModifiedTime", new androidx.room.util.TableInfo.Column("lastModifiedTime", "INTEGER", true, 0, null, 1));
        _columnsDownloadEntity.put("speed", new androidx.room.util.TableInfo.Column("speed", "REAL", true, 0, null, 1));
        _columnsDownloadEntity.put("version", new androidx.room.util.TableInfo.Column("version", "TEXT", true, 0, null, 1));
        _columnsDownloadEntity.put("icon", new androidx.room.util.TableInfo.Column("icon", "TEXT", true, 0, null, 1));
        _columnsDownloadEntity.put("cornerMark", new androidx.room.util.TableInfo.Column("cornerMark", "TEXT", true, 0, null, 1));
        _columnsDownloadEntity.put("originalIcon", new androidx.room.util.TableInfo.Column("originalIcon", "TEXT", true, 0, null, 1));
        _columnsDownloadEntity.put("pageName", new androidx.room.util.TableInfo.Column("pageName", "TEXT", true, 0, null, 1));
        _columnsDownloadEntity.put("demoDownload", new androidx.room.util.TableInfo.Column("demoDownload", "INTEGER", true, 0, null, 1));
        _columnsDownloadEntity.put("update", new androidx.room.util.TableInfo.Column("update", "INTEGER", true, 0, null, 1));
        _columnsDownloadEntity.put("isAutoDownload", new androidx.room.util.TableInfo.Column("isAutoDownload", "INTEGER", true, 0, null, 1));
        _columnsDownloadEntity.put("meta", new androidx.room.util.TableInfo.Column("meta", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysDownloadEntity = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesDownloadEntity = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoDownloadEntity = new androidx.room.util.TableInfo("DownloadEntity", _columnsDownloadEntity, _foreignKeysDownloadEntity, _indicesDownloadEntity);
        final androidx.room.util.TableInfo _existingDownloadEntity = androidx.room.util.TableInfo.read(db, "DownloadEntity");
        // The first table that does not match returns a failed result showing the expected and
        // found layouts; tables after it are not checked.
        if (! _infoDownloadEntity.equals(_existingDownloadEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DownloadEntity(com.gh.zqzs.common.download.DownloadEntity).\n"
                  + " Expected:\n" + _infoDownloadEntity + "\n"
                  + " Found:\n" + _existingDownloadEntity);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsScoreDraft = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        // gameId is the sole key, so each gameId value has at most one row.
        _columnsScoreDraft.put("gameId", new androidx.room.util.TableInfo.Column("gameId", "TEXT", true, 1, null, 1));
        _columnsScoreDraft.put("content", new androidx.room.util.TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsScoreDraft.put("time", new androidx.room.util.TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysScoreDraft = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesScoreDraft = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoScoreDraft = new androidx.room.util.TableInfo("ScoreDraft", _columnsScoreDraft, _foreignKeysScoreDraft, _indicesScoreDraft);
        final androidx.room.util.TableInfo _existingScoreDraft = androidx.room.util.TableInfo.read(db, "ScoreDraft");
        if (! _infoScoreDraft.equals(_existingScoreDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "ScoreDraft(com.gh.zqzs.data.ScoreDraft).\n"
                  + " Expected:\n" + _infoScoreDraft + "\n"
                  + " Found:\n" + _existingScoreDraft);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsLogCache = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        // Declared as primary key at position 1, matching the AUTOINCREMENT id created above.
        _columnsLogCache.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLogCache.put("action", new androidx.room.util.TableInfo.Column("action", "TEXT", true, 0, null, 1));
        _columnsLogCache.put("kv", new androidx.room.util.TableInfo.Column("kv", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysLogCache = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesLogCache = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoLogCache = new androidx.room.util.TableInfo("LogCache", _columnsLogCache, _foreignKeysLogCache, _indicesLogCache);
        final androidx.room.util.TableInfo _existingLogCache = androidx.room.util.TableInfo.read(db, "LogCache");
        if (! _infoLogCache.equals(_existingLogCache)) {
          return new RoomOpenHelper.ValidationResult(false, "LogCache(com.gh.zqzs.data.LogCache).\n"
                  + " Expected:\n" + _infoLogCache + "\n"
                  + " Found:\n" + _existingLogCache);
        }
        // Reached only when all three tables match; on a failed result, Room stops opening the
        // database and raises an error carrying the message above.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c807f3a8d18d5e0fbab750f76970738a", "66cb055450e3b1ed01da485d7067b604");
    // The file name comes from the configuration; it is "app-db" when the database is built
    // through AppDataBase.getDatabase.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The configured factory chooses the concrete SQLite helper, and this callback gives it the
    // create, upgrade and open hooks defined above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto-migrations; schema steps come only from migrations added on the builder,
    // such as Migration8To9.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs(
      ) {
    // Empty because no auto-migration needs a spec.
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters(
      ) {
    // Maps each DAO interface to the converter classes its implementation needs, so Room can check
    // that those converters were supplied when it sets up the database.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DownloadDao.class, DownloadDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ScoreDraftDao.class, ScoreDraftDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LogCacheDao.class, LogCacheDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
