/*
 * Two static checks: one hands a directory to hasSpaceForSize, the other compares already measured
 * free bytes with the size parsed in the given unit.
 */
package app.storage;

import java.io.File;

/**
 * Another name for FileSizeUtilsKt's space check: hands on to it.
 */
public final class StorageChecker {
    private StorageChecker() {
    }

    /** The same check against a number of free bytes already measured. */
    public static boolean hasEnoughSpace(long freeBytes, String size, StorageUnit unit) {
        // A null size counts as enough space; e.g. 500 free bytes against a parsed 600 gives
        // false.
        return size == null || freeBytes >= StorageUnit.Companion.parseBytes(size, unit);
    }

    public static boolean hasEnoughSpace(File dir, String size, StorageUnit unit) {
        return FileSizeUtilsKt.hasSpaceForSize(dir, size, unit);
    }
}
