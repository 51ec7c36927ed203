/*
 * Converts a font size attribute to pixels: a "px" value is returned as is when between 1 and 999,
 * else -1, and any other value is read as a size level mapped to a fixed pixel table.
 */
package app.text;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class FontSizeParser {

    public static final FontSizeParser INSTANCE = new FontSizeParser();

    private FontSizeParser() {
    }

    public final int parseFontSize(String size) {
        byte fallback = -1;
        // The suffix check ignores case and the text is lowercased before removing "px", so "14PX"
        // gives 14.
        if (StringsKt.endsWith(size, "px", true)) {
            Locale locale = Locale.getDefault();
            String lowerSize = size.toLowerCase(locale);
            String number = StringsKt.removeSuffix(lowerSize, "px");
            Integer parsed = StringsKt.toIntOrNull(number);
            int pxSize = parsed != null ? parsed.intValue() : fallback;
            // "0px", "1000px" and non-integers such as "12.5px" all return -1.
            if (1 <= pxSize && pxSize < 1000) {
                return pxSize;
            } else {
                return (int) fallback;
            }
        } else {
            // 字号等级 1-7 对应的像素大小
            Integer parsed = StringsKt.toIntOrNull(size);
            int level = parsed != null ? parsed.intValue() : fallback;
            // fallback is reused to hold 11, the size for level 2.
            fallback = 11;
            byte result = 10;
            // Levels at or below 1, including text that is not a whole number (read as -1), give
            // 10; levels of 7 and above give 37. Example: "3" gives 12.
            if (level <= 1) {
                result = 10;
            } else if (level == 2) {
                result = (byte) fallback;
            } else if (level == 3) {
                result = (byte) 12;
            } else if (level == 4) {
                result = (byte) 14;
            } else if (level == 5) {
                result = (byte) 18;
            } else if (level == 6) {
                result = (byte) 24;
            } else if (level >= 7) {
                result = (byte) 37;
            }

            return result;
        }
    }
}
