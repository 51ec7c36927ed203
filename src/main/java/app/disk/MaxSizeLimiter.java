/*
 * Limit that accepts while the given size is at most a fixed positive maximum, no matter what the
 * file or count is.
 */
package app.disk;

import java.io.File;

public class MaxSizeLimiter extends SizeLimiter {
    private final long maxSize;
    public MaxSizeLimiter(long maxSize) {
        if (maxSize <= 0)
            throw new IllegalArgumentException("Max size must be positive number!");
        this.maxSize = maxSize;
    }
    @Override
    protected boolean isWithinLimit(File target, long size, int count) {
        return size <= maxSize;
    }
}
