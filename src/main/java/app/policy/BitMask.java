/*
 * True when flags and flag share at least one set bit.
 */
package app.policy;

public class BitMask {
    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) != 0;
    }
}
