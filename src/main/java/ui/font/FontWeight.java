/*
 * Enumerates font weights from 100 to 900 in steps of 100, each holding its numeric weight, and
 * lets callers map a number back to a constant through Companion.fromValue.
 */
package ui.font;

/**
 * 字体标设，数值来源于android.graphics.fonts.FontStyle
 *
 */
@SuppressWarnings({"unused"})
public enum FontWeight {

    /**
     * 100
     */
    Thin(100),

    /**
     * 200
     */
    ExtraLight(200),

    /**
     * 300
     */
    Light(300),

    /**
     * 400
     */
    Normal(400),

    /**
     * 500
     */
    Medium(500),

    /**
     * 600
     */
    SemiBold(600),

    /**
     * 700
     */
    Bold(700),

    /**
     * 800
     */
    ExtraBold(800),

    /**
     * 900
     */
    Heavy(900);

    private final int value;

    public int getValue() {
        return this.value;
    }

    FontWeight(final int v) {
        value = v;
    }

    public static final FontWeightCompanion Companion = new FontWeightCompanion();

    public static final class FontWeightCompanion {
        private FontWeightCompanion() {
        }

        /**
         * A linear search over the constants for an exact value match; any other number, such as
         * 450 or 0, yields Normal, so the result is never null.
         */
        public final FontWeight fromValue(int value) {
            FontWeight result = null;
            FontWeight[] values = FontWeight.values();
            for (FontWeight item : values) {
                if (item.getValue() == value) {
                    result = item;
                    break;
                }
            }

            if (result == null) {
                return FontWeight.Normal;
            }

            return result;
        }
    }
}
