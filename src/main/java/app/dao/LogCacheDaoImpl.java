/*
 * Reads and writes LogCache rows through a RoomDatabase. The constructor builds a reusable insert
 * adapter that binds id, action and a kv list converted to a string, and getAll reads rows back
 * through the same converter. Both public methods run blocking on the caller's thread after Room's
 * suspending-transaction check. Each one frees its cursor or ends its transaction in a finally
 * block.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.download.StringListConverter;

import com.gh.zqzs.data.LogCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogCacheDaoImpl implements LogCacheDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<LogCache> __insertionAdapterOfLogCache;

    /**
     * Shared by bind and getAll, so the kv column is written and read by one converter instance in
     * both directions.
     */
    private final StringListConverter __stringListConverter = new StringListConverter();

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public LogCacheDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLogCache = new EntityInsertionAdapter<LogCache>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an entity created with id 0 does not write
                // a literal 0 into the id column; OR ABORT makes any constraint clash fail the
                // statement.
                return "INSERT OR ABORT INTO `LogCache` (`id`,`action`,`kv`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final LogCache entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getAction() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getAction());
                }
                // A null string from the converter is stored as SQL NULL rather than passed to
                // bindString.
                final String _tmp = __stringListConverter.stringListToJson(entity.getKv());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from LogCache";
                return _query;
            }
        };
    }

    /**
     * Reports no converter classes to Room; this DAO creates its StringListConverter itself.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<LogCache> getAll() {
        final String _sql = "select * from LogCache";
        // Pooled query with zero bind arguments; release in the finally block hands it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfKv = CursorUtil.getColumnIndexOrThrow(_cursor, "kv");
            // Sized to the cursor's row count; an empty table yields an empty list, never null.
            final List<LogCache> _result = new ArrayList<LogCache>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LogCache _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpAction;
                if (_cursor.isNull(_cursorIndexOfAction)) {
                    _tmpAction = null;
                } else {
                    _tmpAction = _cursor.getString(_cursorIndexOfAction);
                }
                final ArrayList<String> _tmpKv;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfKv)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfKv);
                }
                // Runs for NULL column values too, so whatever the converter returns for null
                // becomes the entity's kv.
                _tmpKv = __stringListConverter.jsonToStringList(_tmp);
                _item = new LogCache(_tmpId,_tmpAction,_tmpKv);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(final LogCache logCache) {
        __db.assertNotSuspendingTransaction();
        // The insert runs inside a transaction; if the adapter throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the row back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfLogCache.insert(logCache);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
