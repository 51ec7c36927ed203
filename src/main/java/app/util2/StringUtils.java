/*
 * Static string helpers for joining, repeating, masking and formatting.
 */
package app.util2;

import android.text.TextUtils;

/**
 * Description：字符串工具类
 */

public class StringUtils {
    /**
     * 各个字符串拼接
     */
    public static String concat(String... str) {
        int length = 0;
        for (int i = 0; i < str.length; i++) {
            // The summed length only sizes the builder up front, with null entries counted as
            // zero.
            length += (str[i] == null) ? 0 : str[i].length();
        }
        StringBuilder buffer = new StringBuilder(length);
        for (int i = 0; i < str.length; i++) {
            buffer.append(str[i]);
        }

        return buffer.toString();
    }

    /**
     * str字符串重复n次
     */
    public static String repeat(String str, int n) {
        StringBuilder sb = new StringBuilder();
        // An n of zero or less gives an empty string.
        for (int i = 0; i < n; i++) {
            sb.append(str);
        }

        return sb.toString();
    }

    /** True for null or "" (TextUtils.isEmpty). */
    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /** False for null or "". */
    public static boolean isNotEmpty(String str) {
        return !TextUtils.isEmpty(str);
    }

    /**
     * 判断是否是booleanString
     */
    public static boolean isBooleanString(String str) {
        return str.equalsIgnoreCase("true") || str.equalsIgnoreCase("false");
    }

    /**
     * 中间符号化
     */
    public static String maskMiddle(String str) {
        if (TextUtils.isEmpty(str)) return "";
        try {
            StringBuilder builder = new StringBuilder(str);
            // Keeps the first three and last four characters with four asterisks between, e.g.
            // abcdefghijk becomes abc****hijk; strings shorter than seven characters throw here
            // and are returned unchanged.
            return builder.replace(3, builder.length() - 4, repeat("*", 4)).toString();
        } catch (Exception exception) {
            return str;
        }
    }

    /**
     * 判断是否为TrueString
     */
    public static boolean isTrueString(String s) {
        return s != null && s.equalsIgnoreCase("true");
    }

    /**
     *
     * 当浮点形数据"."后面的数字为 0 时过滤 .0
     */
    public static String floatToString(float f) {
        // Whole values lose the .0, e.g. 2.0f gives 2 and 2.5f gives 2.5.
        if ((double) f == Math.ceil((double) f)) {
            return "" + (int) f;
        } else {
            return f + "";
        }
    }
}
