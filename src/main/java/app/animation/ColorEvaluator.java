/*
 * Splits each colour into four 8-bit channels, interpolates each one linearly with rounding, and
 * packs them back into ARGB.
 */
package app.animation;

/**
 * Blends two ARGB colours channel by channel: fraction 0 gives from, 1 gives to. The home header
 * and the board banner fade their backgrounds with it while pages scroll.
 */
public final class ColorEvaluator {
    private ColorEvaluator() {
    }

    public static int evaluate(int from, int to, float fraction) {
        // The unsigned shift gives alpha as 0..255 even when the int is negative, that is, when
        // alpha is 0x80 or more.
        int a = channel(from >>> 24, to >>> 24, fraction);
        int r = channel((from >> 16) & 0xff, (to >> 16) & 0xff, fraction);
        int g = channel((from >> 8) & 0xff, (to >> 8) & 0xff, fraction);
        int b = channel(from & 0xff, to & 0xff, fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int channel(int from, int to, float fraction) {
        // Example: from 0 to 255 at fraction 0.5 gives round(127.5) = 128.
        return Math.round(from + (to - from) * fraction);
    }
}
