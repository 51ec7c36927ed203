/*
 * Free-space checks for a file's location. getAvailableSpace takes the smaller of the StatFs block
 * count and File.getFreeSpace. hasSpaceFor turns a size in any StorageUnit into bytes and also
 * requires the file to be writable. hasSpaceForSize first parses text such as "1.5GB" into bytes
 * with StorageUnit's parser.
 */
package app.storage;

import android.os.StatFs;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class FileSizeUtilsKt {
    /**
     * Returns the smaller of the block-based figure and getFreeSpace. If StatFs throws,
     * available is 0, so the result is 0. Example: 4096-byte blocks × 1000 free gives 4,096,000.
     */
    public static final long getAvailableSpace(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        long available;
        try {
            StatFs stats = new StatFs(file.getAbsolutePath());
            long blockSize = stats.getBlockSize();
            available = blockSize * stats.getAvailableBlocks();
        } catch (Throwable th) {
            available = 0;
        }
        return Math.min(available, file.getFreeSpace());
    }

    public static final boolean hasSpaceFor(File file, double size, StorageUnit unit) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(unit, "sizeUnit");
        // canWrite is checked first, so an unwritable location returns false without querying
        // StatFs. Example: size 2.0 with MB needs at least 2,097,152 available bytes.
        return file.canWrite() && getAvailableSpace(file) >= unit.toBytes(size);
    }

    public static final boolean hasSpaceForSize(File file, String size, StorageUnit defaultUnit) {
        double bytes;
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(defaultUnit, "defaultUnit");
        // A null size means zero bytes, so the result then depends only on whether the file is
        // writable.
        if (size == null) {
            bytes = 0.0d;
        } else {
            bytes = StorageUnit.Companion.parseBytes(size, defaultUnit);
        }
        // parseBytes has already applied the unit, so BYTE (scale 1) passes the value through
        // unchanged.
        return hasSpaceFor(file, bytes, StorageUnit.BYTE);
    }
}
