/*
 * Holds the look of one appended piece as seven read-only values: a nullable color, background
 * color and pixel size, plus four flags. SpannableBuilder reads these values to wrap the piece in
 * tags, and a null or false value adds no tag. Both constructors store their arguments unchanged.
 */
package app.html;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * How a piece of text appended to a {@link SpannableBuilder} looks. The font size is in pixels.
 * Kotlin callers name only what they set (HtmlTextStyle(color = c, bold = true)) through the
 * function of the same name beside this class.
 */
public final class HtmlTextStyle {
    /**
     * Null keeps the TextView's own color; when SpannableBuilder writes a color it drops the alpha
     * byte.
     */
    private final Integer color;
    private final boolean italic;
    private final boolean underline;
    private final boolean strikethrough;
    private final boolean bold;
    private final Integer backgroundColor;
    private final Integer fontSize;

    /**
     * Boxes the int, so a style built through this form always carries a color tag; only the
     * nine-argument form can leave color null.
     */
    public HtmlTextStyle(int color, boolean italic, boolean underline, boolean strikethrough, boolean bold, Integer backgroundColor, Integer fontSize) {
        this((Integer) color, italic, underline, strikethrough, bold, backgroundColor, fontSize, 0, null);
    }

    /**
     * The form with a mask of defaulted arguments: a defaulted argument is null or false, which is
     * what the callers pass in its place, so the mask changes nothing.
     */
    public HtmlTextStyle(Integer color, boolean italic, boolean underline, boolean strikethrough, boolean bold, Integer backgroundColor, Integer fontSize, int mask, DefaultConstructorMarker marker) {
        this.color = color;
        this.italic = italic;
        this.underline = underline;
        this.strikethrough = strikethrough;
        this.bold = bold;
        this.backgroundColor = backgroundColor;
        this.fontSize = fontSize;
    }

    public Integer getColor() {
        return color;
    }

    public boolean isItalic() {
        return italic;
    }

    public boolean isUnderline() {
        return underline;
    }

    public boolean isStrikethrough() {
        return strikethrough;
    }

    public boolean isBold() {
        return bold;
    }

    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    public Integer getFontSize() {
        return fontSize;
    }
}
