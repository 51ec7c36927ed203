/*
 * Reads and writes two device identifiers, gid and oaid, through a content provider addressed by
 * fixed content URIs, one path per identifier. Each getter queries its URI and returns the value
 * column of the cursor's first row. It falls back to an empty string when there are no rows, the
 * cursor is null or any exception is thrown. Each saver issues an insert of one value. Every
 * failure is swallowed, and a stack trace is printed only while GidManager.debugEnabled is set.
 */
package deviceid;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import device.identity.GidManager;

public class DeviceIdProvider {

    /**
     * The holder class is initialised on the first getInstance call, so the single instance is
     * created lazily and exactly once, under the JVM's class-initialisation lock.
     */
    private static final class SingletonHolder {
        private static final DeviceIdProvider instance = new DeviceIdProvider();
    }

    public static DeviceIdProvider getInstance() {
        return SingletonHolder.instance;
    }

    private Uri gidUri() {
        return Uri.parse("content://com.beieryouxi.zqyxh.gid.provider/gid");
    }

    private Uri oaidUri() {
        return Uri.parse("content://com.beieryouxi.zqyxh.gid.provider/oaid");
    }

    public String getGid(Context context) {
        Cursor cursor = null;
        try {
            // Null projection, selection and sort order request every column and row; which row
            // comes first is left to the provider.
            cursor = context.getContentResolver().query(gidUri(), null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                return cursor.getString(cursor.getColumnIndex("name"));
            }
        } catch (Exception e) {
            if (GidManager.debugEnabled) {
                e.printStackTrace();
            }
        } finally {
            // Runs on every path, including the return inside the try, so the cursor is closed
            // after the String has been read but before it is handed back.
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }

    public String getOaid(Context context) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(oaidUri(), null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                return cursor.getString(cursor.getColumnIndex("oaid_name"));
            }
        } catch (Exception e) {
            if (GidManager.debugEnabled) {
                e.printStackTrace();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }

    public void saveGid(Context context, String gid) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put("name", gid);
            // An insert, not an update: each save asks the provider to add a row, and getGid later
            // reads whichever row the provider returns first.
            contentResolver.insert(gidUri(), contentValues);
        } catch (Exception e) {
            if (GidManager.debugEnabled) {
                e.printStackTrace();
            }
        }
    }

    public void saveOaid(Context context, String oaid) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put("oaid_name", oaid);
            contentResolver.insert(oaidUri(), contentValues);
        } catch (Exception e) {
            if (GidManager.debugEnabled) {
                e.printStackTrace();
            }
        }
    }

}
