/*
 * Leaves the size and count rule for a folder to each subclass.
 */
package app.disk;

import java.io.File;

/**
 * Decides whether a cache folder holding these files, of this total size and count, is within
 * its limit.
 */
public abstract class SizeLimiter {
    protected abstract boolean isWithinLimit(File target, long size, int count);
}
