package app.storage;

import java.io.File;

/**
 * Another name for FileSizeUtilsKt's space check: hands on to it.
 */
public final class StorageChecker {
    private StorageChecker() {
    }

    public static boolean hasEnoughSpace(File dir, String size, StorageUnit unit) {
        return FileSizeUtilsKt.hasSpaceForSize(dir, size, unit);
    }
}
