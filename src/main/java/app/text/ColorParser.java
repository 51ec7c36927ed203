/*
 * Turns color text into ARGB ints. parseColor reads decimal, octal (leading 0), hex (0x or #), an
 * optional leading minus, and rgb()/rgba() notation, returning the default only for null or blank
 * input; text that fits no form ends in an integer parse that throws NumberFormatException. Six-
 * and eight-digit # values go to Android's Color.parseColor, other # lengths are read as plain
 * hex. parseColorName tries a fixed table of lowercase color names first and falls back to
 * parseColor, turning NumberFormatException into -1.
 */
package app.text;

import android.graphics.Color;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import app.util2.LogUtils;

public final class ColorParser {

    public static final ColorParser INSTANCE = new ColorParser();

    private ColorParser() {

    }

    public final int parseColor(CharSequence value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        // Outer whitespace is trimmed first, so " #fff " parses like "#fff".
        String valueStr = StringsKt.trim(value.toString()).toString();
        if (valueStr.isEmpty()) {
            return defaultValue;
        }
        int valueLength = valueStr.length();
        // The minus is skipped here and applied only to the number parsed at the end.
        boolean isNegative = false;
        int radix = 10;
        int start = 0;
        if ('-' == valueStr.charAt(0)) {
            isNegative = true;
            ++start;

        }
        // A lone "0" returns 0 directly, since there is no base character after it to read.
        if ('0' == valueStr.charAt(start)) {
            if (start == valueLength - 1) {
                return 0;
            }

            // Examples: "0x1F" gives radix 16, start 2, "1F" = 31; "017" gives radix 8, start 1,
            // "17" = 15; "-0x1A" gives -26.
            int next = start + 1;
            char baseChar = valueStr.charAt(next);
            if ('x' != baseChar && 'X' != baseChar) {
                start = next;
                radix = 8;
            } else {
                radix = 16;
                start += 2;

            }
        } else if ('#' != valueStr.charAt(start)) {
            /**
             * rgb (28,57,188) Or  rgba(28,57,188,1)
             */

            if (StringsKt.startsWith(valueStr, "rgb", true)) {
                // Only text ending in ")" is taken apart; anything else falls through to the
                // decimal parse at the end, which throws on the letters.
                if (StringsKt.endsWith(StringsKt.trim(valueStr).toString(), ")", false)) {
                    valueStr = StringsKt.trim(valueStr).toString();
                    Locale locale = Locale.getDefault();
                    String lowerStr = valueStr.toLowerCase(locale);
                    // Lowercasing makes prefix removal case-blind, and "rgba" is removed before
                    // "rgb" so a leftover "a" never stays in front of the parenthesis.
                    String stripped = StringsKt.removePrefix(lowerStr, "rgba");
                    stripped = StringsKt.removePrefix(stripped, "rgb");
                    stripped = StringsKt.trim(stripped).toString();
                    stripped = StringsKt.removePrefix(stripped, "(");
                    stripped = StringsKt.removeSuffix(stripped, ")");
                    String colorStr = StringsKt.trim(stripped).toString();
                    // Three parts give an opaque color and four add alpha; any other count, or a
                    // part that is not a number, falls through to the final parse and throws.
                    List colorStrList = StringsKt.split(colorStr, new String[]{","}, false, 0);
                    if (colorStrList.size() == 3) {
                        try {
                            Integer colorR = StringsKt.toIntOrNull(StringsKt.trim((String) colorStrList.get(0)).toString());
                            Integer colorG = StringsKt.toIntOrNull(StringsKt.trim((String) colorStrList.get(1)).toString());
                            Integer colorB = StringsKt.toIntOrNull(StringsKt.trim((String) colorStrList.get(2)).toString());
                            if (colorR != null && colorG != null && colorB != null) {
                                // The alpha byte is 255 (opaque), and components are not
                                // range-checked. rgb(28,57,188) gives 0xFF1C39BC.
                                int rgb = 0xFF000000 | (colorR << 16) | (colorG << 8) | colorB;
                                return rgb;
                            }
                        } catch (Throwable e) {
                            LogUtils.error(Log.getStackTraceString(e));
                        }
                    } else if (colorStrList.size() == 4) {
                        try {
                            Integer colorR = StringsKt.toIntOrNull(StringsKt.trim((String) colorStrList.get(0)).toString());
                            Integer colorG = StringsKt.toIntOrNull(StringsKt.trim((String) colorStrList.get(1)).toString());
                            Integer colorB = StringsKt.toIntOrNull(StringsKt.trim((String) colorStrList.get(2)).toString());
                            Double a = StringsKt.toDoubleOrNull(StringsKt.trim((String) colorStrList.get(3)).toString());
                            if (colorR != null && colorG != null && colorB != null && a != null) {
                                // Alpha is a 0 to 1 fraction scaled to a byte: rgba(28,57,188,0.5)
                                // gives (int)127.5 = 127, so 0x7F1C39BC.
                                int alpha = (int) (a * (double) 255) << 24;
                                int rgb = alpha | (colorR << 16) | (colorG << 8) | colorB;
                                return rgb;
                            }
                        } catch (Throwable e) {
                            LogUtils.error(Log.getStackTraceString(e));
                        }
                    }
                }
            }
        } else {/**
         *  #acaaaa
         **/
            ++start;
            try {
                // The digit count is checked after the "#", but Color.parseColor receives the
                // whole string, so "#ff0000" and "#80ff0000" are parsed by the platform; if it
                // throws, the error is ignored and hex parsing follows.
                String sr = valueStr.substring(1);
                String trimmed = StringsKt.trim(sr).toString();
                if (trimmed.length() == 8 || trimmed.length() == 6) {
                    return (Color.parseColor(valueStr));
                }
            } catch (Throwable ignored) {
            }
            // Other lengths are read as bare hex after the "#": "#abc" gives 2748.
            radix = 16;
        }
        String sr = valueStr.substring(start);
        // Hex goes through Long so eight digits wrap into a negative int instead of overflowing
        // Integer.parseInt: "FFFFFFFF" becomes -1.
        return ((radix == 16 ? (int) Long.parseLong(sr, 16) : Integer.parseInt(sr, CharsKt.checkRadix(radix))) * (isNegative ? -1 : 1));
    }

