package com.zhiqu.sdk.util;

/**
 * Stand-in for the maker's SDK clock (no registry serves the SDK): the time in seconds, from the
 * device clock.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** The SDK syncs its clock here; the stand-in has the device clock only. */
    public static void init() {
    }

    public static long getTime() {
        return System.currentTimeMillis() / 1000L;
    }
}
