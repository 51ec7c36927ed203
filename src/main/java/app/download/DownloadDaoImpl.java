/*
 * Maps DownloadEntity to SQLite rows by hand. The constructor builds insert, update and delete
 * adapters, and the insert and update adapters share bindEntity for the 22 columns. query runs a
 * SELECT with string arguments and rebuilds entities column by column. Status goes through
 * DownloadStatusMapper codes, booleans are stored as 0 or 1, and meta as Gson JSON; each write
 * runs inside its own transaction.
 */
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
import java.util.HashMap;
import java.util.List;

/**
 * Room-style DAO for DownloadEntity, on the table that AppDataBase_Impl creates. The status is
 * stored as DownloadStatusMapper's code and meta as a JSON object.
 */
public final class DownloadDaoImpl implements DownloadDao {
    /**
     * This order fixes the parameter numbers: bindEntity must bind column n of this list at index
     * n, from 1 to 22, and the insert needs one ? per column.
     */
    private static final String COLUMNS = "`id`,`url`,`etag`,`dirPath`,`fileName`,`displayName`,`packageName`,"
            + "`downloadedBytes`,`totalBytes`,`progress`,`status`,`lastModifiedTime`,`speed`,`version`,`icon`,"
            + "`cornerMark`,`originalIcon`,`pageName`,`demoDownload`,`update`,`isAutoDownload`,`meta`";

    /**
     * One mapper is shared by writes and reads, so a status written as a code reads back as the
     * same status.
     */
    private static final DownloadStatusMapper STATUS = new DownloadStatusMapper();

    private static final Gson GSON = new Gson();

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<DownloadEntity> __insertionAdapterOfDownloadEntity;

    private final EntityDeletionOrUpdateAdapter<DownloadEntity> __updateAdapterOfDownloadEntity;

    private final EntityDeletionOrUpdateAdapter<DownloadEntity> __deletionAdapterOfDownloadEntity;

    public DownloadDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDownloadEntity = new EntityInsertionAdapter<DownloadEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE: a row that clashes with a unique or primary key is replaced rather
                // than rejected.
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
                // OR ABORT makes a constraint failure end the statement with an error; the WHERE
                // id is parameter 23.
                return "UPDATE OR ABORT `DownloadEntity` SET `id` = ?,`url` = ?,`etag` = ?,`dirPath` = ?,`fileName` = ?,"
                        + "`displayName` = ?,`packageName` = ?,`downloadedBytes` = ?,`totalBytes` = ?,`progress` = ?,"
                        + "`status` = ?,`lastModifiedTime` = ?,`speed` = ?,`version` = ?,`icon` = ?,`cornerMark` = ?,"
                        + "`originalIcon` = ?,`pageName` = ?,`demoDownload` = ?,`update` = ?,`isAutoDownload` = ?,"
                        + "`meta` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final DownloadEntity entity) {
                bindEntity(statement, entity);
                // Index 23 is the WHERE id, and the SET id at index 1 takes the same value, so the
                // row keeps its key.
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
                // Only the id is bound, and delete matches on it alone.
                statement.bindString(1, entity.getId());
            }
        };
    }

    /**
     * Writes each field at its COLUMNS index. Booleans become 1 or 0, status becomes its mapper
     * code, and meta a JSON string; a null meta is written as the JSON text null.
     */
    private static void bindEntity(SupportSQLiteStatement statement, DownloadEntity entity) {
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
        statement.bindLong(11, STATUS.toCode(entity.getStatus()));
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
        statement.bindString(22, GSON.toJson(entity.getMeta()));
    }

    private List<DownloadEntity> query(String sql, String... args) {
        // Acquiring with the argument count gives one slot per ? in sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            // A null argument is bound as SQL NULL, which no id = ? comparison matches, so
            // getEntityById(null) finds no row and returns null.
            if (args[i] == null) {
                _statement.bindNull(i + 1);
            } else {
                _statement.bindString(i + 1, args[i]);
            }
        }
        __db.assertNotSuspendingTransaction();
        // false: the cursor is read directly, not copied first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Meta comes back as a string map. A null column or the text null gives null,
                // which becomes an empty map below; for example, a meta written as null reads back
                // as an empty map.
                HashMap<String, String> meta = GSON.fromJson(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "meta")),
                        new TypeToken<HashMap<String, String>>() {
                        }.getType());
                // Each value is found by column name, so the result does not depend on the column
                // order of SELECT *; a missing column makes getColumnIndexOrThrow throw.
                _result.add(new DownloadEntity(
                        string(_cursor, "id"), string(_cursor, "url"), string(_cursor, "etag"),
                        string(_cursor, "dirPath"), string(_cursor, "fileName"), string(_cursor, "displayName"),
                        string(_cursor, "packageName"), number(_cursor, "downloadedBytes"), number(_cursor, "totalBytes"),
                        _cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "progress")),
                        STATUS.fromCode((int) number(_cursor, "status")), number(_cursor, "lastModifiedTime"),
                        _cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "speed")),
                        string(_cursor, "version"), string(_cursor, "icon"), string(_cursor, "cornerMark"),
                        string(_cursor, "originalIcon"), string(_cursor, "pageName"),
                        number(_cursor, "demoDownload") != 0, number(_cursor, "update") != 0,
                        number(_cursor, "isAutoDownload") != 0, meta == null ? new HashMap<String, String>() : meta));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private static String string(Cursor cursor, String column) {
        return cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, column));
    }

    private static long number(Cursor cursor, String column) {
        // getLong also serves the flag and status columns, which the caller narrows or compares.
        return cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, column));
    }

    @Override
    public List<DownloadEntity> getAllEntities() {
        // Newest lastModifiedTime first; with no rows the result is an empty list.
        return query("SELECT * FROM DownloadEntity ORDER BY lastModifiedTime DESC");
    }

    @Override
    public List<DownloadEntity> getDownloadingEntities() {
        // The three status codes are bound as strings in the IN list.
        return query("SELECT * FROM DownloadEntity WHERE status IN (?, ?, ?)",
                String.valueOf(STATUS.toCode(DownloadStatus.DOWNLOADING)),
                String.valueOf(STATUS.toCode(DownloadStatus.QUEUED)),
                String.valueOf(STATUS.toCode(DownloadStatus.WAITINGWIFI)));
    }

    @Override
    public DownloadEntity getEntityById(String id) {
        List<DownloadEntity> rows = query("SELECT * FROM DownloadEntity WHERE id = ?", id);
        // Takes the first row if several match; none gives null.
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public DownloadEntity findById(String id) {
        return getEntityById(id);
    }

    @Override
    public void insert(DownloadEntity entity) {
        __db.assertNotSuspendingTransaction();
        // The adapter write runs in its own transaction. If it throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfDownloadEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(DownloadEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity and runs the update; an entity with no matching row changes
            // nothing.
            __updateAdapterOfDownloadEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(DownloadEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same transaction pattern as insert; deleting an id that has no row changes nothing.
            __deletionAdapterOfDownloadEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /** Room's list of type converters this DAO needs (none: lists are written as JSON here). */
    public static List<Class<?>> getRequiredConverters() {
        return java.util.Collections.emptyList();
    }
}
