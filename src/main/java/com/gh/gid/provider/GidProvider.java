/*
 * Content provider over two SQLite tables, gid and oaid, in gid.db, selected by path under one
 * authority through a UriMatcher. Query returns a whole table. Insert forces _id to 1 and replaces
 * on conflict, so each table keeps one row that every insert overwrites. Delete and update change
 * nothing. Errors end in null and print a stack trace only when debugging is enabled.
 */
package com.gh.gid.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

import device.identity.GidManager;
import device.identity.GidLog;

import deviceid.DeviceIdDbHelper;

public class GidProvider extends ContentProvider {

    /**
     * URIs that match neither path yield NO_MATCH (-1), which query and insert log as errors.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private static final int GID_CODE = 1;
    private static final int OAID_CODE = 2;

    static {
        uriMatcher.addURI("com.beieryouxi.zqyxh.gid.provider", "gid", GID_CODE);
        uriMatcher.addURI("com.beieryouxi.zqyxh.gid.provider", "oaid", OAID_CODE);
    }

    private DeviceIdDbHelper dbHelper;

    @Override
    public boolean onCreate() {
        // Opens gid.db at schema version 1; the table layout is left to DeviceIdDbHelper.
        dbHelper = new DeviceIdDbHelper(getContext(), "gid.db", null, 1);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            int uriCode = uriMatcher.match(uri);
            if (uriCode == GID_CODE) {
                // Returns all rows and columns; the projection, selection and sort arguments are
                // ignored.
                return db.query("gid", null, null, null, null, null, null);
            } else if (uriCode == OAID_CODE) {
                return db.query("oaid", null, null, null, null, null, null);
            } else {
                GidLog.error("gid provider query not match");
            }
        } catch (Throwable e) {
            if (GidManager.debugEnabled) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        try {
            Context context = getContext();
            if (context == null) {
                return null;
            }

            // Stays null for an unmatched URI, and the method then falls through to return null.
            String tableName = null;
            int uriCode = uriMatcher.match(uri);
            if (uriCode == GID_CODE) {
                tableName = "gid";
            } else if (uriCode == OAID_CODE) {
                tableName = "oaid";
            } else {
                GidLog.error("gid provider insert not match");
            }
            if (tableName != null) {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // Pinning _id to 1 together with CONFLICT_REPLACE makes every insert replace the
                // single row rather than add one; this also writes into the caller's
                // ContentValues.
                values.put(BaseColumns._ID, 1);
                long rowID = db.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                // insertWithOnConflict returns -1 on failure; on success the row id is 1, so the
                // returned URI ends in /1.
                if (rowID > 0) {
                    uri = ContentUris.withAppendedId(uri, rowID);
                    context.getContentResolver().notifyChange(uri, null);
                    GidLog.debug("GidProvider insert "+tableName+" success:" + uri.getAuthority() + ", "+tableName+"=>" + values);
                    return uri;
                }
            }
        } catch (Throwable e) {
            if (GidManager.debugEnabled) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Nothing is deleted; update below likewise changes no rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
