/*
 * Declares the Room database with its three DAOs and keeps one process-wide instance. The instance
 * is built on the first call to Companion.getDatabase, using double-checked locking on the class.
 * The build names the file "app-db", permits main-thread queries and registers the 8 to 9
 * migration; when no migration path exists, it falls back to recreating the tables.
 */
package com.gh.zqzs.common.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.App;

import app.dao.LogCacheDao;
import app.dao.ScoreDraftDao;

import app.download.DownloadDao;

import kotlin.Unit;

public abstract class AppDataBase extends RoomDatabase {

    /**
     * Null until getDatabase builds it or setInstance assigns it; getInstance returns it as it is.
     */
    private static AppDataBase instance;

    public static final AppDataBase getInstance() {
        return instance;
    }

    public static final void setInstance(AppDataBase instance) {
        AppDataBase.instance = instance;
    }

    /** The database, built on first use (Companion.getDatabase), for callers that name it statically. */
    public static AppDataBase getDatabase() {
        return Companion.getDatabase();
    }

    public abstract DownloadDao getDownloadDao();

    public abstract LogCacheDao getLogCacheDao();

    public abstract ScoreDraftDao getScoreDraftDao();

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AppDataBase getDatabase() {
            if (getInstance() == null) {
                synchronized (AppDataBase.class) {
                    if (getInstance() == null) {
                        // Only the 8 to 9 step is registered, so a stored version with no complete
                        // path to the current schema is dropped and rebuilt instead of failing to
                        // open.
                        setInstance((AppDataBase) Room.databaseBuilder(App.Companion.getContext(), AppDataBase.class, "app-db")
                                .fallbackToDestructiveMigration()
                                .allowMainThreadQueries()
                                .addMigrations(AppDataBase.getMigration8To9())
                                .build());
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            AppDataBase db = getInstance();
            Intrinsics.checkNotNull(db);
            return db;
        }

    }

    private static final Migration8To9 MIGRATION_8_9 = new Migration8To9();

    public static final Migration8To9 getMigration8To9() {
        return MIGRATION_8_9;
    }

    public static final class Migration8To9 extends androidx.room.migration.Migration {

        public Migration8To9() {
            super(8, 9);
        }

        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // SQLite requires a default when a NOT NULL column is added, so existing rows get 0.
            database.execSQL("ALTER TABLE DownloadEntity ADD COLUMN isAutoDownload INTEGER  NOT NULL DEFAULT 0");
        }

    }
}
