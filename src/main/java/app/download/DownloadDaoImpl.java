package app.download;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gh.zqzs.common.download.DownloadEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Room-style DAO for DownloadEntity; status is stored as its ordinal and meta as one JSON text
 * column.
 */
public final class DownloadDaoImpl implements DownloadDao {
    private static final String COLUMNS = "`id`,`url`,`etag`,`dirPath`,`fileName`,`displayName`,`packageName`,`downloadedBytes`,`totalBytes`,`progress`,`status`,`lastModifiedTime`,`speed`,`version`,`icon`,`cornerMark`,`originalIcon`,`pageName`,`demoDownload`,`update`,`isAutoDownload`,`meta`";

    private final RoomDatabase __db;

    private final Gson gson = new Gson();

    private final EntityInsertionAdapter<DownloadEntity> __insertionAdapterOfDownloadEntity;

    private final EntityDeletionOrUpdateAdapter<DownloadEntity> __updateAdapterOfDownloadEntity;

    private final EntityDeletionOrUpdateAdapter<DownloadEntity> __deletionAdapterOfDownloadEntity;

    public DownloadDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDownloadEntity = new EntityInsertionAdapter<DownloadEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `DownloadEntity` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final DownloadEntity entity) {
                bindEntity(statement, entity);
            }
        };
        this.__updateAdapterOfDownloadEntity = new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `DownloadEntity` SET `id` = ?,`url` = ?,`etag` = ?,`dirPath` = ?,`fileName` = ?,`displayName` = ?,`packageName` = ?,`downloadedBytes` = ?,`totalBytes` = ?,`progress` = ?,`status` = ?,`lastModifiedTime` = ?,`speed` = ?,`version` = ?,`icon` = ?,`cornerMark` = ?,`originalIcon` = ?,`pageName` = ?,`demoDownload` = ?,`update` = ?,`isAutoDownload` = ?,`meta` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final DownloadEntity entity) {
                bindEntity(statement, entity);
                statement.bindString(23, entity.getId());
            }
        };
        this.__deletionAdapterOfDownloadEntity = new EntityDeletionOrUpdateAdapter<DownloadEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `DownloadEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final DownloadEntity entity) {
                statement.bindString(1, entity.getId());
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private void bindEntity(final SupportSQLiteStatement statement, final DownloadEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getUrl());
        statement.bindString(3, entity.getEtag());
        statement.bindString(4, entity.getDirPath());
        statement.bindString(5, entity.getFileName());
        statement.bindString(6, entity.getDisplayName());
        statement.bindString(7, entity.getPackageName());
        statement.bindLong(8, entity.getDownloadedBytes());
        statement.bindLong(9, entity.getTotalBytes());
        statement.bindDouble(10, entity.getProgress());
        statement.bindLong(11, entity.getStatus().ordinal());
        statement.bindLong(12, entity.getLastModifiedTime());
        statement.bindDouble(13, entity.getSpeed());
        statement.bindString(14, entity.getVersion());
        statement.bindString(15, entity.getIcon());
        statement.bindString(16, entity.getCornerMark());
        statement.bindString(17, entity.getOriginalIcon());
        statement.bindString(18, entity.getPageName());
        statement.bindLong(19, entity.getDemoDownload() ? 1 : 0);
        statement.bindLong(20, entity.getUpdate() ? 1 : 0);
        statement.bindLong(21, entity.isAutoDownload() ? 1 : 0);
        statement.bindString(22, gson.toJson(entity.getMeta()));
    }

    private List<DownloadEntity> query(final String sql, final String arg) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, arg == null ? 0 : 1);
        if (arg != null) {
            _statement.bindString(1, arg);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<DownloadEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                HashMap<String, String> meta = gson.fromJson(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "meta")),
                        new TypeToken<HashMap<String, String>>() {}.getType());
                _result.add(new DownloadEntity(
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "url")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "etag")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "dirPath")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "fileName")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "displayName")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "packageName")),
                        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedBytes")),
                        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes")),
                        _cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "progress")),
                        DownloadStatus.values()[_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "status"))],
                        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTime")),
                        _cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "speed")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "version")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "icon")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "cornerMark")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "originalIcon")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "pageName")),
                        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "demoDownload")) != 0,
                        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "update")) != 0,
                        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoDownload")) != 0,
                        meta == null ? new HashMap<>() : meta));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<DownloadEntity> getAllEntities() {
        return query("SELECT * FROM DownloadEntity", null);
    }

    @Override
    public List<DownloadEntity> getDownloadingEntities() {
        return query("SELECT * FROM DownloadEntity WHERE status = ?", String.valueOf(DownloadStatus.DOWNLOADING.ordinal()));
    }

    @Override
    public DownloadEntity getEntityById(final String id) {
        List<DownloadEntity> found = query("SELECT * FROM DownloadEntity WHERE id = ?", id);
        return found.isEmpty() ? null : found.get(0);
    }

    @Override
    public void insert(final DownloadEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDownloadEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final DownloadEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfDownloadEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final DownloadEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfDownloadEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
