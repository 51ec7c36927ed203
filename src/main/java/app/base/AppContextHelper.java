/*
 * install stores the application context in a static field, or the given context itself when
 * getApplicationContext returns null.
 */
package app.base;

import android.content.Context;

/**
 * Keeps the application context from attachBaseContext on, before onCreate has run.
 */
public final class AppContextHelper {
    private static Context context;

    private AppContextHelper() {
    }

    public static void install(Context base) {
        context = base.getApplicationContext() != null ? base.getApplicationContext() : base;
    }
}
