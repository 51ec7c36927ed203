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

import l0.g_2;

@SuppressWarnings({"unchecked", "RedundantSuppression"})
public final class AppDataBase_Impl extends AppDataBase {
  // Volatile so the unlocked fast path sees a DAO that is fully built.
  private volatile DownloadDao _downloadDao;

  private volatile ScoreDraftDao _scoreDraftDao;

  private volatile LogCacheDao _logCacheDao;

  // Double-checked lazy DAO, created at most once per database instance. The same rule holds for
  // the two getters below.
  @Override
  public DownloadDao getDownloadDao() {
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
  protected InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists every table whose changes observers should hear about. It must match the entity tables
    // created below.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DownloadEntity","ScoreDraft","LogCache");
  }

  @Override
  protected g_2 h(DatabaseConfiguration configuration) {
    // 10 is the schema version. It must match the version the migrations reach, or opening fails.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      @Override
      public void a(l0.f_2 db) {
        // Column order and types here must equal the map in the validation callback g, or
        // validation fails.
        db.g("CREATE TABLE IF NOT EXISTS `DownloadEntity` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `etag` TEXT NOT NULL, `dirPath` TEXT NOT NULL, `fileName` TEXT NOT NULL, `displayName` TEXT NOT NULL, `packageName` TEXT NOT NULL, `downloadedBytes` INTEGER NOT NULL, `totalBytes` INTEGER NOT NULL, `progress` REAL NOT NULL, `status` INTEGER NOT NULL, `lastModifiedTime` INTEGER NOT NULL, `speed` REAL NOT NULL, `version` TEXT NOT NULL, `icon` TEXT NOT NULL, `cornerMark` TEXT NOT NULL, `originalIcon` TEXT NOT NULL, `pageName` TEXT NOT NULL, `demoDownload` INTEGER NOT NULL, `update` INTEGER NOT NULL, `isAutoDownload` INTEGER NOT NULL, `meta` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.g("CREATE TABLE IF NOT EXISTS `ScoreDraft` (`gameId` TEXT NOT NULL, `content` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`gameId`))");
        db.g("CREATE TABLE IF NOT EXISTS `LogCache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action` TEXT NOT NULL, `kv` TEXT NOT NULL)");
        db.g("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the identity hash, checked against the same hash passed with the version
        // 10 delegate.
        db.g("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c807f3a8d18d5e0fbab750f76970738a')");
      }

      @Override
      public void b(l0.f_2 db) {
        // Drops all entity tables when the schema is rebuilt, then notifies registered callbacks.
        db.g("DROP TABLE IF EXISTS `DownloadEntity`");
        db.g("DROP TABLE IF EXISTS `ScoreDraft`");
        db.g("DROP TABLE IF EXISTS `LogCache`");
        if (AppDataBase_Impl.this.h != null) {
          final int _size = AppDataBase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDataBase_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      protected void c(l0.f_2 db) {
        if (AppDataBase_Impl.this.h != null) {
          final int _size = AppDataBase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDataBase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(l0.f_2 db) {
        // The connection is stored before t(db) and before callbacks, so work done on open sees a
        // set database.
        AppDataBase_Impl.this.a = db;
        AppDataBase_Impl.this.t(db);
        if (AppDataBase_Impl.this.h != null) {
          final int _size = AppDataBase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDataBase_Impl.this.h.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(l0.f_2 db) {
      }

      @Override
      public void f(l0.f_2 db) {
        // Runs before migrations in this Room open callback.
        k0.c_2.a(db);
      }

      // Compares each table with the schema Room expects and stops at the first mismatch,
      // returning its expected and found text.
      @Override
      protected RoomOpenHelper.ValidationResult g(l0.f_2 db) {
        // 22 entries, one per column in the CREATE statement. A primary-key position of 1 marks id
        // as the key.
        final HashMap<String, k0.f_2.a_2> _columnsDownloadEntity = new HashMap<String, k0.f_2.a_2>(22);
        _columnsDownloadEntity.put("id", new k0.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsDownloadEntity.put("url", new k0.f_2.a_2("url", "TEXT", true, 0, null, 1));
        _columnsDownloadEntity.put("etag", new k0.f_2.a_2("etag", "TEXT", true, 0, null, 1));
        _columnsDownloadEntity.put("dirPath", new k0.f_2.a_2("dirPath", "TEXT", true, 0, null, 1));
        _columnsDownloadEntity.put("fileName", new k0.f_2.a_2("fileName", "TEXT", true, 0, null, 1));
        _columnsDownloadEntity.put("displayName", new k0.f_2.a_2("displayName", "TEXT", true, 0, null, 1));
        _columnsDownloadEntity.put("packageName", new k0.f_2.a_2("packageName", "TEXT", true, 0, null, 1));
        _columnsDownloadEntity.put("downloadedBytes", new k0.f_2.a_2("downloadedBytes", "INTEGER", true, 0, null, 1));
        _columnsDownloadEntity.put("totalBytes", new k0.f_2.a_2("totalBytes", "INTEGER", true, 0, null, 1));
        _columnsDownloadEntity.put("progress", new k0.f_2.a_2("progress", "REAL", true, 0, null, 1));
        _columnsDownloadEntity.put("status", new k0.f_2.a_2("status", "INTEGER", true, 0, null, 1));
        _columnsDownloadEntity.put("lastModifiedTime", new k0.f_2.a_2("lastModifiedTime", "INTEGER", true, 0, null, 1));
        _columnsDownloadEntity.put("speed", new k0.f_2.a_2("speed", "REAL", true, 0, null, 1));
        _columnsDownloadEntity.put("version", new k0.f_2.a_2("version", "TEXT", true, 0, null, 1));
        _columnsDownloadEntity.put("icon", new k0.f_2.a_2("icon", "TEXT", true, 0, null, 1));
        _columnsDownloadEntity.put("cornerMark", new k0.f_2.a_2("cornerMark", "TEXT", true, 0, null, 1));
        _columnsDownloadEntity.put("originalIcon", new k0.f_2.a_2("originalIcon", "TEXT", true, 0, null, 1));
        _columnsDownloadEntity.put("pageName", new k0.f_2.a_2("pageName", "TEXT", true, 0, null, 1));
        _columnsDownloadEntity.put("demoDownload", new k0.f_2.a_2("demoDownload", "INTEGER", true, 0, null, 1));
        _columnsDownloadEntity.put("update", new k0.f_2.a_2("update", "INTEGER", true, 0, null, 1));
        _columnsDownloadEntity.put("isAutoDownload", new k0.f_2.a_2("isAutoDownload", "INTEGER", true, 0, null, 1));
        _columnsDownloadEntity.put("meta", new k0.f_2.a_2("meta", "TEXT", true, 0, null, 1));
        final HashSet<k0.f_2.b_2> _foreignKeysDownloadEntity = new HashSet<k0.f_2.b_2>(0);
        final HashSet<k0.f_2.d_2> _indicesDownloadEntity = new HashSet<k0.f_2.d_2>(0);
        final k0.f_2 _infoDownloadEntity = new k0.f_2("DownloadEntity", _columnsDownloadEntity, _foreignKeysDownloadEntity, _indicesDownloadEntity);
        final k0.f_2 _existingDownloadEntity = k0.f_2.a(db, "DownloadEntity");
        if (! _infoDownloadEntity.equals(_existingDownloadEntity)) {
          // On failure the message names the table and shows the expected and found structure.
          return new RoomOpenHelper.ValidationResult(false, "DownloadEntity(com.gh.zqzs.common.download.DownloadEntity).\n"
                  + " Expected:\n" + _infoDownloadEntity + "\n"
                  + " Found:\n" + _existingDownloadEntity);
        }
        final HashMap<String, k0.f_2.a_2> _columnsScoreDraft = new HashMap<String, k0.f_2.a_2>(3);
        _columnsScoreDraft.put("gameId", new k0.f_2.a_2("gameId", "TEXT", true, 1, null, 1));
        _columnsScoreDraft.put("content", new k0.f_2.a_2("content", "TEXT", true, 0, null, 1));
        _columnsScoreDraft.put("time", new k0.f_2.a_2("time", "INTEGER", true, 0, null, 1));
        final HashSet<k0.f_2.b_2> _foreignKeysScoreDraft = new HashSet<k0.f_2.b_2>(0);
        final HashSet<k0.f_2.d_2> _indicesScoreDraft = new HashSet<k0.f_2.d_2>(0);
        final k0.f_2 _infoScoreDraft = new k0.f_2("ScoreDraft", _columnsScoreDraft, _foreignKeysScoreDraft, _indicesScoreDraft);
        final k0.f_2 _existingScoreDraft = k0.f_2.a(db, "ScoreDraft");
        if (! _infoScoreDraft.equals(_existingScoreDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "ScoreDraft(com.gh.zqzs.data.ScoreDraft).\n"
                  + " Expected:\n" + _infoScoreDraft + "\n"
                  + " Found:\n" + _existingScoreDraft);
        }
        final HashMap<String, k0.f_2.a_2> _columnsLogCache = new HashMap<String, k0.f_2.a_2>(3);
        _columnsLogCache.put("id", new k0.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsLogCache.put("action", new k0.f_2.a_2("action", "TEXT", true, 0, null, 1));
        _columnsLogCache.put("kv", new k0.f_2.a_2("kv", "TEXT", true, 0, null, 1));
        final HashSet<k0.f_2.b_2> _foreignKeysLogCache = new HashSet<k0.f_2.b_2>(0);
        final HashSet<k0.f_2.d_2> _indicesLogCache = new HashSet<k0.f_2.d_2>(0);
        final k0.f_2 _infoLogCache = new k0.f_2("LogCache", _columnsLogCache, _foreignKeysLogCache, _indicesLogCache);
        final k0.f_2 _existingLogCache = k0.f_2.a(db, "LogCache");
        if (! _infoLogCache.equals(_existingLogCache)) {
          return new RoomOpenHelper.ValidationResult(false, "LogCache(com.gh.zqzs.data.LogCache).\n"
                  + " Expected:\n" + _infoLogCache + "\n"
                  + " Found:\n" + _existingLogCache);
        }
        // Valid only if all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c807f3a8d18d5e0fbab750f76970738a", "66cb055450e3b1ed01da485d7067b604");
    final g_2.b_2 _sqliteConfig = g_2.b_2.a(configuration.b).c(configuration.c).b(_openCallback).a();
    final g_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<j0.b_2> j(
      Map<Class<? extends j0.a_2>, j0.a_2> autoMigrationSpecs) {
    // No auto-migrations. Upgrades rely on the manual migrations added in getDatabase.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends j0.a_2>> n(
      ) {
    final HashSet<Class<? extends j0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends j0.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> o(
      ) {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO to the type converters its generated implementation requires.
    _typeConvertersMap.put(DownloadDao.class, DownloadDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ScoreDraftDao.class, ScoreDraftDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LogCacheDao.class, LogCacheDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
