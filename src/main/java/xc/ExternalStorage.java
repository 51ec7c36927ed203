/*
 * Reports whether shared external storage is mounted read-write.
 */
package xc;

import android.os.Environment;

/**
 * Whether the shared external storage can be used: it is mounted for reading and writing.
 */
public final class ExternalStorage {
    private ExternalStorage() {
    }

    public static boolean isUsable() {
        // A read-only mount reports a different state, so it yields false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
