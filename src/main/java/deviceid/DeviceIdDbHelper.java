/*
 * Creates a SQLite database with two tables, gid and oaid, each holding an autoincrementing _id
 * and one value column named name or oaid_name, the same column names DeviceIdProvider reads and
 * writes.
 */
package deviceid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DeviceIdDbHelper extends SQLiteOpenHelper {

    final String createGidTableSql = "CREATE TABLE gid(_id INTEGER PRIMARY KEY AUTOINCREMENT, name)";

    final String createOaidTableSql = "CREATE TABLE oaid(_id INTEGER PRIMARY KEY AUTOINCREMENT, oaid_name)";

    public DeviceIdDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // SQLiteOpenHelper calls onCreate only when the database file is first created, so both
        // tables are made together in that one call.
        sqLiteDatabase.execSQL(createGidTableSql);
        sqLiteDatabase.execSQL(createOaidTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

}