    /**
     * Names match case-insensitively via a Locale.ROOT lowercase; anything else goes to parseColor
     * with -1 as default, and a NumberFormatException also yields -1.
     */
    public final int parseColorName(String color) {
        Map<String, Integer> names = colorNames;
        Locale locale = Locale.ROOT;
        String lowerColor = color.toLowerCase(locale);
        Integer result = names.get(lowerColor);
        int intValue;
        if (result != null) {
            intValue = result;
        } else {
            intValue = -1;
            try {
                intValue = this.parseColor(color, -1);
            } catch (NumberFormatException e) {
            }
        }
        return intValue;
    }

    /**
     * Insertion-ordered table of lowercase names; some names share a value, as gray/grey and
     * aqua/cyan do.
     */
    private static final Map<String, Integer> colorNames = new LinkedHashMap();

    static {
        colorNames.put("black", -16777216);
        colorNames.put("darkgray", -12303292);
        colorNames.put("gray", -7829368);
        colorNames.put("lightgray", -3355444);
        colorNames.put("white", -1);
        colorNames.put("red", -65536);
        colorNames.put("green", -16711936);
        colorNames.put("blue", -16776961);
        colorNames.put("yellow", -256);
        colorNames.put("cyan", -16711681);
        colorNames.put("magenta", -65281);
        colorNames.put("aqua", -16711681);
        colorNames.put("fuchsia", -65281);
        colorNames.put("darkgrey", -12303292);
        colorNames.put("grey", -7829368);
        colorNames.put("lightgrey", -3355444);
        colorNames.put("lime", -16711936);
        colorNames.put("maroon", -8388608);
        colorNames.put("navy", -16777088);
        colorNames.put("olive", -8355840);
        colorNames.put("purple", -8388480);
        colorNames.put("silver", -4144960);
        colorNames.put("teal", -16744320);
    }

}
