package storageio;

import android.os.Environment;

/**
 * Stand-in for the payment security SDK's storage check (the SDK isn't served): whether external
 * storage is mounted.
 */
public final class StorageState {
    private StorageState() {
    }

    public static boolean isExternalAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
