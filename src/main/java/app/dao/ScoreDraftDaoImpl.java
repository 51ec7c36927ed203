/*
 * Stores, finds, lists and deletes ScoreDraft rows keyed by gameId through a RoomDatabase. The
 * constructor prepares two reusable statements, an insert-or-replace adapter and a
 * delete-by-gameId statement, and insert and deleteByGameId each run theirs inside their own
 * transaction. The two reads build ScoreDraft objects from a cursor column by column: getByGameId
 * reads one row and getAll reads every row, newest first. Each method checks that it is not inside
 * a suspending transaction and frees its cursor, query or statement in a finally block.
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

import com.gh.zqzs.data.ScoreDraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ScoreDraftDaoImpl implements ScoreDraftDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ScoreDraft> __insertionAdapterOfScoreDraft;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByGameId;

    public ScoreDraftDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfScoreDraft = new EntityInsertionAdapter<ScoreDraft>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE: if the new row breaks a uniqueness constraint, SQLite deletes the
                // clashing row first, so saving again under the same key overwrites the old draft
                // instead of failing.
                return "INSERT OR REPLACE INTO `ScoreDraft` (`gameId`,`content`,`time`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final ScoreDraft entity) {
                if (entity.getGameId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getGameId());
                }
                if (entity.getContent() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getContent());
                }
                // time is a primitive long, so it needs no null branch, unlike the two string
                // columns.
                statement.bindLong(3, entity.getTime());
            }
        };
        // A SharedSQLiteStatement keeps one compiled delete that callers take with acquire and
        // must hand back with release.
        this.__preparedStmtOfDeleteByGameId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from ScoreDraft WHERE gameId = ?";
                return _query;
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public ScoreDraft getByGameId(final String gameId) {
        final String _sql = "select * from ScoreDraft where gameId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null gameId binds NULL, and gameId = NULL is never true in SQL, so the lookup then
        // finds no row and returns null.
        if (gameId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, gameId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final ScoreDraft _result;
            // Only the first matching row is read; with no match the method returns null rather
            // than an empty ScoreDraft.
            if (_cursor.moveToFirst()) {
                final String _tmpGameId;
                if (_cursor.isNull(_cursorIndexOfGameId)) {
                    _tmpGameId = null;
                } else {
                    _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _result = new ScoreDraft(_tmpGameId,_tmpContent,_tmpTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByGameId(final String gameId) {
        __db.assertNotSuspendingTransaction();
        // Binding happens before the transaction starts; release in the finally block returns the
        // statement even if the delete throws, so later calls can acquire it again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGameId.acquire();
        if (gameId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, gameId);
        }
        __db.beginTransaction();
        try {
            // Deletes every row whose gameId matches; a null gameId matches nothing, for the same
            // SQL reason as in getByGameId.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByGameId.release(_stmt);
        }
    }

    @Override
    public void insert(final ScoreDraft scoreDraft) {
        __db.assertNotSuspendingTransaction();
        // As in deleteByGameId, the commit happens only when the insert completes; an exception
        // leaves endTransaction to roll back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfScoreDraft.insert(scoreDraft);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<ScoreDraft> getAll() {
        // DESC puts the largest time first; rows with equal time come back in no set order.
        final String _sql = "select * from ScoreDraft order by time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            // Pre-sized to the row count; with no drafts the list is empty.
            final List<ScoreDraft> _result = new ArrayList<ScoreDraft>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ScoreDraft _item;
                final String _tmpGameId;
                if (_cursor.isNull(_cursorIndexOfGameId)) {
                    _tmpGameId = null;
                } else {
                    _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _item = new ScoreDraft(_tmpGameId,_tmpContent,_tmpTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
